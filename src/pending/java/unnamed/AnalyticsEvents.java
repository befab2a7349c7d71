/*
 * Static event hooks for a player analytics listener; every method body is empty, so each call
 * ignores its arguments and returns at once without touching the listener. The parameters carry
 * event details such as buffer sizes, decoder names, formats and decoder counters, with units
 * given by their names (Ms for milliseconds, Us for microseconds).
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AnalyticsEvents {
  public static void onAudioUnderrun(com.applovin.exoplayer2.b.g listener, int bufferSize, long bufferDurationMs, long elapsedSinceLastFeedMs) {}

  public static void onPositionAdvancing(com.applovin.exoplayer2.b.g listener, long loadingPositionUs) {}

  /**
   * Marked deprecated; unlike onDecoderInputFormatChanged, it receives no decoder reuse
   * evaluation.
   */
  @Deprecated
  public static void onInputFormatChanged(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.v format) {}

  public static void onLoadingChanged(com.applovin.exoplayer2.b.g listener, boolean isLoading) {}

  /**
   * decoderReuseEvaluation may be null, which the empty body never reads.
   */
  public static void onDecoderInputFormatChanged(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.v format,
      @Nullable com.applovin.exoplayer2.c.h decoderReuseEvaluation) {}

  public static void onVideoCodecError(com.applovin.exoplayer2.b.g listener, Exception videoCodecError) {}

  public static void onVideoDecoderReleased(com.applovin.exoplayer2.b.g listener, String decoderName) {}

  public static void onVideoDecoderInitialized(com.applovin.exoplayer2.b.g listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

  public static void onAudioDisabled(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e decoderCounters) {}

  public static void onAudioCodecError(com.applovin.exoplayer2.b.g listener, Exception audioCodecError) {}

  public static void onAudioEnabled(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e decoderCounters) {}
}
