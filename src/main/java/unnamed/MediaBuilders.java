/*
 * Static helpers that each set one option on an Android platform builder, so callers can reach
 * newer platform APIs through single methods. Methods marked TargetApi S only carry the lint
 * annotation and do no version check, so callers must make sure the device runs API level 31 or
 * higher.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Build;

import androidx.annotation.NonNull;

public final class MediaBuilders {

    public static void setForegroundServiceBehavior(Notification.Builder builder, int value) {
        // The value is passed through unchanged to Notification.Builder.
        builder.setForegroundServiceBehavior(value);
    }

    @TargetApi(Build.VERSION_CODES.S)
    public static void setExpedited(JobInfo.Builder builder) {
        // Always requests expedited execution; no helper here turns it off.
        builder.setExpedited(true);
    }

    @TargetApi(Build.VERSION_CODES.S)
    public static void setTrackStateDefault(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    @TargetApi(Build.VERSION_CODES.S)
    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    @TargetApi(Build.VERSION_CODES.S)
    @NonNull public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        // Returns a fresh builder, which callers fill with the other helpers, such as
        // setExoPlayerName.
        return new PlaybackMetrics.Builder();
    }

    @TargetApi(Build.VERSION_CODES.S)
    @NonNull public static PlaybackMetrics.Builder setExoPlayerName(@NonNull PlaybackMetrics.Builder builder) {
        // Fixed name that is reported as the player in playback metrics.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PictureInPictureParams.Builder disableSeamlessResize(PictureInPictureParams.Builder builder) {
        // Returns the same builder so that calls can be chained.
        return builder.setSeamlessResizeEnabled(false);
    }

    public static ApplicationMediaCapabilities.Builder addHevcMimeType(
            ApplicationMediaCapabilities.Builder builder) {
        // Adds only the HEVC MIME type; any other codec must be added separately.
        return builder.addSupportedVideoMimeType("video/hevc");
    }
}
