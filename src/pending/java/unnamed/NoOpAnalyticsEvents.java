/*
 * Static callbacks for player analytics events, each with an empty body, so any call leaves its
 * arguments untouched and returns at once. Every method but onTimelineChangedWithReason takes the
 * listener first and the event time second. None throws, returns a value or keeps state, so they
 * can be called in any order and any number of times.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.g.a_2;

import java.io.IOException;

// Empty default implementations of the analytics listener callbacks.
public final class NoOpAnalyticsEvents {
    public static void onAudioInputFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.v inputFormat, @Nullable com.applovin.exoplayer2.c.h decoderReuseEvaluation) {}

    /**
     * The codec error is received and dropped: it is neither logged nor rethrown, so a caller
     * relying on this default sees no trace of the failure.
     */
    public static void onAudioCodecError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    public static void onVideoFrameRendered(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Object output, long renderTimeMs) {}

    public static void onAudioDecoderReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName) {}

    @Deprecated
    public static void onAudioDecoderInitialized(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName, long elapsedMs) {}

    public static void onSkipSilenceChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean skipSilence) {}

    public static void onAudioDecoderInitializedFull(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    @Deprecated
    public static void onPlayWhenReadyChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean playWhenReady, int reason) {}

    /**
     * The only method here whose event time comes last, after the timeline, rather than second;
     * callers passing arguments by position must follow this order.
     */
    public static void onTimelineChangedWithReason(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.an timeline,
            com.applovin.exoplayer2.a.b.b_2 eventTime) {}

    @Deprecated
    public static void onPlayerReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void onPlaybackStateChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int playbackState) {}

    /**
     * All three numeric values are discarded, so no buffered position or rate is recorded.
     */
    public static void onBufferedPositionChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int bufferedPosition, long bufferedDurationMs, long sampleRateHz) {}

    @Deprecated
    public static void onDecoderDisabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int trackType,
            com.applovin.exoplayer2.c.e decoderCounters) {}

    public static void onAudioDisabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e decoderCounters) {}

    /**
     * onLoadStarted, onLoadCompleted, onLoadCanceled and onLoadError take the same loadEventInfo
     * and mediaLoadData pair, so a load can be reported at each stage without any of them keeping
     * the pair.
     */
    public static void onLoadStarted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

    @Deprecated
    public static void onVideoEnabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, com.applovin.exoplayer2.v format) {}

    public static void onVideoInputFormatChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.v format, @Nullable com.applovin.exoplayer2.c.h decoderReuseEvaluation) {}

    /**
     * The video codec error is dropped, not rethrown, just as in onAudioCodecError.
     */
    public static void onVideoCodecError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    public static void onVideoDecoderReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName) {}

    @Deprecated
    public static void onVideoDecoderInitialized(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName, long initializedTimestampMs) {}

    public static void onVideoDecoderInitializedFull(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, String decoderName, long bufferSize, long initializationDurationMs) {}

    public static void onLoadingChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean isLoading) {}

    public static void onPlayerStateChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean playWhenReady, int playbackState) {}

    @Deprecated
    public static void onVideoDisabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void onPositionDiscontinuity(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int reason) {}

    /**
     * Takes the decoder counters that the deprecated onVideoDisabled does not; both bodies are
     * empty, so neither reads nor resets them.
     */
    public static void onVideoDisabledWithCounters(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e decoderCounters) {}

    @Deprecated
    public static void onAudioEnabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void onLoadCompleted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

    /**
     * No volume range is checked; any float, including negative values or NaN, is accepted and
     * ignored.
     */
    public static void onVolumeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, float volume) {}

    /**
     * onDrmSessionError and onDrmSessionManagerError drop their exception the same way.
     */
    public static void onDrmSessionError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    public static void onRepeatModeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int repeatMode) {}

    public static void onIsPlayingChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean isPlaying) {}

    /**
     * Width and height are not validated; zero or negative sizes pass through with no effect.
     */
    public static void onVideoSizeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int width, int height) {}

    public static void onDrmKeysRestored(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    @Deprecated
    public static void onVideoSizeChangedWithPixelRatio(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {}

    @Deprecated
    public static void onDrmSessionAcquired(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int state) {}

    public static void onDroppedFrames(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int droppedFrameCount, long intervalMs) {}

    public static void onDecoderEnabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e decoderCounters) {}

    /**
     * No bitrate is derived from totalBytesLoaded and totalLoadTimeMs; all three values are
     * discarded.
     */
    public static void onBandwidthEstimate(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}

    public static void onDrmSessionManagerError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, Exception error) {}

    @Deprecated
    public static void onVideoDecoderEnabled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int loadTaskId,
            com.applovin.exoplayer2.c.e decoderCounters) {}

    @Deprecated
    public static void onShuffleModeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean shuffleModeEnabled) {}

    @Deprecated
    public static void onVideoInputFormatChangedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int taskId,
            com.applovin.exoplayer2.v format) {}

    public static void onDrmSessionReleased(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    @Deprecated
    public static void onVideoDecoderInitializedLegacy(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int trackType, String decoderName, long initializationDurationMs) {}

    public static void onPlaybackSuppressionReasonChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int playbackSuppressionReason) {}

    public static void onSeekStarted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, long seekPositionMs) {}

    public static void onSkipSilenceEnabledChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, boolean skipSilenceEnabled) {}

    /**
     * intervalMs and droppedFrames come in the reverse order of onDroppedFrames, which takes the
     * count first; both are ignored.
     */
    public static void onDroppedVideoFramesReport(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, long intervalMs, int droppedFrames) {}

    public static void onSeekProcessed(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void onMediaItemTransition(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            @Nullable com.applovin.exoplayer2.ab mediaItem, int reason) {}

    public static void onAudioSessionIdChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, int audioSessionId) {}

    public static void onPlaybackParametersChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.ac playbackParameters) {}

    public static void onSurfaceSizeChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void onTracksChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.ak trackGroups) {}

    public static void onSeekBackIncrementChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime) {}

    public static void onMetadata(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.am metadata) {}

    public static void onPlaylistMetadataChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.an.a mediaMetadata) {}

    /**
     * The old and new positions are not compared, so a discontinuity with equal positions is
     * handled like any other.
     */
    public static void onPositionDiscontinuityWithReason(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.an.e oldPosition, com.applovin.exoplayer2.an.e newPosition, int reason) {}

    public static void onAudioUnderrunDetails(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.c.e audioTrackUnderrun) {}

    public static void onCuesChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, a_2 cues) {}

    public static void onMediaLoadStarted(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.ad mediaLoadData, com.applovin.exoplayer2.j.h dataSpec) {}

    public static void onLoadCanceled(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData) {}

    /**
     * The IOException arrives as a value rather than being thrown, and wasCanceled is ignored, so
     * a cancelled load and a failed one end the same way here.
     */
    public static void onLoadError(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, IOException error, boolean wasCanceled) {}

    public static void onUpstreamDiscarded(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.h.m mediaLoadData) {}

    public static void onAudioAttributesChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime,
            com.applovin.exoplayer2.m.o audioAttributes) {}

    @Deprecated
    public static void onSurfaceChanged(com.applovin.exoplayer2.a.b listener, com.applovin.exoplayer2.a.b.a eventTime, com.applovin.exoplayer2.v format) {}
}
