/*
 * Groups static methods, one per player event, whose bodies are all empty, so calling any of them
 * does nothing and returns nothing. Each takes the event's time value first and then the event's
 * own data. No fields exist here, so no state is kept between calls and the methods may be called
 * in any order.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public final class AnalyticsListenerDefaults {
    public static void onPlayerStarted(com.applovin.exoplayer2.an.d eventTime) {
    }

    public static void onVolumeChanged(com.applovin.exoplayer2.an.d eventTime, float volume) {
    }

    public static void onVideoSizeChanged(com.applovin.exoplayer2.an.d eventTime, int width, int height) {
    }

    /**
     * Takes the playback state before the play-when-ready flag, the reverse of
     * onPlayerStateChanged below, so positional callers must keep this order.
     */
    public static void onPlayWhenReadyChanged(com.applovin.exoplayer2.an.d eventTime, int playbackState, boolean playWhenReady) {
    }

    public static void onMediaItemTransition(com.applovin.exoplayer2.an.d eventTime, @Nullable com.applovin.exoplayer2.ab mediaItem, int reason) {
    }

    /**
     * Takes a different error type from onPlayerErrorChanged, so the two are not interchangeable.
     */
    public static void onPlayerError(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.ac error) {
    }

    public static void onPlaybackParametersChanged(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.ak playbackParameters) {
    }

    public static void onTracksChanged(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.am tracks) {
    }

    public static void onAvailableCommandsChanged(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.an.a commands) {
    }

    /**
     * Receives both the old and new position values plus an int reason code, all ignored.
     */
    public static void onPositionDiscontinuity(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.an.e oldPosition,
            com.applovin.exoplayer2.an.e newPosition, int reason) {
    }

    public static void onTimelineChanged(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.an timeline,
            com.applovin.exoplayer2.an.c reason) {
    }

    public static void onRepeatModeChanged(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.ba repeatMode, int reason) {
    }

    public static void onMetadata(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.g.a metadata) {
    }

    public static void onLoadStarted(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.h.ad loadEventInfo,
            com.applovin.exoplayer2.j.h mediaLoadData) {
    }

    public static void onDecoderInputFormatChanged(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.m.o format) {
    }

    public static void onPlayerErrorChanged(com.applovin.exoplayer2.an.d eventTime, com.applovin.exoplayer2.o error) {
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    public static void onCues(com.applovin.exoplayer2.an.d eventTime, List cues) {
    }

    public static void onLoadingChanged(com.applovin.exoplayer2.an.d eventTime, boolean isLoading) {
    }

    public static void onShuffleModeChanged(com.applovin.exoplayer2.an.d eventTime, int shuffleMode) {
    }

    /**
     * Its format parameter has the same type as the playback parameters in
     * onPlaybackParametersChanged and may be null.
     */
    public static void onVideoInputFormatChanged(com.applovin.exoplayer2.an.d eventTime, @Nullable com.applovin.exoplayer2.ak format) {
    }

    public static void onPlayerStateChanged(com.applovin.exoplayer2.an.d eventTime, boolean playWhenReady, int playbackState) {
    }

    public static void onIsPlayingChanged(com.applovin.exoplayer2.an.d eventTime, boolean isPlaying) {
    }

    public static void onSeekBackIncrementChanged(com.applovin.exoplayer2.an.d eventTime, int seekBackIncrementMs) {
    }

    public static void onSeekForwardIncrementChanged(com.applovin.exoplayer2.an.d eventTime, int seekForwardIncrementMs) {
    }

    public static void onSkipSilenceEnabledChanged(com.applovin.exoplayer2.an.d eventTime, boolean skipSilenceEnabled) {
    }

    /**
     * Receives only a muted flag, not a level; onVolumeChanged carries the float volume.
     */
    public static void onDeviceVolumeChanged(com.applovin.exoplayer2.an.d eventTime, boolean muted) {
    }
}
