/*
 * Static hooks for media load events of a player source; all bodies are empty, so each call
 * ignores its arguments and returns at once. Every method takes the source, a window index and a
 * nullable media period id, then the load details; onLoadError also gets the IOException and
 * whether the load was canceled.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class MediaSourceEvents {

  public static void onLoadStarted(com.applovin.exoplayer2.h.q source, int windowIndex, @Nullable com.applovin.exoplayer2.h.p.a mediaPeriodId,
      com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

  public static void onLoadError(com.applovin.exoplayer2.h.q source, int windowIndex, @Nullable com.applovin.exoplayer2.h.p.a mediaPeriodId,
      com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, IOException error, boolean wasCanceled) {}

  /**
   * The only hook here that gets no loadEventInfo.
   */
  public static void onUpstreamDiscarded(com.applovin.exoplayer2.h.q source, int windowIndex, @Nullable com.applovin.exoplayer2.h.p.a mediaPeriodId,
      com.applovin.exoplayer2.h.m mediaLoadData) {}

  public static void onLoadCompleted(com.applovin.exoplayer2.h.q source, int windowIndex, @Nullable com.applovin.exoplayer2.h.p.a mediaPeriodId,
      com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

  public static void onLoadCanceled(com.applovin.exoplayer2.h.q source, int windowIndex, @Nullable com.applovin.exoplayer2.h.p.a mediaPeriodId,
      com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}
}
