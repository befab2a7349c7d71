/*
 * Contract for a keyed store of session entries. It can check for, fetch and add entries, and
 * reports whether it is enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SessionStore {
    boolean hasEntry(@NonNull String key);

    @NonNull
    SessionEntry getEntry(@NonNull String key);

    void putEntry(@NonNull String key, @NonNull String host,
                  long port, @NonNull SessionSupplier sessionSupplier);

    boolean isEnabled();
}
