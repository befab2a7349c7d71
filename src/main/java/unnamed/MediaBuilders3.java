/*
 * Static helpers that each call one setter or constructor on platform media-metrics,
 * media-capabilities and location builders. The player name and version strings, the HDR10 feature
 * string and the zero minimum update interval are fixed, while the other helpers pass their int
 * straight through. Helpers returning the builder allow chaining, and the void ones discard the
 * setter's result.
 */
package unnamed;

import android.location.LocationRequest;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MediaBuilders3 {

    /**
     * The int is passed as the TrackChangeEvent.Builder constructor's type argument.
     */
    public static TrackChangeEvent.Builder createTrackChangeBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.3");
    }

    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static ApplicationMediaCapabilities.Builder addHdr10Support(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static LocationRequest.Builder setMinimumUpdateInterval(LocationRequest.Builder builder) {
        return builder.setMinUpdateIntervalMillis(0L);
    }

}
