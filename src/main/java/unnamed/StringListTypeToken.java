/*
 * Gson type token that captures the generic type List<? extends String>, for reading JSON string
 * arrays.
 */
package unnamed;

import java.util.List;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
