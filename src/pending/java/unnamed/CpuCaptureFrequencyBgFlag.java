/*
 * Supplies three fixed string keys through its overrides of LogSourceBase's getLabel, getPrefix
 * and getSuffix; each call returns the same literal.
 */
package unnamed;

public final class CpuCaptureFrequencyBgFlag extends LogSourceBase {
    public static CpuCaptureFrequencyBgFlag instance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getPrefix() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getSuffix() {
        return "fpr_session_gauge_cpu_capture_frequency_bg_ms";
    }
}
