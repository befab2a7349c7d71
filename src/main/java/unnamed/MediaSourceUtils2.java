/*
 * Static helpers that adapt older MediaSource call patterns. Preparation forwards to the
 * three-argument prepareSource with an unset player id, and the two query helpers return fixed
 * answers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Utils to maintain backwards compatible the {@link MediaSource} API.
 */
public final class MediaSourceUtils2 {

  /** Prepares the source with {@link PlayerId#UNSET}. */
  @Deprecated
  public static void prepareSourceLegacy(
      MediaSource source, MediaSource.MediaSourceCaller caller, @Nullable TransferListener mediaTransferListener) {
    source.prepareSource(caller, mediaTransferListener, PlayerId.UNSET);
  }

  /**
   * Returns true for every source without inspecting it.
   */
  public static boolean isReady(MediaSource mediaSource) {
    return true;
  }

  /**
   * Returns null for any source, so callers must cope with no timeline.
   */
  @Nullable
  public static Timeline getTimeline(MediaSource mediaSource) {
    return null;
  }
}
