/*
 * Supplies Firebase Performance log-source settings: a fixed table from numeric source id to name,
 * and the two constant configuration key strings that its overrides return.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebasePerfLogSource extends LogSourceBase {
    /**
     * The double-brace HashMap is an anonymous subclass filled in its initializer and then wrapped
     * read-only, so any put through sourceNames throws UnsupportedOperationException.
     */
    public static final Map<Long, String> sourceNames = Collections.unmodifiableMap(new HashMap<Long, String>() {{
        put(461L, "FIREPERF_AUTOPUSH");
        put(462L, "FIREPERF");
        put(675L, "FIREPERF_INTERNAL_LOW");
        put(676L, "FIREPERF_INTERNAL_HIGH");
    }});

    public static FirebasePerfLogSource instance = null;

    @Override
    public final String getMetadataKey() {
        return "com.google.firebase.perf.LogSourceName";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "fpr_log_source";
    }
}
