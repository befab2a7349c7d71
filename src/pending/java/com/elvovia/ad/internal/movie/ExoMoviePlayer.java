/*
 * Plays one video URI through an ExoPlayer into a TextureView and turns player events into an
 * integer state. That state drives an overlay view and a MovieAdController. The constructor leaves
 * it at 1. prepare moves it to 2, and the first rendered frame moves it to 3 (ready, stopped).
 * start and pause swap 3 and 5. Buffering while playing moves to 6, or to 7 if paused meanwhile.
 * Playback end moves to 8, replay to 9 until ready, and a reported error to 10. Entering 6 or 9
 * arms a timeout that polls on the player's looper and reports a loading-timeout error unless
 * readiness or a pause cancels it first.
 */
package com.elvovia.ad.internal.movie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdErrorType;
import com.elvovia.ad.internal.ad.BufferConfig;
import com.elvovia.ad.internal.ad.VideoAdInfo;
import com.elvovia.ad.internal.view.AdVideoOverlayController;
import com.elvovia.ad.AdLogger2;
import com.elvovia.ad.MovieAdController;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import unnamed.PlayerListenerDefaults;

public class ExoMoviePlayer implements MoviePlayer, Player.Listener {
    /**
     * Built on the main looper, so every Player.Listener callback to this object arrives on that
     * thread.
     */
    @NonNull public final ExoPlayer player;
    @NonNull public final TextureView textureView;
    /**
     * Told when playback is playing, paused or stopped, and asked to release its screen when
     * playback ends.
     */
    @NonNull public final AdVideoOverlayController view;
    /**
     * Typed as PlayerCallback, but every callback site casts it to MovieAdController, so the
     * object passed in must be one.
     */
    @NonNull public final MoviePlayer.PlayerCallback listener;
    /**
     * Supplies buffer sizes and the optional loading timeout. When null, the default BufferConfig
     * is used and startTimeout never arms anything.
     */
    @Nullable public final VideoAdInfo adInfo;
    /**
     * Posts timeout polls on the player's application looper, so they run on the same thread as
     * the player callbacks and never interleave with them.
     */
    @NonNull public final Handler handler;
    /**
     * Used here only to warn when prepare is called in the wrong state.
     */
    @NonNull public final AdLogger2 logger;

    /**
     * Uses the ad's BufferConfig, or a freshly constructed one when the ad or its config is null.
     * The four values go to setBufferDurationsMs in this order: min buffer, max buffer, buffer
     * needed to start, and buffer needed to resume after a rebuffer. The builder throws
     * IllegalArgumentException if either start value is negative, if min is below either start
     * value, or if max is below min.
     */
    public static DefaultLoadControl createLoadControl(@Nullable final VideoAdInfo videoAdInfo) {
        BufferConfig bufferConfig = videoAdInfo != null ? videoAdInfo.bufferConfig : null;
        if (bufferConfig == null) {
            bufferConfig = new BufferConfig();
        }
        return new DefaultLoadControl.Builder().setBufferDurationsMs(
                bufferConfig.minBufferMs,
                bufferConfig.maxBufferMs,
                bufferConfig.bufferForPlaybackMs,
                bufferConfig.bufferForPlaybackAfterRebufferMs
        ).build();
    }

    public ExoMoviePlayer(
            @NonNull final Context context,
            @NonNull final DefaultMediaSourceFactory mediaSourceFactory,
            @NonNull final TextureView textureView,
            @NonNull final AdVideoOverlayController view,
            @NonNull final MoviePlayer.PlayerCallback listener,
            @NonNull final String videoUri,
            @Nullable final VideoAdInfo adInfo,
            @NonNull final AdLogger2 logger) {
        super();
        System.identityHashCode(this);
        this.timeoutToken = null;
        this.textureView = textureView;
        this.view = view;
        this.listener = listener;
        this.adInfo = adInfo;
        this.logger = logger;
        // Pinning the player to the main looper makes the listener callbacks and the timeout
        // handler share one thread.
        this.player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(createLoadControl(adInfo))
                .setLooper(Looper.getMainLooper())
                .build();
        this.player.setMediaItem(MediaItem.fromUri(videoUri));
        // Preparing must not start playback. Only start() calls play, and only once the first
        // frame has set state 3.
        this.player.setPlayWhenReady(false);
        // Registered before prepare so that no playback-state or first-frame event is missed.
        this.player.addListener(this);
        // A surface must be attached before preparing. Without one no frame is rendered,
        // onRenderedFirstFrame never fires, and the state cannot leave 2.
        this.player.setVideoTextureView(this.textureView);
        // use the same looper as the player uses.
        this.handler = new Handler(this.player.getApplicationLooper());
        // State 1 means built but not yet prepared.
        this.state = 1;
    }

    @Override
    public final void prepare() {
        // prepare is one-shot. Any later call, including one after an error, only logs the current
        // state name and returns.
        if (this.state != 1) {
            logger.w(String.format("prepare unexpected state: %s", PlayerStateNames.nameOf(this.state)));
            return;
        }
        // In state 2 only onRenderedFirstFrame moves forward; onPlaybackStateChanged ignores every
        // event until then.
        this.state = 2;
        this.player.prepare();
    }

    @Override
    public final void setSoundEnabled(final boolean soundEnabled) {
        // Sets volume to 1.0 or 0.0 with no state check, so it can be called before prepare or
        // after an error.
        this.player.setVolume(soundEnabled ? 1.0f : 0.0f);
    }

    @Override
    public final void pause() {
        // Playing to paused (5 to 3) notifies both the view and the controller.
        if (this.state == 5) {
            this.state = 3;
            this.player.pause();
            view.onVideoPaused();
            ((MovieAdController) listener).onMoviePlayerPaused(this);
            return;
        }
        // Paused while buffering (6 to 7) does not notify the view. The timeout is cancelled so
        // that time spent paused does not count toward the loading deadline. In any other state,
        // pause does nothing.
        if (this.state == 6) {
            this.state = 7;
            this.player.pause();
            ((MovieAdController) listener).onMoviePlayerPaused(this);
            if (this.timeoutToken != null) {
                // Removing messages by token drops any queued checkTimeout poll. Clearing the
                // token lets the next startTimeout arm a new deadline.
                this.handler.removeCallbacksAndMessages(this.timeoutToken);
                this.timeoutToken = null;
            }
            return;
        }
    }

    @Override
    public final void start() {
        // Ready and paused (3 to 5) resumes playback and notifies the view, but not the
        // controller.
        if (this.state == 3) {
            this.state = 5;
            this.player.play();
            view.onVideoPlaying();
            return;
        }
        // Paused mid-buffer (7 to 6) resumes and arms a timeout with a full new deadline measured
        // from now. In any other state start does nothing, so calling it in state 1 or 2 has no
        // effect.
        if (this.state == 7) {
            this.state = 6;
            this.player.play();
            startTimeout();
            return;
        }
    }

    @Override
    public final void replay() {
        // Ignored while a replay is already pending (9) or after an error (10). From any other
        // state, including mid-playback, it restarts.
        if (this.state == 9 || this.state == 10) {
            return;
        }
        this.state = 9;
        // Rewinds to zero and reattaches the texture view, which state 8 detached. play is not
        // called here, so whether frames advance depends on the player's existing play-when-ready
        // flag.
        this.player.seekTo(0);
        this.player.setVideoTextureView(this.textureView);
        view.onVideoPlaying();
        // This timeout covers the wait for the STATE_READY event that moves 9 to 3.
        startTimeout();
    }

    @Override
    public final int getCurrentPositionMillis() {
        // Narrowing the long position to int wraps once it passes Integer.MAX_VALUE milliseconds,
        // about 24.8 days.
        return (int)this.player.getCurrentPosition();
    }

    /**
     * Uptime in milliseconds after which checkTimeout reports a timeout. It only matters while
     * timeoutToken is set.
     */
    public long deadlineMillis;
    /**
     * Non-null while a timeout is armed. The object tags the handler messages, so
     * removeCallbacksAndMessages(token) cancels just this polling loop.
     */
    @Nullable
    public Object timeoutToken;
    /**
     * Arms only when the ad has a timeout and none is already armed, so repeated calls during one
     * wait keep the first deadline. Example: timeoutMillis 3000 at uptime 10000 gives deadline
     * 13000, and the first check runs immediately.
     */
    public final void startTimeout() {
        if (this.adInfo != null && this.adInfo.timeoutMillis != null && this.timeoutToken == null) {
            this.timeoutToken = new Object();
            this.deadlineMillis = SystemClock.uptimeMillis() + this.adInfo.timeoutMillis;
            checkTimeout();
        }
    }
    public final void checkTimeout() {
        // don't check timeout if reloading succeeded.
        if (this.timeoutToken == null) return;
        // With deadline 13000, the polls near 10500, 11000 and so on up to 13000 find uptime not
        // greater than the deadline. The poll near 13500 fires, so a timeout is reported up to
        // about 500 ms late.
        if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            // The error is recorded every time, but the state 10 check means the controller hears
            // only the first error from this player. The token stays set afterwards, so later
            // startTimeout calls arm nothing.
            final AdError d = new AdError(AdErrorType.MOVIE_PLAYER_LOADING_TIMEOUT);
            d.record();
            if (this.state != 10) {
                this.state = 10;
                ((MovieAdController) this.listener).onMoviePlayerError(d);
            }
        } else {
            // Polls every 500 ms rather than posting once at the deadline, tagged with the token
            // so clearing the token and its messages stops the loop.
            this.handler.postAtTime(this::checkTimeout, this.timeoutToken, SystemClock.uptimeMillis() + 500);
        }
    }

    @Override
    public final void onVideoEnded() {
    }

    /**
     * Only five (state, playbackState) pairs act here. Every other combination is ignored, such as
     * buffering in state 3 or 9, or any change before the first frame.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Playback end (5 to 8) detaches the texture view and has the overlay release its screen.
        // replay reattaches the view.
        if (this.state == 5 && playbackState == Player.STATE_ENDED) {
            this.state = 8;
            this.player.clearVideoTextureView(this.textureView);
            view.releaseScreenAndCapture();
            ((MovieAdController) listener).onMoviePlayerEnded();
            return;
        }
        // Stall while playing (5 to 6): the view still shows playing, the controller is told
        // buffering began, and the loading timeout is armed.
        if (this.state == 5 && playbackState == Player.STATE_BUFFERING) {
            this.state = 6;
            view.onVideoPlaying();
            ((MovieAdController) listener).onMoviePlayerBufferingStarted(this);
            startTimeout();
            return;
        }
        // Buffer refilled while playing (6 to 5) ends the buffering episode and cancels its
        // timeout.
        if (this.state == 6 && playbackState == Player.STATE_READY) {
            this.state = 5;
            view.onVideoPlaying();
            ((MovieAdController) listener).onMoviePlayerBufferingEnded(this);
            if (this.timeoutToken != null) {
                this.handler.removeCallbacksAndMessages(this.timeoutToken);
                this.timeoutToken = null;
            }
            return;
        }
        // Buffer refilled after a pause during buffering (7 to 3): playback stays paused, and the
        // controller gets the same buffering-ended call.
        if (this.state == 7 && playbackState == Player.STATE_READY) {
            this.state = 3;
            view.onVideoPaused();
            ((MovieAdController) listener).onMoviePlayerBufferingEnded(this);
            if (this.timeoutToken != null) {
                this.handler.removeCallbacksAndMessages(this.timeoutToken);
                this.timeoutToken = null;
            }
            return;
        }
        // Replay ready (9 to 3) is reported like the first readiness: the view is set to stopped,
        // the controller is told it is ready, and the replay timeout is cancelled.
        if (this.state == 9 && playbackState == Player.STATE_READY) {
            this.state = 3;
            view.onVideoStopped();
            ((MovieAdController) listener).onMoviePlayerReady();
            if (this.timeoutToken != null) {
                this.handler.removeCallbacksAndMessages(this.timeoutToken);
                this.timeoutToken = null;
            }
            return;
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (this.state == 2) {
            this.state = 3;
            view.onVideoStopped();
            ((MovieAdController) listener).onMoviePlayerReady();
        }
    }

    @Override
    public final void onPlayerError(@NonNull final PlaybackException error) {
        // Translates the ExoPlayer error code into the matching AdErrorType, one constant per
        // listed code. Any code not listed becomes MOVIE_PLAYER_OTHER_ERROR. Example: a bad HTTP
        // status arrives as ERROR_CODE_IO_BAD_HTTP_STATUS (2004) and maps to
        // MOVIE_PLAYER_IO_BAD_HTTP_STATUS.
        final AdErrorType adErrorType;
        switch(error.errorCode) {
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED:      // 5001
                adErrorType = AdErrorType.MOVIE_PLAYER_AUDIO_TRACK_INIT_FAILED;
                break;
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED:     // 5002
                adErrorType = AdErrorType.MOVIE_PLAYER_AUDIO_TRACK_WRITE_FAILED;
                break;
            case PlaybackException.ERROR_CODE_UNSPECIFIED:                  // 1000
                adErrorType = AdErrorType.MOVIE_PLAYER_UNSPECIFIED;
                break;
            case PlaybackException.ERROR_CODE_REMOTE_ERROR:                 // 1001
                adErrorType = AdErrorType.MOVIE_PLAYER_REMOTE_ERROR;
                break;
            case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW:           // 1002
                adErrorType = AdErrorType.MOVIE_PLAYER_BEHIND_LIVE_WINDOW;
                break;
            case PlaybackException.ERROR_CODE_TIMEOUT:                      // 1003
                adErrorType = AdErrorType.MOVIE_PLAYER_TIMEOUT;
                break;
            case PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK:         // 1004
                adErrorType = AdErrorType.MOVIE_PLAYER_FAILED_RUNTIME_CHECK;
                break;
            case PlaybackException.ERROR_CODE_IO_UNSPECIFIED:               // 2000
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_UNSPECIFIED;
                break;
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED: // 2001
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_NETWORK_CONNECTION_FAILED;
                break;
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT: // 2002
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_NETWORK_CONNECTION_TIMEOUT;
                break;
            case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE: // 2003
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_INVALID_HTTP_CONTENT_TYPE;
                break;
            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:           // 2004
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_BAD_HTTP_STATUS;
                break;
            case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND:            // 2005
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_FILE_NOT_FOUND;
                break;
            case PlaybackException.ERROR_CODE_IO_NO_PERMISSION:             // 2006
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_NO_PERMISSION;
                break;
            case PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED:   // 2007
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_CLEARTEXT_NOT_PERMITTED;
                break;
            case PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE: // 2008
                adErrorType = AdErrorType.MOVIE_PLAYER_IO_READ_POSITION_OUT_OF_RANGE;
                break;
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED:  // 3001
                adErrorType = AdErrorType.MOVIE_PLAYER_PARSING_CONTAINER_MALFORMED;
                break;
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED:   // 3002
                adErrorType = AdErrorType.MOVIE_PLAYER_PARSING_MANIFEST_MALFORMED;
                break;
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED: // 3003
                adErrorType = AdErrorType.MOVIE_PLAYER_PARSING_CONTAINER_UNSUPPORTED;
                break;
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED: // 3004
                adErrorType = AdErrorType.MOVIE_PLAYER_PARSING_MANIFEST_UNSUPPORTED;
                break;
            case PlaybackException.ERROR_CODE_DECODER_INIT_FAILED:          // 4001
                adErrorType = AdErrorType.MOVIE_PLAYER_DECODER_INIT_FAILED;
                break;
            case PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED:         // 4002
                adErrorType = AdErrorType.MOVIE_PLAYER_DECODER_QUERY_FAILED;
                break;
            case PlaybackException.ERROR_CODE_DECODING_FAILED:              // 4003
                adErrorType = AdErrorType.MOVIE_PLAYER_DECODING_FAILED;
                break;
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES: // 4004
                adErrorType = AdErrorType.MOVIE_PLAYER_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
                break;
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED:  // 4005
                adErrorType = AdErrorType.MOVIE_PLAYER_DECODING_FORMAT_UNSUPPORTED;
                break;
            case PlaybackException.ERROR_CODE_DRM_UNSPECIFIED:              // 6000
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_UNSPECIFIED;
                break;
            case PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED:       // 6001
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_SCHEME_UNSUPPORTED;
                break;
            case PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED:      // 6002
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_PROVISIONING_FAILED;
                break;
            case PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR:            // 6003
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_CONTENT_ERROR;
                break;
            case PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED: // 6004
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_LICENSE_ACQUISITION_FAILED;
                break;
            case PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION:     // 6005
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_DISALLOWED_OPERATION;
                break;
            case PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR:             // 6006
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_SYSTEM_ERROR;
                break;
            case PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED:           // 6007
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_DEVICE_REVOKED;
                break;
            case PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED:          // 6008
                adErrorType = AdErrorType.MOVIE_PLAYER_DRM_LICENSE_EXPIRED;
                break;
            default:
                adErrorType = AdErrorType.MOVIE_PLAYER_OTHER_ERROR;
                break;
        }
        // The PlaybackException is kept alongside the type. The error is recorded even if one was
        // already reported. State 10 limits the controller to one onMoviePlayerError per player, a
        // limit shared with the loading timeout.
        final AdError ae = new AdError(adErrorType, error);
        ae.record();
        if (this.state != 10) {
            this.state = 10;
            ((MovieAdController) this.listener).onMoviePlayerError(ae);
        }
    }

    /**
     * This override and those below forward each remaining Player.Listener event, with this object
     * and the event arguments, to PlayerListenerDefaults. The overrides themselves do not read or
     * set state.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        PlayerListenerDefaults.a(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        PlayerListenerDefaults.b(this, i);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        PlayerListenerDefaults.c(this, commands);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        PlayerListenerDefaults.d(this, cueGroup);
    }

    @Override
    public final void onCues(List list) {
        PlayerListenerDefaults.e(this, list);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        PlayerListenerDefaults.f(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
        PlayerListenerDefaults.g(this, i, z);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        PlayerListenerDefaults.h(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        PlayerListenerDefaults.i(this, z);
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        PlayerListenerDefaults.j(this, z);
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        PlayerListenerDefaults.k(this, z);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        PlayerListenerDefaults.l(this, j);
    }

    @Override
    public final void onMediaItemTransition(@Nullable MediaItem mediaItem, int i) {
        PlayerListenerDefaults.m(this, mediaItem, i);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerListenerDefaults.n(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        PlayerListenerDefaults.o(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        PlayerListenerDefaults.p(this, z, i);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        PlayerListenerDefaults.q(this, playbackParameters);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
        PlayerListenerDefaults.s(this, i);
    }

    @Override
    public final void onPlayerErrorChanged(@Nullable PlaybackException playbackException) {
        PlayerListenerDefaults.u(this, playbackException);
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        PlayerListenerDefaults.v(this, z, i);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        PlayerListenerDefaults.w(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
        PlayerListenerDefaults.x(this, i);
    }

    @Override
    public final void onPositionDiscontinuity(
            Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerListenerDefaults.y(this, oldPosition, newPosition, reason);
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        PlayerListenerDefaults.A(this, i);
    }

    @Override
    public final void onSeekBackIncrementChanged(long j) {
        PlayerListenerDefaults.B(this, j);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long j) {
        PlayerListenerDefaults.C(this, j);
    }

    @Override
    public final void onSeekProcessed() {
        PlayerListenerDefaults.D(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        PlayerListenerDefaults.E(this, z);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        PlayerListenerDefaults.F(this, z);
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        PlayerListenerDefaults.G(this, i, i2);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        PlayerListenerDefaults.H(this, timeline, i);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        PlayerListenerDefaults.I(this, trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerListenerDefaults.J(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerListenerDefaults.K(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        PlayerListenerDefaults.L(this, volume);
    }

    /**
     * Lifecycle step from 1 to 10 as set by the methods above. 4 is never assigned here. Once 10
     * is set, no method here moves it elsewhere, and no further error reaches the controller.
     */
    public int state;
}
