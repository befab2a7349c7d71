/*
 * Config update that exposes a set of changed keys and equals any ConfigUpdate whose
 * getUpdatedKeys returns an equal set.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public final class SimpleConfigUpdate extends ConfigUpdate {
    public final Set<String> updatedKeys;

    public SimpleConfigUpdate(HashSet updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConfigUpdate) {
            ConfigUpdate other = (ConfigUpdate) o;
            return updatedKeys.equals(other.getUpdatedKeys());
        }
        return false;
    }

    @Override
    @NonNull
    public final Set<String> getUpdatedKeys() {
        return updatedKeys;
    }

    @Override
    public final int hashCode() {
        // The key-set hash is XORed with a fixed constant, so two SimpleConfigUpdate objects with
        // equal key sets still hash alike.
        return updatedKeys.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + updatedKeys + "}";
    }
}
