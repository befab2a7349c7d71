/*
 * A type token subclass that captures the generic type HashMap<String, Boolean> at runtime.
 */
package unnamed;

import java.util.HashMap;

class StringBooleanMapToken extends TypeToken<HashMap<String, Boolean>> {
    public StringBooleanMapToken() {
    }
}
