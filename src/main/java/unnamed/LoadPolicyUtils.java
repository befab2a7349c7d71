/*
 * Declares a static method taking an ExoPlayer load error handling policy and a minimum retry
 * delay in milliseconds.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicyUtils {

  public static void setMinimumRetryDelay(LoadErrorHandlingPolicy source, long minRetryDelayMs) {}
}
