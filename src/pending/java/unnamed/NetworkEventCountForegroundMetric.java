/*
 * Gives LogSourceBase two constant strings, a metric class name and a storage key; the static
 * instance field is not assigned here.
 */
package unnamed;

public final class NetworkEventCountForegroundMetric extends LogSourceBase {
    public static NetworkEventCountForegroundMetric instance;

    @Override
    public final String getMetricClassName() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }

    @Override
    public final String getStorageKey() {
        return "fpr_rl_network_event_count_fg";
    }
}
