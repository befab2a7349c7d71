/*
 * Static one-line wrappers around Android platform builder and notification style calls; each
 * forwards its argument to a single setter or constructor and adds no checks, so the platform's
 * own behaviour and API-level requirements apply unchanged.
 */
package unnamed;

import android.app.Notification;
import android.location.LocationRequest;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class BuilderHelpers {

    public static LocationRequest.Builder withoutMaxUpdateDelay(LocationRequest.Builder builder) {
        // Sets the maximum update delay to zero and returns whatever builder the setter returns,
        // so calls can be chained.
        return builder.setMaxUpdateDelayMillis(0L);
    }

    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * Only the side effect on the style is kept; the setter's return value is dropped.
     */
    public static void setBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean collapsed) {
        style.showBigPictureWhenCollapsed(collapsed);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int stream) {
        builder.setStreamSource(stream);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int rate) {
        builder.setAudioSampleRate(rate);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
