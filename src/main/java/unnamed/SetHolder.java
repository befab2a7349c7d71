/*
 * Has no fields; its constructor only creates three empty LinkedHashSet instances.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SetHolder {

    public SetHolder() {
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        new LinkedHashSet<>();
    }
}
