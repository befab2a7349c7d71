/*
 * Static one-line helpers over Android platform builders: each creates a builder or sets one value
 * on a builder passed in, and returns the builder where the setter call chains.
 */
package unnamed;

import android.location.LocationRequest;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class MediaBuilders2 {
    public static LocationRequest.Builder limitMaxUpdates(LocationRequest.Builder builder) {
        // setMaxUpdates(1) limits the request to a single location update.
        return builder.setMaxUpdates(1);
    }

    public static ApplicationMediaCapabilities.Builder addHdrType(ApplicationMediaCapabilities.Builder builder) {
        // Adds the HLG HDR feature string to the supported HDR types.
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static ContentInfo.Builder newContentInfoBuilder(ContentInfo contentInfo) {
        // Starts a builder whose values are taken from an existing ContentInfo.
        return new ContentInfo.Builder(contentInfo);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long durationMs) {
        builder.setNetworkTransferDurationMillis(durationMs);
    }

    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        // TRACK_STATE_ON marks the track as switched on.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
}
