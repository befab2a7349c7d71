/*
 * Static no-op bodies for the player listener callbacks. Every method takes the listener instance
 * as its first argument and reads none of its arguments, so a call has no effect and returns at
 * once. A listener can delegate to these for the events it does not care about.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * No-op default bodies for the player listener callbacks.
 */
public final class AnalyticsDefaults {
    /**
     * The media item may be null; nothing is read from it or from the reason.
     */
    public static void onMediaItemTransition(com.applovin.exoplayer2.an.b this_class,
            @Nullable com.applovin.exoplayer2.ab mediaItem, int reason) {
    }

    public static void onPlayerError(com.applovin.exoplayer2.an.b this_class, com.applovin.exoplayer2.ac error) {
    }

    public static void onTracksChanged(com.applovin.exoplayer2.an.b this_class, com.applovin.exoplayer2.ak tracks) {
    }

    public static void onPlaybackParametersChanged(com.applovin.exoplayer2.an.b this_class,
            com.applovin.exoplayer2.am playbackParameters) {
    }

    public static void onAvailableCommandsChanged(
            com.applovin.exoplayer2.an.b this_class,
            com.applovin.exoplayer2.an.a availableCommands) {
    }

    /**
     * The old and new positions are not compared or stored; the call returns immediately.
     */
    public static void onPositionDiscontinuity(
            com.applovin.exoplayer2.an.b this_class,
            com.applovin.exoplayer2.an.e oldPosition,
            com.applovin.exoplayer2.an.e newPosition,
            int reason) {
    }

    public static void onTimelineChanged(com.applovin.exoplayer2.an.b this_class, com.applovin.exoplayer2.an timeline,
            com.applovin.exoplayer2.an.c reason) {
    }

    public static void onPlaybackStateChanged(com.applovin.exoplayer2.an.b this_class,
            com.applovin.exoplayer2.ba state, int reason) {
    }

    public static void onLoadCompleted(
            com.applovin.exoplayer2.an.b this_class,
            com.applovin.exoplayer2.h.ad loadEventInfo,
            com.applovin.exoplayer2.j.h mediaLoadData) {
    }

    /**
     * The deprecated callbacks here, as well as onSeekProcessed, onLoadingChanged and
     * onMetadataChanged, keep empty bodies like the rest.
     */
    @Deprecated
    public static void onPlayerStateChanged(com.applovin.exoplayer2.an.b this_class, boolean playWhenReady,
            int playbackState) {
    }

    @Deprecated
    public static void onSeekProcessed(com.applovin.exoplayer2.an.b this_class) {
    }

    public static void onRepeatModeChanged(com.applovin.exoplayer2.an.b this_class, int repeatMode) {
    }

    public static void onAudioAttributesChanged(
            com.applovin.exoplayer2.an.b this_class,
            @Nullable com.applovin.exoplayer2.ak audioAttributes) {
    }

    public static void onPlayWhenReadyChanged(
            com.applovin.exoplayer2.an.b this_class, boolean playWhenReady, int reason) {
    }

    public static void onIsPlayingChanged(com.applovin.exoplayer2.an.b this_class, boolean isPlaying) {
    }

    public static void onPlaybackSuppressionReasonChanged(com.applovin.exoplayer2.an.b this_class, int playbackSuppressionReason) {
    }

    @Deprecated
    public static void onLoadingChanged(com.applovin.exoplayer2.an.b this_class, boolean isLoading) {
    }

    /**
     * The shuffle setting arrives as an int and is ignored.
     */
    public static void onShuffleModeChanged(com.applovin.exoplayer2.an.b this_class, int shuffleModeEnabled) {
    }

    public static void onSkipSilenceEnabledChanged(com.applovin.exoplayer2.an.b this_class, boolean skipSilenceEnabled) {
    }

    @Deprecated
    public static void onMetadataChanged(com.applovin.exoplayer2.an.b this_class, int metadata) {
    }

    /**
     * The volume arrives as a boolean and is ignored, like every other argument in this class.
     */
    public static void onVolumeChanged(com.applovin.exoplayer2.an.b this_class, boolean volume) {
    }
}
