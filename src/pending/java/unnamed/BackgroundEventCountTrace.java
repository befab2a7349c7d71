/*
 * Supplies a fixed label and suffix string for Firebase Performance's background trace event-count
 * entry.
 */
package unnamed;

public final class BackgroundEventCountTrace extends BaseListItem {

    public static BackgroundEventCountTrace instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    @Override
    public final String getSuffix() {
        return "fpr_rl_trace_event_count_bg";
    }

}
