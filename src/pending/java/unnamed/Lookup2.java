/*
 * Returns a ServiceFactory for a string key, or null as the annotation allows.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Lookup2 {
    @Nullable ServiceFactory get(String key);
}
