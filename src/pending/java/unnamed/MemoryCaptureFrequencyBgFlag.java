/*
 * Names one background memory-capture interval setting under three fixed keys; the static instance
 * field starts null.
 */
package unnamed;

public final class MemoryCaptureFrequencyBgFlag extends LogSourceBase {
    public static MemoryCaptureFrequencyBgFlag instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getPrefix() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    @Override
    public final String getSuffix() {
        return "fpr_session_gauge_memory_capture_frequency_bg_ms";
    }
}
