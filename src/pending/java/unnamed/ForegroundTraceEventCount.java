/*
 * Log source that supplies a Firebase Performance label and a short suffix, each built by joining
 * fixed strings. A static field can hold a single shared instance.
 */
package unnamed;

public final class ForegroundTraceEventCount extends LogSourceBase {
    public static ForegroundTraceEventCount instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf." + "TraceEventCountForeground";
    }

    @Override
    public final String getSuffix() {
        return "fpr" + "_rl_trace_event_count" + "_fg";
    }
}
