/*
 * Forwards each call unchanged to a single Android platform method on a media-metrics builder, a
 * ContentInfo builder or a Display, adding no checks or state of its own; the two no-op methods do
 * nothing.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;

public final class AndroidApiHelper {
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }
    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
    /**
     * Returns whatever Display gives for this corner position, which may be null when that corner
     * is not rounded.
     */
    public static RoundedCorner getRoundedCorner(int position, Display display) {
        return display.getRoundedCorner(position);
    }
    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }
    // Intentionally empty.
    public static void noOp() {
    }
    // Intentionally empty.
    public static void noOpSecondary() {
    }
}
