/*
 * Static wrappers that each make one Android framework call with fixed arguments, so callers pass
 * only the object that varies.
 */
package unnamed;

import android.app.Notification;
import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.text.Html;
import android.text.Spanned;
import android.view.FrameMetrics;
import android.widget.RemoteViews;

public final class PlatformApis {

  public static Spanned fromHtml(String s) {

    // COMPACT mode separates block-level elements with single line breaks.
    return Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT);
  }

  public static void setBigContentView(Notification.Builder builder, RemoteViews remoteViews) {

    builder.setCustomBigContentView(remoteViews);
  }

  public static Notification.DecoratedMediaCustomViewStyle newDecoratedMediaStyle() {

    return new Notification.DecoratedMediaCustomViewStyle();
  }

  public static void clearConversationTitle(Notification.MessagingStyle messagingStyle) {

    messagingStyle.setConversationTitle(null);
  }

  public static long getSyncDuration(FrameMetrics frameMetrics) {

      // FrameMetrics reports this duration in nanoseconds.
      return frameMetrics.getMetric(FrameMetrics.SYNC_DURATION);

  }

  public static void readTimestamp(AudioRecord audioRecord, AudioTimestamp audioTimestamp) {

      // The timestamp is written into audioTimestamp on the monotonic clock base.
      audioRecord.getTimestamp(audioTimestamp, AudioTimestamp.TIMEBASE_MONOTONIC);

  }


}
