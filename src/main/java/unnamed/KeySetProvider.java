/*
 * Abstract source of string keys; subclasses must return a non-null set.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class KeySetProvider {
    @NonNull
    public abstract Set<String> getKeys();
}
