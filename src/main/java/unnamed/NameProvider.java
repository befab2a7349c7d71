/*
 * Contract for an object that reports a name, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface NameProvider {
    @Nullable String getName();
}
