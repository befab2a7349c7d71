/*
 * Supplies LogSourceBase with three fixed strings: a fully qualified label, a short prefix and a
 * longer prefixed suffix. instance is a static slot for one shared object.
 */
package unnamed;

public final class CpuCaptureFrequencyForegroundFlag extends LogSourceBase {
    public static CpuCaptureFrequencyForegroundFlag instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getPrefix() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }

    @Override
    public final String getSuffix() {
        return "fpr_session_gauge_cpu_capture_frequency_fg_ms";
    }
}
