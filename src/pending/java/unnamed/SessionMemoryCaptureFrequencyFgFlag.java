package unnamed;

/**
 * Flag representing the frequency in milliseconds the memory metrics are
 * recorded while app is foreground.
 */
public final class SessionMemoryCaptureFrequencyFgFlag
    extends LogSourceBase {

  public static SessionMemoryCaptureFrequencyFgFlag instance;

  @Override
  public final String getLabel() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
  }

  @Override
  public final String getPrefix() {
    return "sessions_memory_capture_frequency_fg_ms";
  }

  @Override
  public final String getSuffix() {
    return "fpr_session_gauge_memory_capture_frequency_fg_ms";
  }
}
