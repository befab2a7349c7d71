/*
 * Two static methods that accept an RTSP message listener and an exception and do nothing with
 * either.
 */
package unnamed;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

public final class RtspListenerNoOps {

  public static void ignoreError(RtspMessageChannel.MessageListener listener, Exception ignored) {}

  public static void ignoreErrorWithList(
      RtspMessageChannel.MessageListener listener,
      List response,
      Exception ignored) {}
}
