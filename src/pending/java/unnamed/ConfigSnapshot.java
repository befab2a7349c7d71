/*
 * Abstract read-only snapshot of a labelled record with a category, an optional retry count, start
 * and end times, and a string property map. It offers typed property getters and can be turned
 * back into a Client.Builder. The nested Builder assumes it is a Client.Builder and needs its
 * property map set before any property is added.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class ConfigSnapshot {
    public abstract long getEndTime();

    public abstract Map<String, String> getProperties();

    /**
     * A missing key gives 0. A value that is present but not numeric throws NumberFormatException.
     */
    public final int getInt(String key) {
        String value = (String) getProperties().get(key);
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value);
    }

    public final Client.Builder toBuilder() {
        Client.Builder builder = new Client.Builder();
        builder.setLabel(getLabel());
        builder.retryCount = getRetryCount();
        builder.setCategory(getCategory());
        builder.startTime = getStartTime();
        builder.endTime = getEndTime();
        // The map is copied, so later puts on the builder leave this snapshot's map unchanged.
        builder.properties = new HashMap<>(getProperties());
        return builder;
    }

    @Nullable
    public abstract Integer getRetryCount();

    public abstract Category getCategory();

    /**
     * A missing key gives the empty string rather than null.
     */
    public final String getString(String key) {
        String value = (String) getProperties().get(key);
        return value == null ? "" : value;
    }

    public abstract long getStartTime();

    public abstract String getLabel();

    public abstract static class Builder {
        public final void putProperty(String key, String value) {
            // Casts itself to Client.Builder, so any other subclass throws ClassCastException.
            Map<String, String> map = ((Client.Builder) this).properties;
            if (map == null) {
                throw new IllegalStateException("Property \"autoMetadata\" has not been set");
            }
            map.put(key, value);
        }
    }
}
