/*
 * Plays local audio files through one Android MediaPlayer inside a bound service and reports
 * progress and requests to a client over a Messenger. Binding creates the player and starts a
 * ticker thread that runs about once a second; unbinding interrupts the ticker, stops and releases
 * the player. Clients drive playback through LocalBinder, whose methods call the private pause,
 * resume and stop helpers and keep the state field in step with MediaPlayer's lifecycle, because
 * MediaPlayer offers no query for its state. Playback starts asynchronously: playSong ends at
 * prepareAsync, and onPrepared starts the track. No message reaches a client until setMessenger
 * supplies one.
 */
package lanmevia.mb32.services.player;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import java.io.IOException;
import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxConstants.PlayerMessageId;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.PlayerControlBinder;

public class LocalMusicService extends Service implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    private MediaPlayer mediaPlayer = null;
    private LocalBinder binder;
    private ProgressTicker progressTicker = null;
    private Messenger clientMessenger = null;
    /**
     * Mirrors the MediaPlayer state machine by hand; UNDEFINED means no player exists, either
     * before onBind or after onUnbind.
     */
    private MediaPlayerState state = MediaPlayerState.LOCAL_PLAYER_STATE_UNDEFINED;
    //used in onPrepared
    private int seekSeconds = 0;
    //listenedSeconds counts how long has this song been listened to
    private int listenedSeconds = 0;

    /**
     * Lists the states in which MediaPlayer.stop() is a legal call; IDLE, INITIALIZED and
     * PREPARING are left out.
     */
    private boolean isPlayableState() {
        return state == MediaPlayerState.LOCAL_PLAYER_STATE_PREPARED
                || state == MediaPlayerState.LOCAL_PLAYER_STATE_PAUSED
                || state == MediaPlayerState.LOCAL_PLAYER_STATE_STARTED
                || state == MediaPlayerState.LOCAL_PLAYER_STATE_STOPPED
                || state == MediaPlayerState.LOCAL_PLAYER_STATE_COMPLETED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new player is built on each bind, and onUnbind releases it, so the two calls must come
        // in pairs.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        state = MediaPlayerState.LOCAL_PLAYER_STATE_IDLE;
        progressTicker = new ProgressTicker();
        progressTicker.start();
        binder = new LocalBinder();
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mediaPlayer != null) {
            progressTicker.interrupt();
            // Runs before reset so that the player is stopped from a legal state and the client is
            // told to close its local player view.
            stopPlayback();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            state = MediaPlayerState.LOCAL_PLAYER_STATE_UNDEFINED;
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = MediaPlayerState.LOCAL_PLAYER_STATE_COMPLETED;
        // Moves to the next track by asking the client for it rather than choosing one here; the
        // boolean false is sent as the message obj.
        sendMessage(PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal(), false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so the framework then calls
        // onCompletion and the client gets a play-next request.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = MediaPlayerState.LOCAL_PLAYER_STATE_PREPARED;
        // Resets the listening counter for each newly prepared track, so the 30-second listening
        // report in the ticker can fire again for it.
        listenedSeconds = 0;
        mediaPlayer.start();
        state = MediaPlayerState.LOCAL_PLAYER_STATE_STARTED;

        // These three messages carry no payload; they only ask the client to refresh its song
        // view, notification and local player view.
        sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
        sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), null);

        if (seekSeconds != 0) {
            // seekSeconds is held in seconds and MediaPlayer wants milliseconds, so a value of 5
            // becomes seekTo(5000).
            mediaPlayer.seekTo(seekSeconds * 1000);
        }
    }

    /**
     * Message ids are PlayerMessageId ordinals, so the client must decode them with the same enum
     * order. With no messenger set the call does nothing, a null payload leaves obj unset, and a
     * failed send is dropped.
     */
    private void sendMessage(int msgId, Object data) {
        if (clientMessenger != null) {
            Message message = Message.obtain(null, msgId);
            if (data != null) {
                message.obj = data;
            }
            try {
                clientMessenger.send(message);
            } catch (Exception ignore) {
            }
        }
    }

    private void pausePlayback() {
        // The state is not changed to PAUSED here, so after a pause it stays STARTED; callers and
        // the ticker use mediaPlayer.isPlaying() to tell the two apart.
        if (state == MediaPlayerState.LOCAL_PLAYER_STATE_STARTED ||
                state == MediaPlayerState.LOCAL_PLAYER_STATE_PAUSED) {
            mediaPlayer.pause();
            sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        }
    }

    private void resumePlayback() {
        if (!mediaPlayer.isPlaying()) {
            // Only a started or paused player can be restarted in place. From STOPPED, COMPLETED
            // or IDLE the track would need preparing again, so the client is asked to start
            // playback itself.
            if (state == MediaPlayerState.LOCAL_PLAYER_STATE_STARTED ||
                    state == MediaPlayerState.LOCAL_PLAYER_STATE_PAUSED) {
                mediaPlayer.start();
                sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
            } else {
                sendMessage(PlayerMessageId.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
            }
        }
    }

    final void stopPlayback() {
        // Resets the counter and sends the close message even when the player was not playable, so
        // the client view closes in every case.
        if (isPlayableState()) {
            mediaPlayer.stop();
            state = MediaPlayerState.LOCAL_PLAYER_STATE_STOPPED;
        }
        listenedSeconds = 0;
        Message message = Message.obtain(null, PlayerMessageId.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal());
        try {
            clientMessenger.send(message);
        } catch (Exception ignore) {
        }
    }

    /**
     * Runs on its own thread and reads state, mediaPlayer, clientMessenger and listenedSeconds,
     * which the binder methods change on other threads.
     */
    final class ProgressTicker extends Thread {
        public ProgressTicker() {
            super(new Runnable() {
                @Override
                public final void run() {
                    // Ticks about once per second while the service is bound. An exception in a
                    // tick is printed and the loop carries on; the loop ends when the thread is
                    // interrupted or when the player is playing but no client messenger is set.
                    while (true) {
                        try {
                            Thread.sleep(1000);
                            if (state == MediaPlayerState.LOCAL_PLAYER_STATE_PREPARED
                                    || state == MediaPlayerState.LOCAL_PLAYER_STATE_STARTED
                                    || state == MediaPlayerState.LOCAL_PLAYER_STATE_PAUSED) {
                                int progress = 0;
                                if (mediaPlayer != null) {
                                    // getCurrentPosition returns milliseconds, and that value is
                                    // sent as the time update's obj.
                                    progress = mediaPlayer.getCurrentPosition();
                                }
                                // Paused ticks send nothing and do not count as listening, because
                                // isPlaying() is false even though state may still read STARTED.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    if (clientMessenger == null) {
                                        break;
                                    }
                                    Message message = Message.obtain(null, PlayerMessageId.MSG_PLAYER_UPDATE_LOCAL_PLAYER_TIME.ordinal());
                                    message.obj = progress;
                                    try {
                                        clientMessenger.send(message);
                                    } catch (Exception ignore) {
                                    }
                                    // listenedSeconds goes up once per playing tick starting from
                                    // 0, so it equals 30 on the 31st playing tick, which sends one
                                    // listening report; it then becomes 31, so the report does not
                                    // repeat for that track.
                                    if (listenedSeconds == 30) {
                                        message = Message.obtain(null, PlayerMessageId.MSG_PLAYER_SEND_LISTENING.ordinal());
                                        try {
                                            clientMessenger.send(message);
                                        } catch (Exception ignore) {
                                        }
                                    }
                                    listenedSeconds++;
                                }
                            }

                        } catch (InterruptedException e) {
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    public final class LocalBinder extends PlayerControlBinder {
        @Override
        public final void playSong(SongItem songItem, MixerBoxMusicPlayerService.UserTriggerType triggerType) {
            try {
                //if it is currently playing something, stop it
                if (isPlayableState()) {
                    mediaPlayer.stop();
                    state = MediaPlayerState.LOCAL_PLAYER_STATE_STOPPED;
                }
                //reset the MediaPlayer to idle state
                mediaPlayer.reset();
                state = MediaPlayerState.LOCAL_PLAYER_STATE_IDLE;
                //set the path to the new song url
                if (state == MediaPlayerState.LOCAL_PLAYER_STATE_IDLE) {
                    mediaPlayer.setDataSource(songItem.path);
                    state = MediaPlayerState.LOCAL_PLAYER_STATE_INITIALIZED;
                }
                //prepare for playing
                if (state == MediaPlayerState.LOCAL_PLAYER_STATE_INITIALIZED) {
                    state = MediaPlayerState.LOCAL_PLAYER_STATE_PREPARING;
                    // Returns at once; the track starts in onPrepared, and isPlayingOrPreparing
                    // reports true in the meantime.
                    mediaPlayer.prepareAsync();
                } else {
                    MixerBoxUtils.showToast(LocalMusicService.this, getResources().getString(R.string.try_again_later), 0, new boolean[0]);
                }
            } catch (IOException e) {
                // Reached when setDataSource fails; state stays IDLE and the failing path is sent
                // so the client can report it.
                sendMessage(PlayerMessageId.MSG_PLAYER_PLAY_ERROR.ordinal(), songItem.path);
            }

        }

        @Override
        public final void play() {
            resumePlayback();
        }

        @Override
        public final void pause() {
            pausePlayback();
        }

        @Override
        public final void togglePlayPause() {
            // The player has no data source in UNDEFINED or IDLE, so toggling there only shows a
            // retry toast.
            if (!(state != MediaPlayerState.LOCAL_PLAYER_STATE_UNDEFINED && state != MediaPlayerState.LOCAL_PLAYER_STATE_IDLE)) {
                MixerBoxUtils.showToast(LocalMusicService.this, getResources().getString(R.string.try_again_later), 0, new boolean[0]);
            } else {
                if (mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    resumePlayback();
                }
                // Sent in addition to the refresh that pausePlayback or resumePlayback may already
                // send, so the client can receive it twice.
                sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
            }
        }

        @Override
        public final void stop() {
            stopPlayback();
        }

        @Override
        public final void seekTo(int i) {
            // The position is passed straight to MediaPlayer, so it is in milliseconds, unlike
            // seekSeconds.
            mediaPlayer.seekTo(i);
            if (state == MediaPlayerState.LOCAL_PLAYER_STATE_PREPARED ||
                    state == MediaPlayerState.LOCAL_PLAYER_STATE_STARTED ||
                    state == MediaPlayerState.LOCAL_PLAYER_STATE_PAUSED) {
                // Seeking in a prepared, started or paused state also starts playback, so a seek
                // while paused resumes the track.
                mediaPlayer.start();
                sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
                sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
                sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), null);
            }
        }

        @Override
        public final boolean isPlayingOrPreparing() {
            // Counting PREPARING lets a track that is still loading report as active before
            // isPlaying() turns true.
            return mediaPlayer.isPlaying() || state == MediaPlayerState.LOCAL_PLAYER_STATE_PREPARING;
        }

        @Override
        public final void syncPlayerStatus(boolean canPlayNext, boolean canPlayPrevious) {
            ArrayList<Boolean> status = new ArrayList<>();
            // The list order is fixed: index 0 holds canPlayNext and index 1 holds
            // canPlayPrevious, and the client must read them in that order.
            status.add(canPlayNext);
            status.add(canPlayPrevious);
            sendMessage(PlayerMessageId.MSG_PLAYER_SYNC_LOCAL_PLAYER_STATUS.ordinal(), status);
        }

        @Override
        public final void setMessenger(Messenger messenger) {
            // Replaces any earlier messenger; every later message, including the ticker's, goes to
            // the new one.
            clientMessenger = messenger;
        }
    }

    /**
     * Apart from UNDEFINED, the names follow MediaPlayer's documented lifecycle states, and the
     * code moves between them only through the assignments in this class.
     */
    enum MediaPlayerState {
        LOCAL_PLAYER_STATE_UNDEFINED,
        LOCAL_PLAYER_STATE_IDLE,
        LOCAL_PLAYER_STATE_INITIALIZED,
        LOCAL_PLAYER_STATE_PREPARING,
        LOCAL_PLAYER_STATE_PREPARED,
        LOCAL_PLAYER_STATE_STARTED,
        LOCAL_PLAYER_STATE_PAUSED,
        LOCAL_PLAYER_STATE_STOPPED,
        LOCAL_PLAYER_STATE_COMPLETED,
    }
}
