/*
 * Static hooks for playback events, each taking the listener as its first argument. The events
 * cover video and audio enabling, input format changes, dropped and first-rendered frames, decoder
 * setup and release, load starts, bandwidth samples and player errors. Every method body is empty,
 * so a call returns at once and has no effect on the listener or the other arguments.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AnalyticsEvents2 {
    public static void onVideoEnabled(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.c.e counters) {
    }

    public static void onAudioEnabled(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * evaluation is marked Nullable, so callers may pass null here.
     */
    public static void onVideoInputFormatChanged(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.v format,
            @Nullable com.applovin.exoplayer2.c.h evaluation) {
    }

    /**
     * Older form of the format-change hook: unlike the video variant, it takes no evaluation
     * argument.
     */
    @Deprecated
    public static void onAudioInputFormatChanged(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.v format) {
    }

    public static void onDroppedVideoFrames(com.applovin.exoplayer2.m.n listener, int count, long elapsed) {
    }

    public static void onRenderedFirstFrame(com.applovin.exoplayer2.m.n listener, Object output, long renderTime) {
    }

    public static void onVideoDecoderInitialized(com.applovin.exoplayer2.m.n listener, String decoderName, long initializedAt, long duration) {
    }

    public static void onVideoDecoderReleased(com.applovin.exoplayer2.m.n listener, String decoderName) {
    }

    public static void onLoadStarted(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.m.o size) {
    }

    public static void onBandwidthSample(com.applovin.exoplayer2.m.n listener, long offset, int count) {
    }

    public static void onPlayerError(com.applovin.exoplayer2.m.n listener, Exception error) {
    }
}
