/*
 * Coordinates music playback as a foreground Android service that sits between activity clients
 * and two bound playback backends: WindowMusicService, which plays inside a loaded page, and
 * LocalMusicService, whose ExoPlayer plays MP3 and radio queues. The shared queue state
 * (songQueue, currentIndex, queueCursor, shuffleOrder) lives here, and currentService() picks the
 * active backend from musicSource, so setPlaylist has to run before playTrack, playNext or
 * playPrevious make sense. Backends and clients send Messages through serviceMessenger to
 * MessageHandler, which either acts on the shared state or relays to clientMessenger. When no
 * activity is attached and the lock-screen check is off, user actions instead launch MainPage with
 * a numeric playerAction code. Receivers registered in onCreate report screen, headset,
 * notification, dialog and network events through the listener methods, and playback changes are
 * mirrored into the media session, the foreground notification and the resume widget.
 */
package lanmevia.mb32.player;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import mb32r.musica.gratis.music.player.free.download.R;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.receivers.ConnectionChangeReceiver;
import lanmevia.mb32.receivers.EarphoneReceiver;
import lanmevia.mb32.receivers.NotificationPlayerReceiver;
import lanmevia.mb32.receivers.RemoteControlReceiver;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.receivers.SystemDialogReceiver;
import lanmevia.mb32.receivers.VolumeChangeReceiver;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.widget.ResumePlayWidget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddToPlaylistDialog;
import unnamed.AdConfig;
import unnamed.Analytics;
import unnamed.AnalyticsTracker;
import unnamed.ActivityTask;
import unnamed.DraritraManager2;
import unnamed.BundleUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.ConnectivityTask;
import unnamed.DescriptionCallback;
import unnamed.PodcastEpisodeTransferListener;
import unnamed.SongActionRunnable;
import unnamed.PlayerRecommendCallback;
import unnamed.JsonMapper;
import unnamed.ListeningSource;
import unnamed.LockScreenChecker;
import unnamed.MainThreadDispatcher;
import unnamed.LockScreenView;
import unnamed.MixerBoxApi;
import unnamed.NextPlaylistCallback;
import unnamed.RecommendedPlaylistCallback;
import unnamed.PopupDialogManager;
import unnamed.PreferenceCache;
import unnamed.RecentlyPlayedCarousels;
import unnamed.ActionRunnable3;
import unnamed.PlaybackTask;
import unnamed.ScrollToEpisodeTask;
import unnamed.ServiceTask;
import unnamed.PlayerQueueAdapter;
import unnamed.SortOrderUtils;

public class MixerBoxMusicPlayerService extends Service implements ScreenReceiver.ScreenListener, EarphoneReceiver.Listener, NotificationPlayerReceiver.PlayerListener, ConnectionChangeReceiver.ConnectionListener, SystemDialogReceiver.Listener {

    public static final int ZERO_PLACEHOLDER = 0;

    /**
     * Services related members
     */
    public final String sleepWorkTag = "sleepWork";

    /**
     * Plain Handler created in onCreate on the thread that creates the service; the screen
     * callbacks post their tasks to it rather than running them inline.
     */
    public Handler mainHandler;

    /**
     * Messenger of the attached activity client; sendToClient silently drops every message while
     * this is null, so nothing here depends on a client being present.
     */
    public Messenger clientMessenger;
    /**
     * Wraps messageHandler; created in onCreate and the address that backends and clients use to
     * reach this service.
     */
    public Messenger serviceMessenger;

    /**
     * Replaced by a fresh PlayerBinder on every onBind; the explore-recommendation request only
     * passes the playlist id when this is non-null.
     */
    public PlayerBinder playerBinder = null;
    /**
     * Connection used to bind LocalMusicService; onRebind creates a new one when
     * localConnectionState is still null.
     */
    public LocalServiceConnection localConnection = null;
    /**
     * Binder of the local backend, null until its connection is established; currentService()
     * returns it for both the MP3 and the radio source.
     */
    public LocalMusicService.LocalPlayerBinder localConnectionState = null;

    /**
     * Connection used to bind WindowMusicService; recreated by onRebind when windowConnectionState
     * is null.
     */
    public WindowServiceConnection windowConnection = null;
    /**
     * Binder of the window backend, null until connected; currentService() returns it for the
     * YOUTUBE source, and several paths call it without a null check.
     */
    public WindowMusicService.PlayerBinder windowConnectionState = null;

    /**
     * Results of the bindService calls in onCreate and onRebind; false means the system refused
     * the binding.
     */
    public boolean localBound = false;
    public boolean windowBound = false;

    /**
     * Lock-screen view created in onCreate; its showing flag decides whether URLs are confirmed
     * inside it and whether track titles are pushed to it on state changes.
     */
    public LockScreenView miniPlayer;

    /**
     * While true, onSystemDialogClosed leaves the window player where it is instead of sending it
     * to the background.
     */
    public boolean dialogSuppressed = false;

    /**
     * Player state holders
     */
    public ArrayList<Integer> shuffleOrder = null;

    /**
     * The queue every path indexes into; setPlaylist adopts the caller's list object, and the same
     * object is handed to the local backend as its playlist.
     */
    public ArrayList<SongItem> songQueue = new ArrayList<>();

    /**
     * Playlist the queue came from, or null for ad-hoc queues; many messages send its id, or null
     * when it is absent.
     */
    public PlaylistItem currentPlaylist = null;

    /**
     * Set by setHeartbeat; the notification only shows the pause button when this is true and the
     * backend also reports playing.
     */
    public boolean heartbeatActive = false;

    /**
     * Becomes true when a state change reports state 1 or when MSG_PLAYER_PREPARE_DONE carries
     * true; a later PREPARE_DONE with false clears it.
     */
    public boolean isPlaybackReady = false;

    /**
     * Index into songQueue of the current song; -1 or any value outside the list makes
     * currentSong() return null.
     */
    public int currentIndex = -1;
    /**
     * Position in play order: equal to currentIndex when shuffle is off, and an index into
     * shuffleOrder when shuffle is on.
     */
    public int queueCursor;

    /**
     * Ordinal of MusicSource that selects the backend in currentService(); any ordinal outside the
     * four values makes that method throw.
     */
    public int musicSource = MusicSource.MUSIC_SOURCE_UNDEFINED.ordinal();

    /**
     * Toggled by the shuffle and repeat request messages and reset to false whenever setPlaylist
     * switches away from the active backend.
     */
    public boolean shuffleEnabled = false;
    public boolean repeatEnabled = false;

    /**
     * Consecutive play errors; a report of state 1 resets it, and once it exceeds the queue size
     * the player is closed.
     */
    public int playErrorCount = 0;

    /**
     * True when the queue came from a playlist; it gates the playability update on first play and
     * the request for the next playlist when the queue wraps.
     */
    public boolean fromPlaylist = false;

    // Number of bound activity clients; 0 means no activity is attached
    public int activeClientCount = 0;

    /**
     * Last position pushed by remote time updates, in milliseconds; it feeds the media session
     * state and is saved as whole seconds into addedTime on close.
     */
    public long playbackPositionMs = 0L;

    public String pendingUrl = null;

    public boolean pendingFlag = false;

    /**
     * Updated by onScreenOff and onKeyguardChanged; starts as unknown until the first screen
     * broadcast arrives.
     */
    public AppUtils.ScreenState screenState = AppUtils.ScreenState.SCREEN_UNKNOWN;

    /**
     * False until one foreground start has succeeded; updateNotification uses it to choose between
     * startForeground with a placeholder and a plain notify.
     */
    public boolean notificationShown = false;

    /**
     * When false, updateNotification returns at once; the close action and a failed notification
     * clear it, and onCreate, onStartCommand and setPlaylist set it again.
     */
    public boolean notificationEnabled = true;

    /**
     * Receivers
     */
    public ScreenReceiver screenReceiver = null;
    public EarphoneReceiver earphoneReceiver = null;

    /**
     * Receiver for the system volume-changed broadcast, registered in onCreate and unregistered in
     * onDestroy.
     */
    public VolumeChangeReceiver volumeReceiver = null;

    /**
     * Media Session (lock screen control and earphone control)
     */
    public MediaSessionCompat mediaSession = null;
    /**
     * One builder reused for every playback state; builder fields persist between builds, so
     * actions set on one path remain on later builds.
     */
    public final PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();

    /**
     * Notification control
     */
    public NotificationPlayerReceiver notificationReceiver = null;
    /**
     * Reports ACTION_CLOSE_SYSTEM_DIALOGS to onSystemDialogClosed.
     */
    public SystemDialogReceiver systemDialogReceiver = null;

    /**
     * Connection status change receiver
     */
    public ConnectionChangeReceiver connectionReceiver = null;

    /**
     * Trackers
     */
    public String lastPlayedSongId = "";

    /**
     * restoreVolume writes this value back to the music stream without showing volume UI.
     */
    public int savedVolume = 0;

    /**
     * Collects the entry point, browsing page and flags reported in the Listening event, plus
     * per-song play counts for the window backend; playTrack sets its isActive flag.
     */
    public final ListeningSource listeningTracker = new ListeningSource();

    /**
     * Cleared by any notification action except MORE; when syncPendingState finds it set, it
     * clears it and resumes playback.
     */
    public boolean moreMenuOpen = false;

    /**
     * Cleared by every notification action other than MORE.
     */
    public boolean resumeAfterNetwork = false;

    /**
     * False after the screen turns off and true again on the next keyguard callback; media buttons
     * are ignored while it is false.
     */
    public boolean screenOn = true;

    /**
     * Headset-hook presses counted within the one-second window that ClickResetTask closes.
     */
    public int clickCount = 0;

    /**
     * Pauses playback when the phone starts ringing and resumes it when the call ends, but only
     * for calls that actually interrupted playback.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // Set only when this listener paused playback, so an idle state after a call that found
        // the player stopped does not start it.
        public boolean callActive = false;

        @Override
        public final void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (isCurrentServicePlaying()) {
                    callActive = true;
                    // A window player in the lock state is shrunk before pausing so the call
                    // screen is not covered by it.
                    if (currentService() == windowConnectionState && windowConnectionState != null) {
                        WindowMusicService windowService = windowConnectionState.windowService;
                        if (windowService.playerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                            windowService.shrinkPlayer();
                        }
                    }
                    pausePlayback();
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE && callActive) {
                // The flag is cleared before resuming so a second idle report does not resume
                // again.
                callActive = false;
                resumePlayback();
            }
            // The base implementation is still called after the pause or resume has been issued.
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * USER_TRIGGER_NO marks automatic transitions; playTrack stores whether the trigger differs
     * from it, and that flag is reported as isManual in the Listening event.
     */
    public enum PlayTrigger {
        USER_TRIGGER_NO,
        USER_TRIGGER_PLAY_SPEC,
        USER_TRIGGER_PLAY_NEXT,
        USER_TRIGGER_PLAY_PREV
    }

    /**
     * The ordinal is what musicSource stores; MP3 and RADIO both map to the local backend in
     * currentService().
     */
    public enum MusicSource {
        MUSIC_SOURCE_UNDEFINED,
        MUSIC_SOURCE_YOUTUBE,
        MUSIC_SOURCE_MP3,
        MUSIC_SOURCE_RADIO
    }

    /**
     * Receives every message sent through serviceMessenger and dispatches on msg.what; it holds
     * the service only weakly so queued messages do not keep it reachable.
     */
    public static final class MessageHandler extends Handler {
        /**
         * Read at the start of each message; if the service has been collected the message is
         * dropped.
         */
        public final WeakReference<MixerBoxMusicPlayerService> serviceRef;

        public MessageHandler(MixerBoxMusicPlayerService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public final void handleMessage(Message msg) {
            MixerBoxMusicPlayerService service = serviceRef.get();
            // Nothing below runs once the service is gone, so late messages after destruction are
            // harmless here.
            if (service == null) return;
            // Play error: for the window backend msg.obj carries the failing id, while the local
            // backend ignores it and uses the current queue song, which needs currentIndex to be
            // in range.
            if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_PLAY_ERROR.ordinal()) {
                String videoId = (String) msg.obj;
                // Radio streams get an extra toast because the error is the only sign a station
                // failed.
                if (service.currentService() == service.localConnectionState) {
                    if (service.musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                        MixerBoxUtils.showToastMessage(service, service.getString(R.string.radio_cannot_play), 0);
                    }
                    videoId = service.songQueue.get(service.currentIndex).youtubeId;
                }
                // Example with a queue of 3: errors 1 to 3 only mark songs, the fourth makes the
                // count 4, which exceeds 3, so the player closes, though the marking below still
                // runs.
                service.playErrorCount++;
                if (service.playErrorCount > service.songQueue.size()) {
                    service.closePlayer();
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.playlist_been_deleted), 1);
                }
                // Every queue entry sharing the failing id is marked, so duplicates of one video
                // all become unplayable.
                for (SongItem item : service.songQueue) {
                    if (item.youtubeId.equals(videoId)) {
                        item.setPlayable(false);
                    }
                }
                // The flag is persisted in the song table and then pushed to the client as an (id,
                // false) pair.
                service.markSongPlayable(videoId, false);

                Object[] objects = new Object[2];
                objects[0] = videoId;
                objects[1] = Boolean.FALSE;
                service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_PLAYABILITY.ordinal(), objects);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_PLAY_STATE_CHANGED.ordinal()) {
                // The int array is read by position: element 1 equal to 1 is treated as playing,
                // and element 0 equal to 1 with element 1 being 0 or 2 marks the widget as not
                // playing.
                int[] stateInfo = (int[]) msg.obj;
                // Any other combination leaves the widget untouched.
                if (stateInfo[0] == 1 && (stateInfo[1] == 0 || stateInfo[1] == 2)) {
                    service.updateWidgets(false);
                } else if (stateInfo[1] == 1) {
                    service.isPlaybackReady = true;
                    service.updateWidgets(true);
                }

                SongItem currentSong = service.currentSong();

                // Runs only the first time a playlist song reaches state 1: lastPlayedSongId
                // blocks repeats, so replaying the same song does not send the playable update
                // again.
                if (stateInfo[1] == 1 && currentSong != null
                        && !service.lastPlayedSongId.equals(currentSong.youtubeId) && service.fromPlaylist) {
                    service.markSongPlayable(currentSong.youtubeId, true);
                    Object[] objects = new Object[2];
                    objects[0] = currentSong.youtubeId;
                    objects[1] = Boolean.TRUE;
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_PLAYABILITY.ordinal(), objects);
                    // Recorded after the update so the next state-1 report for this song is
                    // skipped.
                    service.lastPlayedSongId = currentSong.youtubeId;
                }

                // States 1 and 2 refresh the client's song fragment; the mini player gets the
                // playing flag true only for state 1.
                if (stateInfo[1] == 2 || stateInfo[1] == 1) {
                    service.sendToClient(
                            AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(),
                            service.currentPlaylist != null ? service.currentPlaylist.id : null);
                    // The title is pushed only while the lock-screen view is visible.
                    if (currentSong != null && service.miniPlayer != null && service.miniPlayer.showing) {
                        boolean state = (stateInfo[1] == 1);
                        service.miniPlayer.showTrack(currentSong.getName(), state);
                    }
                }

                // A successful play report ends the error streak used by the close and skip
                // checks.
                if (stateInfo[1] == 1) {
                    service.playErrorCount = 0;
                }

                // Every state report, whatever its values, also refreshes the notification.
                service.updateNotification();

            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PAUSE.ordinal()) {
                service.togglePlayback();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal()) {
                // msg.obj must be a non-null Boolean telling whether the user asked for the skip.
                boolean byUser = (Boolean) msg.obj;

                // With as many errors as songs, every song has failed in a row, so skipping is
                // refused and only the toast is shown.
                if (service.playErrorCount >= service.songQueue.size()) {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.playlist_been_deleted), 1);
                } else {
                    // Offline with the window backend, advancing would fail, so the current song
                    // is replayed instead of moving on.
                    if (!MixerBoxApi.isNetworkAvailable(service)
                            && service.currentService() == service.windowConnectionState
                            && service.windowConnectionState != null) {
                        // The hint preference defaults to true and is set false after the first
                        // display, so the popup and minimise happen once per install.
                        if (PreferenceCache.getBoolean(service, "shownonetworkrepeathint", true)) {
                            PopupDialogManager.enqueue(service, PopupDialogManager.DialogType.DIALOG_NO_NETWORK_REPEAT_HINT, 32, null);
                            PopupDialogManager.showNext(service, 32, false);
                            PreferenceCache.putBoolean(service, "shownonetworkrepeathint", false);
                            service.windowConnectionState.minimize();
                        }
                        // The replay happens whether or not the hint was shown.
                        if (service.currentService() != null) service.currentService().replay();
                    } else {
                        service.playNext(byUser);
                    }
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal()) {
                boolean byUser = (Boolean) msg.obj;

                service.playPrevious(byUser);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal()) {
                // The new shuffle flag and the unchanged repeat flag are pushed together to the
                // backend.
                service.shuffleEnabled = !service.shuffleEnabled;

                if (service.currentService() != null) service.currentService().setRepeatState(service.shuffleEnabled, service.repeatEnabled);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal()) {
                service.repeatEnabled = !service.repeatEnabled;

                // The toast text depends on the new repeat flag; with the repeat-playlists
                // preference on and a playlist queue, turning repeat off shows the playlist hint
                // instead of the plain message.
                boolean repeatPlaylistHint = PreferenceCache.getBoolean(service, "turnonrepeatplaylists", false);
                if (repeatPlaylistHint && service.fromPlaylist) {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(service.repeatEnabled ? R.string.repeat_song : R.string.repeat_playlists_hint), 1);
                } else {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(service.repeatEnabled ? R.string.repeat_song : R.string.repeat_playlist), 1);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_ADD_SONG.ordinal()) {
                // Add current song: logged in (preference default true) shows the dialog from the
                // service itself; otherwise the app is opened or the client is asked.
                SongItem item = service.currentSong();
                if (item != null) {
                    // The login check comes first, so client presence only matters for users who
                    // are not logged in.
                    if (PreferenceCache.getBoolean(service, "islogin", true)) {
                        new AddToPlaylistDialog(service, item, AppUtils.SongSource.PLAYER_PLAYING, false).showDialog();
                    } else if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                        // With no client and no active lock-screen check, the window is minimised
                        // and MainPage is launched with playerAction 1 and the song.
                        service.windowConnectionState.minimize();

                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);

                        Intent intent = new Intent();
                        intent.setClass(service, MainPage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putInt("playerAction", 1);
                        bundle.putParcelable("song", item);
                        intent.putExtras(bundle);

                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                    } else {
                        // A bound client or active lock screen handles the add itself.
                        service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_ADD_SONG.ordinal(), item);
                    }
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_ADD_SPECIFIC_SONG.ordinal()) {
                // msg.obj is the queue position of the song to add.
                int queuePosition = (Integer) msg.obj;

                // Out-of-range positions, including negatives, show a retry toast and stop here.
                if (queuePosition < 0 || queuePosition >= service.songQueue.size()) {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.try_again_later), 1);
                    return;
                }

                SongItem item = service.songQueue.get(queuePosition);
                // A null entry in the queue is ignored silently.
                if (item == null) {
                    return;
                }

                // Logged-in users get the dialog straight away with the queue as the song source.
                if (PreferenceCache.getBoolean(service, "islogin", true)) {
                    new AddToPlaylistDialog(service, item, AppUtils.SongSource.PLAYER_QUEUE, false).showDialog();
                } else {
                    // Here the window is minimised before the client check, so
                    // windowConnectionState must already be bound on this path.
                    service.windowConnectionState.minimize();

                    // No client and no lock screen: open MainPage with playerAction 1, the same
                    // code as adding the current song.
                    if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);

                        Intent intent = new Intent();
                        intent.setClass(service, MainPage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putInt("playerAction", 1);
                        bundle.putParcelable("song", item);
                        intent.putExtras(bundle);

                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                    } else {
                        // A client receives a distinct message so it can tell a queue pick from
                        // the current song.
                        service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_ADD_SPECIFIC_SONG_ACTIVITY.ordinal(), item);
                    }
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_SHARE_SONG.ordinal()) {
                // Share: needs a current song, otherwise the message is ignored.
                SongItem item = service.currentSong();
                if (item != null) {
                    // Without a client the app opens with playerAction 2 and both song and
                    // playlist; the playlist may be null.
                    if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);

                        Intent intent = new Intent();
                        intent.setClass(service, MainPage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        bundle.putInt("playerAction", 2);
                        bundle.putParcelable("song", item);
                        bundle.putParcelable("playlist", service.currentPlaylist);
                        intent.putExtras(bundle);

                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                    } else {
                        // The client receives a two-element list: the song first, then the
                        // playlist, which may be null.
                        ArrayList<Parcelable> dataRequest = new ArrayList<>();
                        dataRequest.add(item);
                        dataRequest.add(service.currentPlaylist);
                        service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_SHARE_SONG.ordinal(), dataRequest);
                    }
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal()) {
                // A backend reports the index it moved to; only currentIndex changes, queueCursor
                // is left for playNext and playPrevious to resync.
                service.currentIndex = (Integer) msg.obj;
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_SPECIFIC.ordinal()) {
                // Valid indexes move currentIndex and start that song as a user pick; invalid ones
                // only show the retry toast.
                int index = (Integer) msg.obj;
                if (index >= 0) {
                    if (index < service.songQueue.size()) {
                        // Direct assignment without touching queueCursor; with shuffle off
                        // playNext resyncs the cursor from it.
                        service.currentIndex = index;

                        service.playTrack(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
                    } else {
                        MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.try_again_later), 1);
                    }
                } else {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.try_again_later), 1);
                }
                // The request is echoed back to the client whether or not the index was valid.
                service.sendToClient(msg.what, msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal()) {
                // The fragment is refreshed with the playlist id before closing, and closePlayer
                // then sends a second refresh with null.
                service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.currentPlaylist == null ? null : service.currentPlaylist.id);

                service.closePlayer();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_STOP_WINDOW_SERVICE.ordinal()) {
                service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.currentPlaylist == null ? null : service.currentPlaylist.id);

                // Only when the window backend is the active one does this run the full close
                // sequence; otherwise the window backend is stopped quietly and nothing else
                // changes.
                if (service.currentService() == service.windowConnectionState) {
                    // Same steps as closePlayer without its recommendation request and without
                    // going through currentService().
                    service.windowConnectionState.stop();

                    // Clearing the heartbeat makes later notifications show the play button.
                    service.setHeartbeat(false);

                    // Resume info is only built when there is a playlist and a valid index;
                    // otherwise the client receives null.
                    SongItem currentSong = null;
                    if (service.songQueue != null
                            && service.currentIndex >= 0 && service.currentIndex < service.songQueue.size()
                            && service.currentPlaylist != null) {
                        currentSong = service.songQueue.get(service.currentIndex);
                        // Window playback stores the position in whole seconds, e.g. 93500 ms
                        // becomes 93; other backends store -1.
                        if (service.currentService() != null
                                && service.currentService() == service.windowConnectionState)
                            currentSong.addedTime = service.playbackPositionMs / 1000L;
                        else
                            currentSong.addedTime = -1L;
                        if (service.currentPlaylist != null)
                            currentSong.setPlaylistId(service.currentPlaylist.id);
                    }

                    // The three client messages are sent in a fixed order: resume info refresh,
                    // fragment cleared, then the closed song.
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal(), null);
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_ON_USER_CLOSE_PLAYER.ordinal(), currentSong);

                    service.updateNotification();
                } else {
                    // Stopping the window service here leaves the local backend and the
                    // notification untouched.
                    service.windowConnectionState.stop();
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal()) {
                // Local player refresh applies only to MP3 and radio songs; other sources are
                // ignored.
                boolean playing = service.isCurrentServicePlaying();
                SongItem currentSong = service.currentSong();
                // miniPlayer is used without a null check, relying on onCreate having created it.
                if (currentSong != null && (service.musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal()
                        || service.musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal())) {
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), service.currentSong().getName());
                    // The mini player title follows the backend's current playing flag.
                    service.miniPlayer.showTrack(currentSong.getName(), playing);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal()) {
                // Pure refresh: the client receives the current playlist id, or null without a
                // playlist.
                service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.currentPlaylist == null ? null : service.currentPlaylist.id);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal()) {
                // msg.obj is the URL to open.
                String url = (String) msg.obj;

                // With the lock-screen view visible, the URL is shown there for confirmation
                // instead of leaving the screen.
                if (service.miniPlayer != null
                        && service.miniPlayer.showing) {
                    // Kept in the view so a later confirmation can open it.
                    service.miniPlayer.pendingTitle = url;

                    service.miniPlayer.confirmArea.setVisibility(View.VISIBLE);
                    // Removing the pending hide first restarts the 3000 ms timer, so a second URL
                    // keeps the area visible for a full three seconds.
                    service.miniPlayer.confirmArea.removeCallbacks(service.miniPlayer.hideConfirmTask);
                    service.miniPlayer.confirmArea.postDelayed(service.miniPlayer.hideConfirmTask, 3000L);
                    service.miniPlayer.confirmText.setText(service.miniPlayer.context.getString(R.string.dialog_redirect) + "\n" + url);
                } else {
                    // Without the view the app opens directly with playerAction 3 and the URL.
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);

                    Intent intent = new Intent();
                    intent.setClass(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle bundle = new Bundle();
                    bundle.putInt("playerAction", 3);
                    bundle.putString("url", url);
                    intent.putExtras(bundle);

                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal()) {
                // The loading toast is shown in both branches, even when the client handles the
                // request.
                MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);
                // No client: launch MainPage with playerAction 4 and the playlist, which may be
                // null.
                if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                    Intent intent = new Intent();
                    intent.setClass(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // BundleUtils.bundleInt produces a bundle already holding the playerAction
                    // value.
                    Bundle bundle = BundleUtils.bundleInt("playerAction", 4);
                    bundle.putParcelable("playlist", service.currentPlaylist);
                    intent.putExtras(bundle);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                } else {
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal(), service.currentPlaylist);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal()) {
                // toArray fills a Parcelable array of exactly the queue size for the activity
                // bundle.
                Parcelable[] array = new Parcelable[service.songQueue.size()];
                array = service.songQueue.toArray(array);

                // No client: open MainPage with playerAction 5 and the array.
                if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                    MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);

                    Intent intent = new Intent();
                    intent.setClass(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle bundle = BundleUtils.bundleInt("playerAction", 5);
                    bundle.putParcelableArray("songs", array);
                    intent.putExtras(bundle);

                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                } else {
                    // A client receives the live queue list itself, not the array copy.
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal(), service.songQueue);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal()) {
                // Plays whatever currentIndex already points at as a user pick.
                service.playTrack(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_RESUME_VOLUME.ordinal()) {
                // Writes savedVolume back to the music stream.
                service.restoreVolume();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_CUE.ordinal()) {
                // Loads the current song into the window backend without starting it.
                service.cueSong();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_SEND_LISTENING.ordinal()) {
                // Listening report: needs a current song, then counts the play, builds the event
                // payload and sends it.
                SongItem currentSong = service.currentSong();
                if (currentSong != null) {
                    PlaylistItem currentPlaylist = service.currentPlaylist;
                    // Foreground means at least one activity client is bound.
                    boolean isForeground = service.activeClientCount > 0;
                    // Only plays on the window backend are counted per id; local plays skip the
                    // counter.
                    boolean isPlayingYouTube = service.currentService() == service.windowConnectionState;
                    ListeningSource tracker = service.listeningTracker;
                    String youtubeId = currentSong.youtubeId;
                    // Example: first play of an id stores count 1; the next reported play replaces
                    // it with a new entry holding count 2.
                    if (isPlayingYouTube && youtubeId != null) {
                        HashMap<String, ListeningSource.PlayCount> playCounts = tracker.playCounts;
                        playCounts.put(youtubeId,
                                playCounts.containsKey(youtubeId)
                                        ? new ListeningSource.PlayCount(currentSong, playCounts.get(youtubeId).count + 1)
                                        : new ListeningSource.PlayCount(currentSong, 1));
                    }
                    String songId = currentSong.songId;
                    // Without a playlist the id is reported as "0" and the owner as empty, which
                    // then leaves ownerId out.
                    String playlistId = currentPlaylist == null ? "0" : currentPlaylist.id;
                    String ownerId = currentPlaylist == null ? "" : currentPlaylist.ownerId;
                    String typeString;
                    // Maps the entry point that started playback to the type string sent with the
                    // event.
                    switch (tracker.listeningEntry) {
                        case LISTENING_ENTRY_MY_PLAYLIST:
                            typeString = "MyPlaylist";
                            break;
                        case LISTENING_ENTRY_MY_SUBSCRIPTION:
                            typeString = "MySubscriptions";
                            break;
                        case LISTENING_ENTRY_HISTORY:
                            typeString = "History";
                            break;
                        case LISTENING_ENTRY_MP3:
                            typeString = "MP3";
                            break;
                        case LISTENING_ENTRY_ARTIST_RADIO:
                            typeString = "ArtistRadio";
                            break;
                        case LISTENING_ENTRY_ARTIST_ALBUM:
                            typeString = "ArtistAlbum";
                            break;
                        case LISTENING_ENTRY_ARTIST_PLAYLIST:
                            typeString = "ArtistPlaylist";
                            break;
                        case LISTENING_ENTRY_ARTIST_MUSIC:
                            typeString = "ArtistMusic";
                            break;
                        case LISTENING_ENTRY_SEARCH_MUSIC:
                            typeString = "SearchMusic";
                            break;
                        case LISTENING_ENTRY_SEARCH_ALBUM:
                            typeString = "SearchAlbum";
                            break;
                        case LISTENING_ENTRY_SEARCH_PLAYLIST:
                            typeString = "SearchPlaylist";
                            break;
                        case LISTENING_ENTRY_SEARCH_MIX:
                            typeString = "SearchMix";
                            break;
                        case LISTENING_ENTRY_FOR_YOU_MUSIC:
                            typeString = "ForYouMusic";
                            break;
                        case LISTENING_ENTRY_FOR_YOU_PLAYLIST:
                            typeString = "ForYouPlaylist";
                            break;
                        case LISTENING_ENTRY_GENRE_RADIO:
                            typeString = "GenreRadio";
                            break;
                        case LISTENING_ENTRY_GENRE_PLAYLIST:
                            typeString = "GenrePlaylist";
                            break;
                        case LISTENING_ENTRY_DISCOVER_PLAYLIST:
                            typeString = "DiscoverPlaylist";
                            break;
                        case LISTENING_ENTRY_URL:
                            typeString = "Url";
                            break;
                        case LISTENING_ENTRY_PUSH:
                            typeString = "Push";
                            break;
                        case LISTENING_ENTRY_CONTINUE_PLAY:
                            typeString = "ContinuePlay";
                            break;
                        case LISTENING_ENTRY_WIDGET:
                            typeString = "Widget";
                            break;
                        case LISTENING_ENTRY_RADIO_STATION:
                            typeString = "RadioStation";
                            break;
                        case LISTENING_ENTRY_SEARCHONBOARDING:
                            typeString = "SearchOnBoarding";
                            break;
                        case LISTENING_ENTRY_ADDSONGPAGE:
                            typeString = "AddSongPage";
                            break;
                        case LISTENING_ENTRY_SOCIAL_FEED:
                            typeString = "SocialFeed";
                            break;
                        case LISTENING_ENTRY_PODCAST:
                            typeString = "podcast";
                            break;
                        case LISTENING_ENTRY_SEARCH_PODCAST:
                            typeString = "searchPocast";
                            break;
                        // Entry points not listed above are reported as "Others".
                        default:
                            typeString = "Others";
                            break;
                    }
                    // The enum constant name of the browsing page is sent as is.
                    String page = tracker.browsingPage.name();
                    boolean isCarMode = tracker.isFlagged;
                    boolean isManual = tracker.isActive;
                    // An empty user id is treated as logged out and leaves userId out of the
                    // payload.
                    String userId = PreferenceCache.getString(service, "userid", "");
                    // String values are URL-encoded as UTF-8; an exception at any put skips the
                    // remaining fields in this block, and the event is still tracked below.
                    JSONObject postJson = new JSONObject();
                    try {
                        postJson.put("ytId", URLEncoder.encode(youtubeId, "utf-8"));
                        // Empty owner and song ids are omitted rather than sent as empty strings.
                        if (!ownerId.equals("")) {
                            postJson.put("ownerId", URLEncoder.encode(ownerId, "utf-8"));
                        }
                        if (!songId.equals("")) {
                            postJson.put("musicId", URLEncoder.encode(songId, "utf-8"));
                        }
                        postJson.put("playlistId", URLEncoder.encode(playlistId, "utf-8"));
                        if (!userId.equals("")) {
                            postJson.put("userId", URLEncoder.encode(userId, "utf-8"));
                        }
                        postJson.put("isForeground", isForeground);
                        postJson.put("type", typeString);
                        postJson.put("page", page);
                        postJson.put("isCarMode", isCarMode);
                        postJson.put("isManual", isManual);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Orientation sits in its own try so it is added even if the block above
                    // failed; anything but landscape counts as portrait.
                    try {
                        postJson.put("portrait", service.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A second event with the song's JSON is fired only when the config flag is
                    // on; MP3 entries are labelled local and everything else youtube, and errors
                    // are ignored.
                    if (AdConfig.getInstance().getAcpsv2Enable()) {
                        try {
                            JSONObject songPojo = new JSONObject();
                            songPojo.put("type", typeString.equals("MP3") ? "local" : "youtube");
                            songPojo.put("info", JsonMapper.instance.toJson(currentSong));
                            Analytics.triggerEvent("Listening", songPojo);
                        } catch (Exception e) {
                        }
                    }

                    // The main Listening event is tracked whether or not the optional event above
                    // was sent.
                    MixerBoxUtils.trackEvent(service, "Listening", postJson);

                    // The client trace message differs by backend: window plays and local plays
                    // use separate message ids.
                    int messageId = (service.currentService() == service.windowConnectionState) ?
                            AppUtils.PlayerMessage.MSG_PLAYER_SEND_YT_LISTENING_TRACE.ordinal() :
                            AppUtils.PlayerMessage.MSG_PLAYER_SEND_MP3_LISTENING_TRACE.ordinal();

                    String artistName = currentSong.artist;
                    // The trace carries only the artist name and is skipped when the song has
                    // none.
                    if (artistName != null) {
                        service.sendToClient(messageId, artistName);
                    }
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal()) {
                // Lets backends request a notification refresh through the handler.
                service.updateNotification();
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER_TIME.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_FAST_BROWSE_STATE.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CHECK_ACHIEVEMENT.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CHECK_PC_MISSION.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_STATE_CHANGED.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_BLACK_STATUS_BAR.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER_BUTTON_STATE.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_DESTROY_DIALOG.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_SHOW_PLAYLIST_BADGE.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_IMPORT_YOUTUBE.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_BIND_CONTROLLER_VIEW.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_LOADING.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_ONBOARDING_DISMISSED.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_CHANGE_ORIENTATION.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_SHOW_NATIVE_FULL_AD.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_SHOW_FOLLOW_PODCAST_HINT.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_SHOW_EPISODE_IAA.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_OVERLAY_PERMISSION.ordinal()) {
                // These messages are relayed to the client unchanged; the service keeps no state
                // for them.
                service.sendToClient(msg.what, msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_SHOW_PROGRESS_DIALOG.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_HIDE_PROGRESS_DIALOG.ordinal()) {
                // Progress dialogs are relayed only while a radio station is the source and
                // dropped for other sources.
                if (service.musicSource == AppUtils.MusicSource.MUSIC_SOURCE_RADIO.ordinal())
                    service.sendToClient(msg.what, msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_ACTIVITY_SIMULATE_HOME_PRESSED.ordinal()) {
                // Only forwarded when there is a client or an active lock screen to act on it.
                if (service.activeClientCount > 0 || LockScreenChecker.isActive(service)) {
                    service.sendToClient(AppUtils.PlayerMessage.MSG_ACTIVITY_SIMULATE_HOME_PRESSED.ordinal(), null);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_EXPLORE.ordinal()) {
                // Recommendations need the window backend and a current song; the response goes to
                // a callback bound to the window service.
                if (service.currentService() == service.windowConnectionState
                        && service.windowConnectionState != null
                        && service.currentSong() != null) {
                    WindowMusicService windowService = service.windowConnectionState.windowService;
                    // The playlist id is added only when a binder exists and a playlist is set;
                    // otherwise the request uses the song id alone.
                    if (service.playerBinder != null && service.currentPlaylist != null) {
                        String youtubeId = service.currentSong().youtubeId;
                        String playlistId = service.currentPlaylist.id;
                        MixerBoxApi.enqueue(MixerBoxApi.recommendRequest(youtubeId, playlistId), new PlayerRecommendCallback(windowService, windowService));
                    } else {
                        String youtubeId = service.currentSong().youtubeId;
                        MixerBoxApi.enqueue(MixerBoxApi.recommendRequest(youtubeId, null), new PlayerRecommendCallback(windowService, windowService));
                    }
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_DESCRIPTION.ordinal()) {
                if (service.currentService() == service.windowConnectionState
                        && service.windowConnectionState != null
                        && service.currentSong() != null) {
                    WindowMusicService windowService = service.windowConnectionState.windowService;
                    // Uses the window service's own current song id, not the queue entry at
                    // currentIndex.
                    MixerBoxApi.enqueue(MixerBoxApi.descriptionRequest(windowService.currentSong.youtubeId), new DescriptionCallback(windowService, windowService));
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_DJ.ordinal()) {
                // No client: the DJ JSON is passed as a string with playerAction 10; with a
                // client, the JSON object is forwarded as is.
                if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                    JSONObject json = (JSONObject) msg.obj;
                    Intent intent = new Intent();
                    intent.setClass(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = BundleUtils.bundleInt("playerAction", 10);
                    // msg.obj must be a JSONObject here.
                    bundle.putString("djJson", json.toString());
                    intent.putExtras(bundle);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
                } else {
                    service.sendToClient(msg.what, msg.obj);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_PLAYLIST.ordinal()) {
                // The static helpers below receive the service explicitly because this handler is
                // a static class.
                MixerBoxMusicPlayerService.openExplorePlaylist(service, msg.what, msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_CLICK_EXPLORE_MUSIC.ordinal()) {
                MixerBoxMusicPlayerService.playExploreMusic(service, (JSONObject) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal()) {
                MixerBoxMusicPlayerService.likeSong(service, (Boolean) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal()) {
                MixerBoxMusicPlayerService.likeSpecificSong(service, (Integer) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_ADD_TO_YOUTUBE.ordinal()) {
                SongItem currentSong = service.currentSong();
                // Only forwarded when there is a current song and something to show it to;
                // otherwise ignored.
                if (currentSong != null && (service.activeClientCount > 0 || LockScreenChecker.isActive(service))) {
                    service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_ADD_TO_YOUTUBE.ordinal(), currentSong);
                }
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal()) {
                // msg.obj must be a non-null Boolean.
                service.isPlaybackReady = (Boolean) msg.obj;
            } else if (msg.what == AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_HAS_CHANGED_SONG.ordinal()) {
                MixerBoxMusicPlayerService.onLocalSongChanged(service, (Integer) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_TIME.ordinal()) {
                // The Integer payload is whole seconds of playback position.
                MixerBoxMusicPlayerService.onRemoteTimeUpdate(service, ((Integer) msg.obj).intValue());
            } else if (msg.what == AppUtils.PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal()) {
                // Reflects the remote play flag in the media session state.
                service.updatePlaybackState((Boolean) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_SHOW.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_PRELOAD.ordinal()
                    || msg.what == AppUtils.PlayerMessage.MSG_PLAYER_PODCAST_MEMBERSHIP_PROMOTE_IMAGE_RESET.ordinal()) {
                service.sendToClient(msg.what, msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_HEARTBEAT.ordinal() || msg.what == AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_HEARTBEAT.ordinal()) {
                // Heartbeat messages stamp the listening duration onto the current queue song and
                // forward it to the client under the same message id.
                MixerBoxMusicPlayerService.sendSongWithIndex(service, msg.what, (Integer) msg.obj);
            } else if (msg.what == AppUtils.PlayerMessage.MSG_PLAYER_LISTENING_DURATION.ordinal() || msg.what == AppUtils.PlayerMessage.MSG_LOCAL_PLAYER_LISTENING_DURATION.ordinal()) {
                // Listening duration only updates the current song; nothing is sent.
                MixerBoxMusicPlayerService.updateListeningDuration(service, (Integer) msg.obj);
            }
        }

        /**
         * Logs the call and starts the activity from the service context; a null intent is
         * ignored. Callers add FLAG_ACTIVITY_NEW_TASK because a service has no task of its own.
         */
        public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) return;
            context.startActivity(intent);
        }
    }

    /**
     * Built during field initialisation, before onCreate, so serviceMessenger can wrap it as soon
     * as onCreate runs.
     */
    public final MessageHandler messageHandler = new MessageHandler(this);

    /**
     * Task definitions
     */
    public final ActivityTask resumeSaver = new ActivityTask(this, 11);
    /**
     * Posted to the main thread each time the local backend reports a new song.
     */
    public final ActionRunnable3 recentlyPlayedUpdater = new ActionRunnable3(this, 2);
    /**
     * A java.util.Timer runs ClickResetTask on its own thread; the task reaches the service only
     * by sending messages to messageHandler.
     */
    public final Timer clickTimer = new Timer();

    /**
     * With a client or lock screen the playlist JSON is relayed; otherwise it is parsed into a
     * PlaylistItem and MainPage opens with playerAction 9.
     */
    public static void openExplorePlaylist(MixerBoxMusicPlayerService service, int msg, Object obj) {
        if (service.activeClientCount > 0 || LockScreenChecker.isActive(service)) {
            service.sendToClient(msg, obj);
        } else {
            // obj must be a JSONObject on this path; the client path passes it untouched.
            JSONObject playlistJson = (JSONObject) obj;
            PlaylistItem playlist = new PlaylistItem(playlistJson);

            Intent intent = new Intent();
            intent.setClass(service, MainPage.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Bundle bundle = new Bundle();
            bundle.putInt("playerAction", 9);
            bundle.putParcelable("playlist", playlist);
            intent.putExtras(bundle);

            MixerBoxMusicPlayerService.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
        }
    }

    /**
     * Replaces the whole queue with one song from the JSON, plays it as a user pick and optionally
     * fetches a recommended next playlist.
     */
    public static void playExploreMusic(MixerBoxMusicPlayerService service, JSONObject json) {
        SongItem item = new SongItem(json);
        // One-song queue with no playlist, window source, not from a playlist; arranging a single
        // item leaves it at index 0.
        service.setPlaylist(new ArrayList<>(Collections.singletonList(item)), null, 0, AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), false, true);
        service.playTrack(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);
        try {
            // The key is optional: a missing or null value, or an empty id, skips the request.
            if (!json.isNull("recommendedNextPlaylist")) {
                String playlistId = json.getString("recommendedNextPlaylist");
                // The impression is tracked before the playlist request is sent.
                if (!playlistId.isEmpty()) {
                    MixerBoxUtils.trackEvent(service, "ShowRecommendedNext", null);
                    MixerBoxApi.enqueue(MixerBoxApi.playlistRequest(playlistId), new RecommendedPlaylistCallback(service, playlistId));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * currentState is whether the song is liked right now: false sends a like, true an unlike;
     * with no client the app opens with playerAction 8 and the flag.
     */
    public static void likeSong(MixerBoxMusicPlayerService service, boolean currentState) {
        SongItem currentSong = service.currentSong();
        if (currentSong != null) {
            // No client and no lock screen: the activity performs the toggle, so the flag travels
            // in the bundle.
            if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);

                Intent intent = new Intent();
                intent.setClass(service, MainPage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle bundle = new Bundle();
                bundle.putInt("playerAction", 8);
                bundle.putParcelable("song", currentSong);
                bundle.putBoolean("isLikeSongNow", currentState);
                intent.putExtras(bundle);

                MixerBoxMusicPlayerService.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
            } else if (!currentState) {
                // Not liked yet, so the client is asked to like it.
                service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal(), currentSong);
            } else {
                service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UNLIKE_SONG.ordinal(), currentSong);
            }
        }
    }

    /**
     * position must index songQueue; there is no bounds check, so an out-of-range value throws
     * before anything is sent.
     */
    public static void likeSpecificSong(MixerBoxMusicPlayerService service, int position) {
        // The window is minimised first, so this path needs windowConnectionState bound.
        service.windowConnectionState.minimize();

        // Unlike likeSong, no like state is passed; the receiver decides.
        SongItem item = service.songQueue.get(position);
        if (item != null) {
            if (service.activeClientCount <= 0 && !LockScreenChecker.isActive(service)) {
                MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), 0);

                Intent intent = new Intent();
                intent.setClass(service, MainPage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Bundle bundle = new Bundle();
                bundle.putInt("playerAction", 8);
                bundle.putParcelable("song", item);
                intent.putExtras(bundle);

                MixerBoxMusicPlayerService.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(service, intent);
            } else {
                service.sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal(), item);
            }
        }
    }

    /**
     * The local backend moved to another queue entry: metadata is refreshed and the
     * recently-played records are updated; invalid indexes are ignored.
     */
    public static void onLocalSongChanged(MixerBoxMusicPlayerService service, int index) {
        if (index >= 0 && index < service.songQueue.size()) {
            service.currentIndex = index;
            SongItem song = service.songQueue.get(index);
            // Podcast episodes show their show name as the artist; everything else uses a fixed
            // string resource.
            String artist = song.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()
                    ? song.podcastName
                    : service.getResources().getString(R.string.player_note_str_2);
            // duration must be a whole number of seconds here; unlike setPlaylist, the parse is
            // not wrapped.
            service.updateMediaMetadata(song.getName(), artist, Integer.parseInt(song.duration), song.thumbnailUrl);
            // The recently-played update runs on the main thread, then the client is told an
            // episode was played.
            MainThreadDispatcher.post(service.recentlyPlayedUpdater);
            service.sendToClient(AppUtils.PlayerMessage.MSG_UPDATE_RECENTLY_PLAYED_EPISODE.ordinal(), null);
        }
    }

    /**
     * Converts the reported seconds to milliseconds and republishes the session state as playing
     * at that position.
     */
    public static void onRemoteTimeUpdate(MixerBoxMusicPlayerService service, long totalSeconds) {
        // Example: 75 seconds becomes 75000 ms, which is also kept in playbackPositionMs for the
        // next state update and for resume info.
        long positionMs = totalSeconds * 1000L;
        service.playbackPositionMs = positionMs;
        if (service.mediaSession != null) {
            // On API 33 and later the available actions are set explicitly along with the state.
            if (Build.VERSION.SDK_INT >= 33) {
                service.playbackStateBuilder
                        .setActions(PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                        .setState(PlaybackStateCompat.STATE_PLAYING, positionMs, 1.0f);
            } else {
                service.playbackStateBuilder
                        .setState(PlaybackStateCompat.STATE_PLAYING, positionMs, 1.0f);
            }
            // Skipped entirely without a session; the position is still stored above.
            service.mediaSession.setPlaybackState(service.playbackStateBuilder.build());
        }
    }

    /**
     * Stamps the playlist id and listening duration onto the current queue entry, then sends that
     * entry to the client under the given message id.
     */
    public static void sendSongWithIndex(MixerBoxMusicPlayerService service, int msg, int duration) {
        if (service.currentIndex >= 0 && service.currentIndex < service.songQueue.size()) {
            SongItem item = service.songQueue.get(service.currentIndex);
            if (service.currentPlaylist != null) {
                item.setPlaylistId(service.currentPlaylist.id);
            }
            // The queue item itself is modified, so the duration stays with it for later messages.
            item.listeningDuration = duration;
            service.sendToClient(msg, item);
        }
    }

    /**
     * Same stamping as sendSongWithIndex without notifying the client; invalid indexes are
     * ignored.
     */
    public static void updateListeningDuration(MixerBoxMusicPlayerService service, int duration) {
        if (service.currentIndex >= 0 && service.currentIndex < service.songQueue.size()) {
            SongItem item = service.songQueue.get(service.currentIndex);
            item.listeningDuration = duration;
        }
    }

    // Converts "ss", "mm:ss" or "hh:mm:ss" into seconds
    public static long parseDurationSeconds(String duration) {
        // An empty string means no duration and yields 0; a null string would throw here.
        boolean empty = duration.isEmpty();
        long seconds = 0L;
        if (empty) {
            return 0L;
        }
        // Example: "1:02:03" splits into three parts and gives 2*60 + 1*3600 + 3 = 3723 seconds;
        // "4:05" gives 245.
        String[] parts = duration.split(":");
        if (parts.length <= 1) {
            // A single part is parsed whole as seconds, e.g. "42" gives 42; non-numeric text
            // throws NumberFormatException.
            return Long.parseLong(duration);
        }
        // Two parts are minutes and seconds.
        if (parts.length == 2) {
            seconds = Long.parseLong(parts[0]) * 60L + Long.parseLong(parts[1]);
        } else if (parts.length == 3) {
            long hours = Long.parseLong(parts[0]);
            // Three parts: hours, minutes, seconds; four or more parts fall through and return 0.
            seconds = Long.parseLong(parts[1]) * 60L + hours * 60L * 60L + Long.parseLong(parts[2]);
        }
        // Seconds stay 0 when the part count matched no branch.
        return seconds;
    }

    // Counts headset hook clicks within one second: 2 = next, 3 or more = previous
    public final class ClickResetTask extends TimerTask {
        /**
         * Runs once, one second after the first press; the first press already toggled playback,
         * so one click needs no further action.
         */
        @Override
        public final void run() {
            try {
                // Messages carry Boolean.TRUE because these skips come from the user.
                if (clickCount != 1) {
                    if (clickCount == 2) {
                        Message message = new Message();
                        message.what = AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal();
                        message.obj = Boolean.TRUE;
                        messageHandler.sendMessage(message);
                    } else if (clickCount >= 3) {
                        Message message = new Message();
                        message.what = AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal();
                        message.obj = Boolean.TRUE;
                        messageHandler.sendMessage(message);
                    }
                }
                // Reset after every window so the next press starts a new count.
                clickCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Common entry for starting the song at currentIndex; callers set currentIndex first.
     */
    public final void playTrack(int resetPositionMs, final PlayTrigger source) {
        // Any trigger other than USER_TRIGGER_NO counts as manual for the Listening event.
        boolean fromTrigger = source != PlayTrigger.USER_TRIGGER_NO;
        listeningTracker.isActive = fromTrigger;
        // Everything beyond recording the trigger happens inside this task, which receives the
        // reset position, this service, the trigger and the code 2.
        ServiceTask task = new ServiceTask(resetPositionMs, this, source, 2);
        // When DraritraManager2 reports joined, the task is not run here; it travels to the client
        // as the object of the CR_INSIDE_ROOM message.
        if (DraritraManager2.getInstance().joined) {
            sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_CR_INSIDE_ROOM.ordinal(), task);
        } else {
            task.run();
        }
    }

    /**
     * Service internal action methods
     */
    public final void playNext(boolean isUserTriggered) {
        // An empty queue has nothing to advance to, so the call does nothing.
        if (songQueue.size() == 0) return;
        // Repeat only affects automatic advances: a finished song replays, while a user skip still
        // moves on.
        if (repeatEnabled && !isUserTriggered) {
            if (currentService() != null) currentService().replay();
        } else {
            // With shuffle off the cursor is resynced from currentIndex, so index changes made by
            // other messages are honoured.
            if (!shuffleEnabled) {
                queueCursor = currentIndex;
            }
            queueCursor++;
            // Past the end the order is reshuffled for the next cycle and the cursor wraps, e.g.
            // size 5 and cursor 5 becomes 0.
            if (queueCursor >= songQueue.size()) {
                Collections.shuffle(shuffleOrder);
                queueCursor %= songQueue.size();

                // Read from the application context; off by default.
                boolean autoContinue = PreferenceCache.getBoolean(getApplicationContext(), "turnonrepeatplaylists", false);

                if (fromPlaylist && autoContinue) {
                    // The client is asked for the next playlist, which needs currentPlaylist to be
                    // set; the wrapped song below still starts locally.
                    sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT_PLAYLIST.ordinal(), currentPlaylist.id);
                }
            }
            // Shuffle maps the cursor through the permutation, e.g. order [2, 0, 1] with cursor 1
            // plays queue index 0.
            currentIndex = shuffleEnabled ? shuffleOrder.get(queueCursor) : queueCursor;
            PlayTrigger source = isUserTriggered ? PlayTrigger.USER_TRIGGER_PLAY_NEXT : PlayTrigger.USER_TRIGGER_NO;
            playTrack(0, source);
        }
    }

    /**
     * Steps back one position in play order; unlike playNext, repeat is ignored and no next
     * playlist is requested.
     */
    public final void playPrevious(boolean isUserTriggered) {
        if (songQueue.size() == 0) return;
        // With shuffle off the cursor follows currentIndex, as in playNext.
        if (!shuffleEnabled) {
            queueCursor = currentIndex;
        }
        // Adding the size before subtracting keeps the result non-negative: cursor 0 in a queue of
        // 4 gives (4 + 0 - 1) % 4 = 3, the last song.
        queueCursor = (songQueue.size() + queueCursor - 1) % songQueue.size();
        // Shuffle maps the new cursor through shuffleOrder, as in playNext.
        currentIndex = shuffleEnabled ? shuffleOrder.get(queueCursor) : queueCursor;
        PlayTrigger source = isUserTriggered ? PlayTrigger.USER_TRIGGER_PLAY_PREV : PlayTrigger.USER_TRIGGER_NO;
        playTrack(0, source);
    }

    /**
     * Installs a new queue: stops the old backend when the source type changes, optionally sorts,
     * rebuilds the shuffle order, publishes metadata and loads the queue into the backend that
     * musicSource selects.
     */
    public final void setPlaylist(final ArrayList<SongItem> songs, final PlaylistItem playlist, int startIndex, int musicSource, boolean fromPlaylist, boolean shouldArrange) {
        // Any new queue re-enables the notification, even after the user closed it from the
        // notification.
        notificationEnabled = true;

        // currentService() still reflects the old musicSource here, because the field is only
        // replaced further down.
        if (currentService() != null) {
            if (currentService() == localConnectionState) {
                // Leaving the local backend for a window source stops it, resets the client's
                // buttons and clears shuffle and repeat.
                if (!(musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal() || musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal())) {
                    localConnectionState.stop();
                    sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_RESET_LOCAL_PLAYER_BUTTON_STATE.ordinal(), null);
                    shuffleEnabled = false;
                    repeatEnabled = false;
                }
            } else if (currentService() == windowConnectionState) {
                // Leaving the window backend for a local source stops it and hides the window and
                // seek panel, but only once its page has loaded.
                if (musicSource != MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal() && windowConnectionState.windowService.isPageLoaded()) {
                    windowConnectionState.stop();
                    WindowMusicService windowService = windowConnectionState.windowService;
                    windowService.hidePlayerWindow(false);
                    windowService.setSeekPanelVisible(false);
                    shuffleEnabled = false;
                    repeatEnabled = false;
                }
            }
        }

        // The caller's list becomes the queue without copying, so later changes to that list
        // change the queue.
        songQueue = songs;
        currentPlaylist = playlist;
        currentIndex = startIndex;

        // Sorting uses the saved song sort order; the current song is then found again by id so
        // the same song stays current.
        if (shouldArrange && !songs.isEmpty()) {
            String currentId = currentIndex >= 0 ? songQueue.get(currentIndex).youtubeId : "";

            SortOrderUtils.SortOrder order = SortOrderUtils.loadSortOrder(getApplicationContext(), SortOrderUtils.SortTarget.SONG);
            Collections.sort(songQueue, new SongNameComparator(order));

            // Example: if sorting moves the song with the current id from index 2 to 0,
            // currentIndex becomes 0; with duplicate ids the first match wins.
            if (currentIndex >= 0) {
                for (int i = 0; i < songQueue.size(); i++) {
                    if (songQueue.get(i).youtubeId.equals(currentId)) {
                        currentIndex = i;
                        break;
                    }
                }
            } else {
                // A negative start index means no song was chosen, so the sorted queue starts at
                // its first entry.
                currentIndex = 0;
            }
        }

        // The cursor starts at the current index.
        queueCursor = currentIndex;

        this.musicSource = musicSource;
        this.fromPlaylist = fromPlaylist;

        // A fresh random order sized to the new queue; the old order is discarded.
        rebuildShuffleOrder();

        // Session metadata is refreshed for the starting song, with the same artist rule as
        // onLocalSongChanged.
        if (currentIndex >= 0 && currentIndex < songQueue.size()) {
            SongItem currentSong = songQueue.get(currentIndex);
            String artist = currentSong.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()
                    ? currentSong.podcastName
                    : getResources().getString(R.string.player_note_str_2);
            // A duration that does not parse as an integer is published as 0 instead of aborting
            // the whole method.
            int duration = 0;
            try {
                duration = Integer.parseInt(currentSong.duration);
            } catch (Exception e) {
            }
            updateMediaMetadata(currentSong.getName(), artist, duration, currentSong.thumbnailUrl);
        }

        // The window backend receives the current song and a new adapter and drag listener over
        // the same queue list.
        if (currentService() == windowConnectionState && windowConnectionState != null) {
            if (currentIndex >= 0 && currentIndex < songQueue.size()) {
                windowConnectionState.windowService.currentSong = songQueue.get(currentIndex);
            }
            WindowMusicService windowService = windowConnectionState.windowService;
            // The adapter is handed the window's messenger and current index so list taps can
            // reach the service.
            windowService.songListAdapter = new PlayerQueueAdapter(windowService, songQueue, windowService.serviceMessenger, currentIndex);
            windowService.songListView.getRecyclerView().setVerticalScrollBarEnabled(true);
            windowService.songListView.getRecyclerView().setScrollbarFadingEnabled(false);
            windowService.songListView.setDragListListener(new PlayerDragListener(windowConnectionState));
            windowService.songListView.setLayoutManager(new LinearLayoutManager(windowService));
            windowService.songListView.setAdapter(windowService.songListAdapter, true);
            windowService.songListView.setCanDragHorizontally(false);
        } else if (currentService() == localConnectionState && localConnectionState != null) {
            // The local backend gets a concatenated media source built from the queue.
            ArrayList<SongItem> queue = songQueue;
            LocalMusicService localService = localConnectionState.localService;
            // The player is created on first use, before any media source is set.
            if (localService.player == null) {
                localService.initPlayer();
            }
            try {
                // A playing podcast episode from a different show than the new queue's first item
                // is reported as a show change, through the main thread when the config flag is
                // on.
                if (queue.size() > 0) {
                    SongItem playingSong = localService.currentSong;
                    // The comparison uses podcast ids, so switching episodes within one show is
                    // not reported.
                    if (playingSong != null && playingSong.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()
                            && !localService.currentSong.podcastId.equals(queue.get(0).podcastId)) {
                        // With the flag on the report is posted as a runnable on the main thread;
                        // otherwise it is sent directly.
                        if (AdConfig.getInstance().getAcpsv2Enable()) {
                            MainThreadDispatcher.post(new SongActionRunnable(23, localService.currentSong, "changeShow"));
                        } else {
                            LocalMusicService.reportPlayerAction("changeShow", localService.currentSong);
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Rebuild the media source only when the queue content changed
            boolean sameQueue;
            // Queues are equal only when sizes match and every position has the same id and
            // download URL; a failing URL comparison is ignored rather than counted as a
            // difference.
            if (localService.playlist != null) {
                if (localService.playlist.size() != queue.size()) {
                    sameQueue = false;
                } else {
                    sameQueue = true;
                    for (int i = 0; i < localService.playlist.size(); i++) {
                        if (!localService.playlist.get(i).youtubeId.equals(queue.get(i).youtubeId)) {
                            sameQueue = false;
                        }
                        // Entries without a download URL throw here and are skipped, so only the
                        // id decides for them.
                        try {
                            if (!localService.playlist.get(i).episodeDownloadUrl.equals(queue.get(i).episodeDownloadUrl)) {
                                sameQueue = false;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                // Without a previous playlist the flag is unused, because the null check below
                // forces a rebuild.
                sameQueue = true;
            }
            // Rebuilding only on change keeps the local player's position when the same queue is
            // set again.
            if (localService.playlist == null || !sameQueue) {
                ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
                for (int i = 0; i < queue.size(); i++) {
                    // The id field holds the URI that the player loads.
                    String uri = queue.get(i).youtubeId;
                    ProgressiveMediaSource progressiveSource;
                    try {
                        // The user agent token is "android" unless the config switches it to the
                        // alternative value.
                        String userAgent = "android";
                        if (AdConfig.getInstance().getShowUserAgnet()) {
                            userAgent = "MixerBox";
                        }
                        // URIs starting with http go through an HTTP data source; anything else,
                        // such as local files, uses the default factory.
                        if (uri.startsWith("http")) {
                            PodcastEpisodeTransferListener transferListener = new PodcastEpisodeTransferListener(localService);
                            DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
                            factory.setUserAgent(Util.getUserAgent(localService, userAgent));
                            factory.setTransferListener(transferListener);
                            // Connect and read timeouts of 8000 ms each, and redirects between
                            // http and https are allowed.
                            factory.setConnectTimeoutMs(8000);
                            factory.setReadTimeoutMs(8000);
                            factory.setAllowCrossProtocolRedirects(true);
                            progressiveSource = new ProgressiveMediaSource.Factory(factory)
                                    .createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
                        } else {
                            // Non-HTTP URIs use the default data source factory built from the
                            // same user agent.
                            DefaultDataSourceFactory factory = new DefaultDataSourceFactory(localService,
                                    Util.getUserAgent(localService, userAgent));
                            progressiveSource = new ProgressiveMediaSource.Factory(factory)
                                    .createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressiveSource = null;
                    }
                    // Each entry with a URI is appended, so position i in the media source matches
                    // queue index i.
                    if (uri != null) {
                        mediaSource.addMediaSource(progressiveSource);
                    }
                }
                // The new source replaces the old one and is prepared paused, so loading a queue
                // never starts sound by itself.
                localService.player.setMediaSource(mediaSource);
                localService.player.prepare();
                // Playback starts later through the backend's own play calls.
                localService.player.setPlayWhenReady(false);
                // The queue object is remembered for the next comparison.
                localService.playlist = queue;
            }
        }
    }

    /**
     * Stops the active backend, clears the heartbeat, hands the closed song to the client and
     * refreshes the notification; may first request recommendations for a later notification.
     */
    public final void closePlayer() {
        // The recommendation request runs only when the config asks for scheduling and the window
        // backend has a valid current song inside a playlist.
        if (AdConfig.getInstance().getPersonalizedLocalPush().getShouldSchedule()) {
            if (songQueue != null && currentIndex >= 0 && currentIndex < songQueue.size() && currentPlaylist != null
                    && currentService() == windowConnectionState) {
                String songId = songQueue.get(currentIndex).songId;
                String playlistId = currentPlaylist.id;
                if (songId != null && playlistId != null) {
                    // The shared tracker is created once under a class lock if it does not exist
                    // yet.
                    if (AnalyticsTracker.instance == null) {
                        synchronized (AnalyticsTracker.class) {
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker(this);
                            }
                        }
                    }
                    // At most one request per 12 hours: last update 11 hours ago is skipped; at 12
                    // hours or more the time is saved and the request sent.
                    long now = Calendar.getInstance().getTimeInMillis();
                    long last = PreferenceCache.getLong(0L, "lastupdatepersonalizedpush", this);
                    // A missing stored time reads as 0, so the first close always qualifies.
                    if ((now - last) >= TimeUnit.HOURS.toMillis(12L)) {
                        PreferenceCache.putLong(now, "lastupdatepersonalizedpush", this);
                        MixerBoxApi.enqueue(MixerBoxApi.recommendRequest(songId, playlistId), new NextPlaylistCallback(this));
                    }
                }
            }
        }

        // The backend is stopped before the resume info is read below.
        if (currentService() != null) {
            currentService().stop();
        }

        // Clearing the heartbeat makes the refreshed notification show play.
        setHeartbeat(false);

        // Without a playlist or valid index the client receives null as the closed song.
        SongItem currentSong = null;
        if (songQueue != null && currentIndex >= 0 && currentIndex < songQueue.size() && currentPlaylist != null) {
            currentSong = songQueue.get(currentIndex);
            // Window playback saves the position in whole seconds; the local backend saves -1.
            if (currentService() != null && currentService() == windowConnectionState)
                currentSong.addedTime = playbackPositionMs / 1000L;
            else
                currentSong.addedTime = -1L;
            if (currentPlaylist != null)
                currentSong.setPlaylistId(currentPlaylist.id);
        }

        // Same three messages in the same order as the stop-window path in the handler.
        sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal(), null);
        sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_ON_USER_CLOSE_PLAYER.ordinal(), currentSong);

        // After a close from the notification this returns early, because notificationEnabled was
        // cleared.
        updateNotification();
    }

    /**
     * True only when the window backend is bound, is the active one, and its page has loaded.
     */
    public final boolean isWindowPlayerActive() {
        if (windowConnectionState == null) {
            return false;
        }
        if (currentService() != windowConnectionState) {
            return false;
        }
        // A bound window whose page has not loaded counts as inactive.
        return windowConnectionState.windowService.isPageLoaded();
    }

    /**
     * No active backend counts as not playing.
     */
    public final boolean isCurrentServicePlaying() {
        if (currentService() == null) return false;
        return currentService().isPlaying();
    }

    /**
     * Fire-and-forget delivery to the attached client.
     */
    public final void sendToClient(int messageType, Object object) {
        if (clientMessenger == null) return;
        // Message.obtain reuses pooled messages; obj is only set for non-null payloads.
        Message msg = Message.obtain(null, messageType);
        if (object != null) msg.obj = object;
        // Any exception from send, such as a dead client, is ignored and the message is lost.
        try {
            clientMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    /**
     * Writes savedVolume back to STREAM_MUSIC.
     */
    public final void restoreVolume() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // Flag 0 changes the volume without showing the system volume UI.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    /**
     * true re-arms the window backend's watchdog and resets its missed count; false only clears
     * the flag and leaves any pending watchdog message in place.
     */
    public final void setHeartbeat(boolean enabled) {
        heartbeatActive = enabled;
        if (heartbeatActive) {
            if (windowConnectionState != null) {
                WindowMusicService windowService = windowConnectionState.windowService;
                WindowMusicService.WatchdogHandler heartbeatHandler = windowService.watchdogHandler;
                if (heartbeatHandler != null) {
                    // Removing the pending message first means repeated calls restart the timeout
                    // instead of stacking messages.
                    if (heartbeatHandler.hasMessages(1)) {
                        heartbeatHandler.removeMessages(1);
                    }
                    // Message 1 fires after the watchdog's own timeoutMs.
                    heartbeatHandler.sendEmptyMessageDelayed(1, heartbeatHandler.timeoutMs);
                }
                // The missed count restarts from zero on every call with true.
                windowService.watchdogHandler.missedCount = 0;
            }
        }
    }

    /**
     * Publishes title, artist and duration to the media session, loads the artwork asynchronously,
     * then resets the session state to paused at 0.
     */
    public final void updateMediaMetadata(String songName, String artistName, long durationInSeconds, String iconUri) {
        // Example: 215 seconds becomes 215000 ms.
        long durationInMs = durationInSeconds * 1000L;

        if (mediaSession != null) {
            if (iconUri != null) {
                // Text metadata is published at once so controls show the title before the image
                // arrives.
                final MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artistName)
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationInMs)
                        .build();
                mediaSession.setMetadata(metadata);

                // Glide loads the bitmap off the calling thread and calls back on success; a
                // failed or cleared load keeps the text-only metadata.
                try {
                    RequestBuilder<Bitmap> request = Glide.with(this)
                            .asBitmap()
                            .load(iconUri);
                    // The target is anonymous, so the load cannot be cancelled from here; its
                    // callback checks the session again.
                    request.into(new CustomTarget<Bitmap>() {
                        @Override
                        public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName)
                                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName)
                                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationInMs)
                                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artistName)
                                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                                    .build();
                            // The session may have been released by onDestroy before the image
                            // arrived.
                            if (mediaSession != null) {
                                mediaSession.setMetadata(metadata);
                                updateNotification();
                            }
                        }

                        // Nothing to release: the bitmap was only placed into metadata.
                        @Override
                        public final void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public final void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }
                    });
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // Without an icon URI the subtitle key is left out, so the notification's subtext
                // is empty.
                final MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName)
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationInMs)
                        .build();
                mediaSession.setMetadata(metadata);
            }

            // New metadata always resets the state to paused at 0; callers that are playing must
            // publish the playing state again.
            if (Build.VERSION.SDK_INT >= 33) {
                playbackStateBuilder
                        .setActions(PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                        .setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1.0f);
            } else {
                playbackStateBuilder
                        .setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1.0f);
            }
            mediaSession.setPlaybackState(playbackStateBuilder.build());
        }
    }

    /**
     * Publishes PLAYING or PAUSED at playbackPositionMs; API 33 and later also advertise play,
     * pause, next and previous.
     */
    public final void updatePlaybackState(boolean isPlaying) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (mediaSession != null) {
                if (isPlaying) {
                    playbackStateBuilder
                            .setActions(PlaybackStateCompat.ACTION_PLAY |
                                    PlaybackStateCompat.ACTION_PAUSE |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                            .setState(PlaybackStateCompat.STATE_PLAYING, playbackPositionMs, 1.0f)
                            .build();
                } else {
                    playbackStateBuilder
                            .setActions(PlaybackStateCompat.ACTION_PLAY |
                                    PlaybackStateCompat.ACTION_PAUSE |
                                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                            .setState(PlaybackStateCompat.STATE_PAUSED, playbackPositionMs, 1.0f)
                            .build();
                }
                // The builds inside the branches are discarded; this build is the one sent to the
                // session.
                mediaSession.setPlaybackState(playbackStateBuilder.build());
            }
        } else {
            if (mediaSession != null) {
                if (isPlaying) {
                    playbackStateBuilder
                            .setState(PlaybackStateCompat.STATE_PLAYING, playbackPositionMs, 1.0f)
                            .build();
                } else {
                    playbackStateBuilder
                            .setState(PlaybackStateCompat.STATE_PAUSED, playbackPositionMs, 1.0f)
                            .build();
                }
                mediaSession.setPlaybackState(playbackStateBuilder.build());
            }
        }
    }

    /**
     * Sets IS_PLAYABLE for every row of tableSong with this id; nothing happens while the shared
     * database is closed.
     */
    public final void markSongPlayable(String youtubeId, boolean playable) {
        SQLiteDatabase db = MessageStore.getInstance(this).database;
        if (db.isOpen()) {
            ContentValues cv = new ContentValues();
            // ContentValues stores the Boolean, which SQLite keeps as an integer.
            cv.put("IS_PLAYABLE", Boolean.valueOf(playable));
            db.update("tableSong", cv, "YT_ID=?", new String[]{youtubeId});
        }
    }

    /**
     * Resume states and Widgets
     */
    public final void saveResumeState() {
        // Resume state is only saved for window-source playback.
        if (musicSource != MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) return;
        // Needs either a non-empty queue or a playlist.
        if (songQueue.size() > 0 || currentPlaylist != null) {
            // Playlists flagged as excluded from history are never saved.
            if (currentPlaylist == null || !currentPlaylist.excludeFromHistory) {
                SongItem currentSong = currentSong();

                // The shared carousel instance receives the current song even when it is null.
                RecentlyPlayedCarousels viewHolder = RecentlyPlayedCarousels.getInstance();

                viewHolder.currentSong = currentSong;
                // No playlist: the stored last playlist id and name are cleared and the carousel
                // text is set to null.
                if (currentPlaylist == null) {
                    PreferenceCache.putString(this, "lastplayedplaylistid", "");
                    PreferenceCache.putString(this, "lastplayedplaylistname", "");
                    viewHolder.currentTitle = null;
                    viewHolder.currentArtist = null;
                } else {
                    PreferenceCache.putString(this, "lastplayedplaylistid", currentPlaylist.id);
                    PreferenceCache.putString(this, "lastplayedplaylistname", currentPlaylist.name);
                    String playlistId = currentPlaylist.id;
                    String playlistName = currentPlaylist.name;
                    // The carousel gets the playlist id as its title and the name as its artist
                    // text.
                    viewHolder.currentTitle = playlistId;
                    viewHolder.currentArtist = playlistName;
                    // The liked-music list, known by a fixed id or by the saved liked-playlist id,
                    // is kept out of the recent-playlist history.
                    boolean isPlaylist = !playlistId.equals("PLAYLISTLIKEDMUSICID");
                    boolean isLikedPlaylist = currentPlaylist.id.equals(PreferenceCache.getString(this, "likedmusicplaylistid", ""));
                    if (isPlaylist && !isLikedPlaylist) {
                        final PlaylistItem newTrack = currentPlaylist;
                        try {
                            // The recent list is stored as a JSON array of playlist JSON strings;
                            // any parse failure logs and leaves it unchanged.
                            JSONArray previousArray = PreferenceCache.getJsonArray(this, "lastplayednplaylist");
                            int len = previousArray.length();
                            ArrayList<PlaylistItem> newArray = new ArrayList<>();
                            boolean flagFound = false;
                            // Entries with the new id are dropped while copying, so re-playing a
                            // playlist moves it to the end instead of duplicating it.
                            for (int i = 0; i < len; ++i) {
                                String recItemString = previousArray.getString(i);
                                PlaylistItem recItem = new PlaylistItem(new JSONObject(recItemString));
                                if (recItem.id.equals(newTrack.id)) {
                                    flagFound = true;
                                } else {
                                    newArray.add(recItem);
                                }
                            }
                            // Keep at most 8 recently played playlists
                            if (len == 8 && !flagFound) {
                                newArray.remove(0);
                            }
                            newArray.add(newTrack);
                            JSONArray newJson = new JSONArray();
                            for (PlaylistItem item : newArray) {
                                newJson.put(item.toJson());
                            }
                            // The list is written back as a JSON string under the same key it was
                            // read from.
                            PreferenceCache.putString(this, "lastplayednplaylist", newJson.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                PlaylistItem currentPlaylist = this.currentPlaylist;
                // Placed resume widgets get the song name, thumbnail and playlist name through an
                // update broadcast.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
                int[] resumeWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), ResumePlayWidget.class));
                // Without placed widgets or a current song no broadcast is sent.
                if (resumeWidgetIds != null && resumeWidgetIds.length > 0 && currentSong != null) {
                    Intent resumePlayIntent = new Intent(this, ResumePlayWidget.class);
                    resumePlayIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    resumePlayIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, resumeWidgetIds);
                    // currentSong is read here, so the widget is only updated when there is a
                    // current song.
                    resumePlayIntent.putExtra("songName", currentSong.getName());
                    // The thumbnail URL is derived from the song's id rather than its stored
                    // thumbnail.
                    resumePlayIntent.putExtra("songThumbnail", MixerBoxApi.thumbnailUrl(currentSong.youtubeId));
                    String playlistName = currentPlaylist != null ? currentPlaylist.name : "";
                    resumePlayIntent.putExtra("playlistName", playlistName);
                    sendBroadcast(resumePlayIntent);
                }
            }
        }
    }

    /**
     * Broadcasts only the playing flag to every placed resume widget; with no widgets placed
     * nothing is sent.
     */
    public final void updateWidgets(boolean isPlaying) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(getApplicationContext(), ResumePlayWidget.class));

        // getAppWidgetIds returns an empty array when none are placed, which the length check
        // covers.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            Intent intent = new Intent(this, ResumePlayWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            intent.putExtra("isPlaying", isPlaying);
            sendBroadcast(intent);
        }
    }

    /**
     * Rebuilds the foreground notification from current state: content intent, control buttons,
     * media style and session state, then posts or starts foreground under id 12161.
     */
    public final void updateNotification() {
        // Disabled notifications skip everything, including the session state update below.
        if (!notificationEnabled) return;

        final SongItem currentSong = currentSong();

        // Player
        final int flagImmutableMutable = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        // Each PendingIntent uses its own request code, the action's ordinal, so the buttons do
        // not overwrite each other's extras.
        final int playerActivityIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | flagImmutableMutable;
        final int playerActivityIntentCode = 0;
        final Intent playerActivityIntent = new Intent(this, MainPage.class);
        playerActivityIntent.putExtra("simpleTrace", "LaunchThroughNotification");
        playerActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification body reopens MainPage, reusing the top instance, and marks the
        // launch with a trace extra.
        final PendingIntent playerActivityPendingIntent = PendingIntent.getActivity(this,
                playerActivityIntentCode, playerActivityIntent, playerActivityIntentFlags);

        // Close button
        final int playerStopIntentCode = AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal();
        // Broadcast with the action that notificationReceiver listens for in onCreate; the extra
        // carries the close ordinal.
        final Intent playerStopIntent = new Intent("PlayerBroadcastReceiver");
        playerStopIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal());
        final PendingIntent playerStopPendingIntent = PendingIntent.getBroadcast(this, playerStopIntentCode, playerStopIntent, flagImmutableMutable);

        // Play/Pause button
        final int playerTogglePlayIntentCode = AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal();
        final int playerTogglePlayIntentFlags = flagImmutableMutable;
        // Both the heartbeat flag and the backend must agree before the pause button is shown.
        final boolean isPlaying = heartbeatActive && isCurrentServicePlaying();

        // The session state is updated on every rebuild, before any button is chosen.
        updatePlaybackState(isPlaying);

        final String aTitle = currentSong == null ? "" : currentSong.getName();

        // A simple notification opens the app instead of controlling playback directly
        boolean isSimpleNotification = false;
        // The preference defaults to 2: value 0 with the window backend always gives a simple
        // notification, value 1 gives one only while the keyguard is locked, and other values give
        // full controls.
        int fg = PreferenceCache.getInt(2, this, "enablebackgroundplayv2");
        // For any backend other than the window one the notification is never simple.
        if (fg != 0 || currentService() != windowConnectionState) {
            if (fg == 1 && currentService() == windowConnectionState) {
                KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                // API 28 and later use isKeyguardLocked directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    isSimpleNotification = km.isKeyguardLocked();
                } else {
                    // Below API 28 the restricted-input check counts only on API 26 and 27; older
                    // releases never get the simple form.
                    isSimpleNotification = km.inKeyguardRestrictedInputMode() && (Build.VERSION.SDK_INT >= 26);
                }
            }
        } else {
            // Reached only for value 0 with the window backend.
            isSimpleNotification = true;
        }

        // Shared action string for every broadcast button.
        final String playPauseIntentAction = "PlayerBroadcastReceiver";
        final PendingIntent playPausePendingIntent;
        final PendingIntent prevPendingIntent;
        final PendingIntent nextPendingIntent;

        if (isSimpleNotification) {
            // In simple mode buttons start an activity with notificationTrigger and the action
            // code instead of broadcasting to the service.
            Intent intent = new Intent(this, MixerBox.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("notificationTrigger", true);
            bundle.putInt("notificationAction", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal());
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            playPausePendingIntent = PendingIntent.getActivity(this, playerTogglePlayIntentCode, intent, flagImmutableMutable);

            Intent prevIntent = new Intent(this, MixerBox.class);
            Bundle prevBundle = new Bundle();
            prevBundle.putBoolean("notificationTrigger", true);
            prevBundle.putInt("notificationAction", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal());
            prevIntent.putExtras(prevBundle);
            prevIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            prevPendingIntent = PendingIntent.getActivity(this, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal(), prevIntent, flagImmutableMutable);

            Intent nextIntent = new Intent(this, MixerBox.class);
            Bundle nextBundle = new Bundle();
            nextBundle.putBoolean("notificationTrigger", true);
            nextBundle.putInt("notificationAction", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal());
            nextIntent.putExtras(nextBundle);
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextPendingIntent = PendingIntent.getActivity(this, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal(), nextIntent, flagImmutableMutable);
        } else {
            // Full mode sends each button as a broadcast with the action ordinal in the player
            // extra.
            Intent playPauseIntent = new Intent(playPauseIntentAction);
            playPauseIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal());
            playPausePendingIntent = PendingIntent.getBroadcast(this, playerTogglePlayIntentCode, playPauseIntent, playerTogglePlayIntentFlags);

            Intent prevIntent = new Intent(playPauseIntentAction);
            prevIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal());
            prevPendingIntent = PendingIntent.getBroadcast(this, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal(), prevIntent, playerTogglePlayIntentFlags);

            Intent nextIntent = new Intent(playPauseIntentAction);
            nextIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal());
            nextPendingIntent = PendingIntent.getBroadcast(this, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal(), nextIntent, playerTogglePlayIntentFlags);
        }

        // FF/RW buttons
        final Intent rewindIntent = new Intent(playPauseIntentAction);
        // Rewind and fast-forward always broadcast, even in simple mode, because podcasts show
        // them there.
        rewindIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal());
        final PendingIntent rewindPendingIntent = PendingIntent.getBroadcast(this, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal(), rewindIntent, playerTogglePlayIntentFlags);
        final Intent ffIntent = new Intent(playPauseIntentAction);
        ffIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal());
        final PendingIntent ffPendingIntent = PendingIntent.getBroadcast(this, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal(), ffIntent, playerTogglePlayIntentFlags);

        // Podcasts swap previous and next for 10-second rewind and fast-forward, which appear even
        // in a simple notification.
        boolean isPodcast = currentSong != null && currentSong.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal();

        // A null channel id is replaced further down on API 26 and later.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), (String) null);

        // Not ongoing and dated 0, so no timestamp is shown.
        builder.setOngoing(false);
        builder.setSmallIcon(2131230778);
        builder.setContentTitle(aTitle);
        builder.setContentIntent(playerActivityPendingIntent);
        // 1 and 2 are the public lock-screen visibility and maximum priority values of
        // NotificationCompat.
        builder.setVisibility(1);
        builder.setWhen(0L);
        builder.setPriority(2);

        // Buttons
        if (isPodcast) {
            // The order of addAction calls fixes the compact-view indices used below.
            builder.addAction(new NotificationCompat.Action(
                    com.applovin.mediation.adapters.facebook.R.drawable.cast_ic_notification_rewind10,
                    getString(io.intercom.android.sdk.R.string.exo_controls_rewind_description),
                    rewindPendingIntent
            ));
        } else if (!isSimpleNotification) {
            builder.addAction(new NotificationCompat.Action(
                    io.intercom.android.sdk.R.drawable.exo_icon_previous,
                    getString(io.intercom.android.sdk.R.string.exo_controls_previous_description),
                    prevPendingIntent
            ));
        }

        // Simple notifications have no play/pause button; tapping them opens the app.
        if (!isSimpleNotification) {
            if (isPlaying) {
                builder.addAction(new NotificationCompat.Action(
                        io.intercom.android.sdk.R.drawable.exo_icon_pause,
                        getString(io.intercom.android.sdk.R.string.exo_controls_pause_description),
                        playPausePendingIntent
                ));
            } else {
                builder.addAction(new NotificationCompat.Action(
                        io.intercom.android.sdk.R.drawable.exo_icon_play,
                        getString(io.intercom.android.sdk.R.string.exo_controls_play_description),
                        playPausePendingIntent
                ));
            }
        }

        if (isPodcast) {
            builder.addAction(new NotificationCompat.Action(
                    com.applovin.mediation.adapters.facebook.R.drawable.cast_ic_notification_forward10,
                    getString(io.intercom.android.sdk.R.string.exo_controls_fastforward_description),
                    ffPendingIntent
            ));
        } else if (!isSimpleNotification) {
            builder.addAction(new NotificationCompat.Action(
                    io.intercom.android.sdk.R.drawable.exo_icon_next,
                    getString(io.intercom.android.sdk.R.string.exo_controls_next_description),
                    nextPendingIntent
            ));
        }

        // Close is always the last action, so in a simple non-podcast notification it is index 0.
        builder.addAction(new NotificationCompat.Action(
                2131231485,
                getString(R.string.player_close),
                playerStopPendingIntent
        ));

        // Without a session the notification has no large icon, subtext or media style.
        if (mediaSession != null) {
            try {
                // Above API 22 the large icon comes from the session's current artwork; older
                // releases always use the launcher icon.
                if (Build.VERSION.SDK_INT > 22) {
                    builder.setLargeIcon(mediaSession.getController().getMetadata()
                            .getDescription().getIconBitmap());
                } else {
                    builder.setLargeIcon(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.ic_launcher));
                }
                // The subtext is the artist, which updateMediaMetadata put into the description's
                // subtitle.
                builder.setSubText(mediaSession.getController().getMetadata().getDescription().getSubtitle());
            } catch (Exception e) {
                // Any failure reading metadata, such as none having been set yet, falls back to
                // the launcher icon.
                builder.setLargeIcon(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.ic_launcher));
            }

            // Compact indices 0, 1, 2: for podcasts rewind, play/pause and forward, or rewind,
            // forward and close in simple mode; otherwise previous, play/pause and next.
            if (isPodcast) {
                androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
                style.setShowActionsInCompactView(0, 1, 2);
                style.setMediaSession(mediaSession.getSessionToken());
                builder.setStyle(style);
            } else if (!isSimpleNotification) {
                androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
                style.setShowActionsInCompactView(0, 1, 2);
                style.setMediaSession(mediaSession.getSessionToken());
                builder.setStyle(style);
            } else {
                androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
                // A simple non-podcast notification has only the close action, so only index 0
                // exists.
                style.setShowActionsInCompactView(0);
                style.setMediaSession(mediaSession.getSessionToken());
                builder.setStyle(style);
            }

            // On API 33 and later the actions are set again and SessionCallback replaces the
            // callback installed in onCreate.
            if (Build.VERSION.SDK_INT >= 33) {
                PlaybackStateCompat state = playbackStateBuilder
                        .setActions(PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                        .build();
                mediaSession.setPlaybackState(state);
                // A new callback object is installed on every rebuild.
                mediaSession.setCallback(new SessionCallback());
            }
        }

        // Replaces the small icon set when the builder was created.
        builder.setSmallIcon(2131230779);
        if (Build.VERSION.SDK_INT >= 26) {
            // the channel must exist before startForeground or notify posts on it
            ((android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    unnamed.AndroidApiHelper3.createChannel("MixerBox", getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("MixerBox");
        }

        // Built once; it is posted only on the notify path below.
        Notification currentNotification = builder.build();

        try {
            // The first call, or any call without a current song, starts foreground with a
            // placeholder instead, so the real notification appears from the second call on.
            if (notificationShown && currentSong() != null) {
                NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
                managerCompat.notify(12161, currentNotification);
            } else {
                // Minimal notification required by startForeground; it carries no controls.
                final NotificationCompat.Builder initBuilder = new NotificationCompat.Builder(getApplicationContext(), (String) null);
                initBuilder.setSmallIcon(2131230778);
                initBuilder.setContentTitle("MixerBox initialization...");
                initBuilder.setPriority(2);
                if (Build.VERSION.SDK_INT >= 26) {
                    initBuilder.setChannelId("MixerBox");
                }
                final Notification notification = initBuilder.build();
                // Uses the same id as notify, so later updates replace this placeholder.
                startForeground(12161, notification);
            }
            // Set only after posting succeeded.
            notificationShown = true;
        } catch (Exception e) {
            // Any failure disables notifications until something enables them again, and leaves
            // the foreground state while removing the notification.
            notificationEnabled = false;
            notificationShown = false;
            stopForeground(true);
        }
    }

    /**
     * Builds a random permutation of queue indexes, e.g. a queue of 3 may give [2, 0, 1]; an empty
     * queue gives an empty list.
     */
    public final void rebuildShuffleOrder() {
        shuffleOrder = new ArrayList<>();
        for (int i = 0; i < songQueue.size(); ++i) {
            shuffleOrder.add(i);
        }
        // Uses the default random source, so each rebuild gives an independent order.
        Collections.shuffle(shuffleOrder);
    }

    /**
     * Helper methods
     */
    public final PlaybackSource currentService() {
        // UNDEFINED gives null; callers compare the result with the binder fields, and when the
        // mapped binder is itself null the comparison with that field is still true, which is why
        // many callers also check for null.
        if (musicSource == MusicSource.MUSIC_SOURCE_UNDEFINED.ordinal()) {
            return null;
        } else if (musicSource == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            return windowConnectionState;
        } else if (musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            return localConnectionState;
        } else if (musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
            return localConnectionState;
        } else {
            // Any other ordinal stored in musicSource is a programming error and throws.
            throw new RuntimeException("Unknown music source to get related service");
        }
    }

    /**
     * Returned from onBind; gives bound activities direct access to this service and a few player
     * queries.
     */
    public final class PlayerBinder extends Binder {
        public final WeakReference<MixerBoxMusicPlayerService> serviceRef;

        public PlayerBinder(MixerBoxMusicPlayerService service) {
            serviceRef = new WeakReference<>(service);
        }

        /**
         * Returns the enclosing service instance.
         */
        public final MixerBoxMusicPlayerService getService() {
            return MixerBoxMusicPlayerService.this;
        }

        public final SongItem getCurrentSong() {
            return currentSong();
        }

        /**
         * For the local backend the answer comes from ExoPlayer's repeat mode; a null player
         * counts as no repeat.
         */
        public final boolean isRepeatOne() {
            if (currentService() == localConnectionState && localConnectionState != null) {
                Player player = localConnectionState.localService.player;
                return player != null && player.getRepeatMode() == Player.REPEAT_MODE_ONE;
            } else {
                return repeatEnabled;
            }
        }

        /**
         * If the user hid the window player, it is restored to its saved state; enlarge and
         * fullscreen both restore to the enlarged state.
         */
        public final void syncPendingState() {
            if (currentService() == windowConnectionState && windowConnectionState != null) {
                WindowMusicService windowService = windowConnectionState.windowService;
                if (windowService.hiddenByUser) {
                    // Reads the saved state stored statically on WindowMusicService.
                    if (WindowMusicService.savedPlayerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_ENLARGE.ordinal()) {
                        windowService.enlargePlayerToMain();
                    } else if (WindowMusicService.savedPlayerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_SHRINK.ordinal()) {
                        windowService.shrinkPlayer();
                    } else if (WindowMusicService.savedPlayerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal()) {
                        windowService.enlargePlayerToMain();
                    } else if (WindowMusicService.savedPlayerState == WindowMusicService.PlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                        windowService.lockScreen();
                    }
                    // The flag is cleared after restoring so the next sync does nothing.
                    windowService.hiddenByUser = false;
                }
            }

            // A pending more-menu state means playback was left paused for the menu, so it resumes
            // here.
            if (moreMenuOpen) {
                moreMenuOpen = false;
                resumePlayback();
            }
        }

        /**
         * Replaces only the playlist; the queue and current index stay as they are.
         */
        public final void setCurrentPlaylist(PlaylistItem playlist) {
            currentPlaylist = playlist;
        }
    }

    /**
     * Opens MainPage in a new task with playerAction 7 and the URL.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent();
        intent.setClass(this, MainPage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        // Code 7 here differs from code 3 used for URLs coming from the player message.
        bundle.putInt("playerAction", 7);
        bundle.putString("url", url);
        intent.putExtras(bundle);

        MixerBoxMusicPlayerService.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
    }

    /**
     * Loads the current song into the window backend without starting it, saves resume state and
     * scrolls the list to it; other backends do nothing.
     */
    public final void cueSong() {
        if (currentService() != null && currentService() == windowConnectionState) {
            WindowMusicService windowService = windowConnectionState.windowService;
            // currentIndex must be a valid queue index, since get throws otherwise.
            windowService.currentSong = songQueue.get(currentIndex);
            // USER_TRIGGER_NO marks the load as automatic.
            windowService.loadCurrentSong(PlayTrigger.USER_TRIGGER_NO, true);
            if (currentService() == windowConnectionState) {
                // Resume state is saved synchronously and the resume-saver task is also posted to
                // the main thread.
                saveResumeState();
                MainThreadDispatcher.post(resumeSaver);
                windowConnectionState.scrollToPlaying(currentIndex, PlayTrigger.USER_TRIGGER_NO);
            }
        }
    }

    /**
     * Toggles the active backend, re-arms the heartbeat and refreshes the notification; without a
     * backend nothing happens.
     */
    public final void togglePlayback() {
        if (currentService() != null) {
            currentService().toggle();
            setHeartbeat(true);
            updateNotification();
        }
    }

    /**
     * Same sequence as togglePlayback with an explicit resume.
     */
    public final void resumePlayback() {
        if (currentService() != null) {
            currentService().resume();
            setHeartbeat(true);
            updateNotification();
        }
    }

    /**
     * Pause also re-arms the heartbeat, so the notification keeps reflecting the backend's playing
     * flag.
     */
    public final void pausePlayback() {
        if (currentService() != null) {
            currentService().pause();
            // The heartbeat stays armed while paused; only close paths clear it.
            setHeartbeat(true);
            updateNotification();
        }
    }

    /**
     * Returns null for an empty queue or when currentIndex is -1 or past the end.
     */
    public final SongItem currentSong() {
        SongItem song = null;
        if (currentIndex >= 0 && currentIndex < songQueue.size()) {
            song = songQueue.get(currentIndex);
        }
        return song;
    }

    /**
     * Receivers
     */
    @Override
    public final void onScreenOff() {
        // Screen off stops media-button handling until the next keyguard callback sets screenOn
        // again.
        screenOn = false;
        screenState = AppUtils.ScreenState.SCREEN_OFF;
        // The task is posted to mainHandler with code 20 rather than run inline.
        ScrollToEpisodeTask task = new ScrollToEpisodeTask(this, 20);
        mainHandler.post(task);
    }

    @Override
    public final void onKeyguardChanged(boolean locked) {
        // Any keyguard callback means the screen is on; the lock flag chooses between the locked
        // and unlocked states.
        screenOn = true;
        if (locked) {
            screenState = AppUtils.ScreenState.SCREEN_ON_SYSTEM_LOCK;
        } else {
            screenState = AppUtils.ScreenState.SCREEN_ON;
        }
        // The lock flag is passed on to the posted task.
        PlaybackTask task = new PlaybackTask(this, 0, locked);
        mainHandler.post(task);
    }

    @Override
    public final void onEarphoneEvent(int state) {
        // Only state 0 pauses, and only if something is playing.
        if (state == 0 && isCurrentServicePlaying()) {
            pausePlayback();
        }
    }

    @Override
    public final void onSystemDialogClosed() {
        // When system dialogs close, the window backend is sent to the background unless
        // suppressed or the lock-screen view is showing.
        if (currentService() == windowConnectionState && windowConnectionState != null && !dialogSuppressed) {
            // A visible lock-screen view keeps the window player where it is.
            if (miniPlayer == null || !miniPlayer.showing) {
                windowConnectionState.onEnterBackground();
            }
        }
    }

    @Override
    public final void onMediaButton(int keyCode) {
        // Buttons are ignored while the screen is off and while an existing session is inactive;
        // with no session they are handled.
        if (!screenOn) {
            return;
        }
        // setActive(true) in onCreate makes this pass normally.
        if (mediaSession != null && !mediaSession.isActive()) {
            return;
        }
        // PLAY resumes and STOP only pauses; the queue is kept.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            resumePlayback();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            pausePlayback();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            // Fast-forward and rewind keys act as skip next and previous, both counted as user
            // actions.
            playNext(true);
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            playPrevious(true);
        } else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
            // Only the first press acts at once, toggling playback and starting the one-second
            // window; later presses inside it just add to the count.
            if (++clickCount == 1) {
                togglePlayback();
                // Example: three presses within a second toggle playback immediately, then the
                // timer sends play-previous.
                clickTimer.schedule(new ClickResetTask(), 1000L);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            // Pause and play-pause keys both toggle rather than force a state.
            togglePlayback();
        }
    }

    @Override
    public final void onPlayerChanged(int action) {
        // Offline with the window backend, playback controls only show an error; close and more
        // still pass.
        if (currentService() == windowConnectionState && !MixerBoxApi.isNetworkAvailable(this)) {
            if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal()) {
                MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.error_no_network), 1);
                return;
            }
        }

        // Offline with the local backend, only podcast episodes are blocked, since those stream
        // over the network.
        if (currentService() == localConnectionState && !MixerBoxApi.isNetworkAvailable(this)) {
            if (currentSong() != null && currentSong().source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal() &&
                (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal())) {
                MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.error_no_network), 1);
                return;
            }
        }

        // With the lock-screen check active and no client, playback controls also open MainPage
        // and set the analytics flag; the action is still performed below.
        if (currentService() == windowConnectionState && LockScreenChecker.isActive(this) && activeClientCount <= 0) {
            if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal() ||
                    action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal()) {
                // The loading toast precedes the activity launch.
                MixerBoxUtils.showToastMessage(this, getResources().getString(R.string.dialog_loading), 0);

                Intent startIntent = new Intent();
                startIntent.setClass(this, MainPage.class);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MixerBoxMusicPlayerService.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, startIntent);

                // Set on the shared application class.
                MyApplication.analyticsEnabled = true;
            }
        }

        // Any action other than MORE ends the more-menu state and the resume-after-network state.
        if (moreMenuOpen && action != AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
            moreMenuOpen = false;
        }
        if (resumeAfterNetwork && action != AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
            resumeAfterNetwork = false;
        }
        // Play/pause goes through the backends' own static toggles with true, then re-arms the
        // heartbeat and refreshes the notification.
        if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal()) {
            if (currentService() != null) {
                if (currentService() == windowConnectionState) {
                    // The window backend toggles through its static helper.
                    WindowMusicService.togglePlayback(windowConnectionState.windowService, true);
                } else {
                    // Reaching this branch means the local backend is active, so
                    // localConnectionState is non-null.
                    LocalMusicService.togglePlayer(localConnectionState.localService, true);
                    // The client is told to refresh the local player's buttons, with -1 as the
                    // value.
                    sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER_BUTTON_STATE.ordinal(), -1);
                }

                // Same follow-up as togglePlayback.
                setHeartbeat(true);
                updateNotification();
            }
            // The play/pause trace is opt-in through a preference, while the other actions below
            // are always tracked.
            if (PreferenceCache.getBoolean(this, "shouldsendnotificationplayertrace", false)) {
                MixerBoxUtils.trackEvent(this, "NotificationClickedPlayPause", null);
            }
        } else if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal()) {
            // Notification skips count as user actions, so repeat is ignored.
            MixerBoxUtils.trackEvent(this, "NotificationClickedPrev", null);

            playPrevious(true);
        } else if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal()) {
            MixerBoxUtils.trackEvent(this, "NotificationClickedNext", null);

            playNext(true);
        } else if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal()) {
            MixerBoxUtils.trackEvent(this, "NotificationClickedClose", null);

            // Notifications are disabled and the foreground state dropped before closePlayer, so
            // its refresh does not post the notification again.
            notificationEnabled = false;
            notificationShown = false;

            // true removes the notification.
            stopForeground(true);

            // closePlayer then stops playback and informs the client.
            closePlayer();
        } else if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
            MixerBoxUtils.trackEvent(this, "NotificationClickedMore", null);

            // MORE only rebuilds the notification.
            updateNotification();
        } else if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal()) {
            MixerBoxUtils.trackEvent(this, "NotificationClickedRewind", null);

            // Rewind and fast-forward only act on the local backend.
            if (currentService() == localConnectionState) {
                LocalMusicService service = localConnectionState.localService;

                // Seeks back 10 seconds, clamped at the start: 4200 ms goes to 0, 25000 ms goes to
                // 15000.
                long targetPositionMs = service.player.getCurrentPosition() - 10 * 1000L;

                // Negative targets clamp to 0.
                if (targetPositionMs < 0L) {
                    service.player.seekTo(0L);
                } else {
                    service.player.seekTo(targetPositionMs);
                }

                // If the player can play it continues from the new position, and the fragment and
                // notification are refreshed through the local service's messages.
                if (service.isReadyToPlay()) {
                    service.startPlayback();

                    // These messages go through the local service rather than sendToClient.
                    service.sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
                    service.sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
                }
            }
        } else if (action == AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal()) {
            MixerBoxUtils.trackEvent(this, "NotificationClickedFastforward", null);

            // Same structure as rewind in the other direction.
            if (currentService() == localConnectionState) {
                LocalMusicService service = localConnectionState.localService;

                // Seeks forward 10 seconds, clamped at the end: with a 60000 ms duration, 55000 ms
                // goes to 60000.
                long targetPositionMs = 10 * 1000L + service.player.getCurrentPosition();

                // Targets past the duration clamp to the duration.
                if (targetPositionMs > service.player.getDuration()) {
                    Player player = service.player;
                    player.seekTo(player.getDuration());
                } else {
                    service.player.seekTo(targetPositionMs);
                }

                // Playback continues after the seek when the player is ready.
                if (service.isReadyToPlay()) {
                    service.startPlayback();

                    service.sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
                    service.sendMessage(AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
                }
            }
        }
    }

    @Override
    public final void onDisconnected() {
        // Connectivity loss: the window backend is told on its own main handler, the client is
        // informed, and the network is checked again after 5 seconds.
        try {
            // The offline task is only posted when the network is really unavailable, since the
            // receiver may report a change that is not a loss.
            if (windowConnectionState != null && !MixerBoxApi.isNetworkAvailable(this)) {
                WindowMusicService windowService = windowConnectionState.windowService;
                // true marks the offline state for the window service.
                windowService.mainHandler.post(new ConnectivityTask(windowService, true));
            }

            // The client is told the connection dropped even when the check above found a network.
            sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_INTERNET_STATUS_CHANGE.ordinal(), Boolean.FALSE);

            // Re-check the connection after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // If the network is back after 5 seconds onConnected runs here; otherwise
                        // nothing more happens until the next broadcast.
                        if (MixerBoxApi.isNetworkAvailable(MixerBoxMusicPlayerService.this)) {
                            onConnected();
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }, 5000L);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onConnected() {
        // A bound window whose page never loaded gets a preference flag so the player is reloaded
        // once the network is back.
        if (!(windowConnectionState != null && windowConnectionState.windowService.isPageLoaded())) {
            if (windowConnectionState != null) {
                // Only set while a window binder exists.
                PreferenceCache.putBoolean(this, "internetonreloadplayer", true);
            }
        }

        // false marks the online state for the window service.
        if (windowConnectionState != null) {
            WindowMusicService windowService = windowConnectionState.windowService;
            windowService.mainHandler.post(new ConnectivityTask(windowService, false));
        }

        // The active window backend also runs the page's connection check script.
        if (currentService() == windowConnectionState && windowConnectionState != null) {
            try {
                // Script failures are recorded and do not block the client update below.
                windowConnectionState.windowService.evaluateJavascript("javascript:checkPlayerConnection()");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The client is told the connection is back last.
        sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_INTERNET_STATUS_CHANGE.ordinal(), Boolean.TRUE);
    }

    /**
     * Delivered on the main thread: type 1 minimises the window, type 3 closes the player and
     * tells the client to close the app, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerEvent event) {
        // Minimising needs a bound window; otherwise the event is ignored.
        if (event.type == 1) {
            if (windowConnectionState != null) {
                windowConnectionState.minimize();
            }
        } else if (event.type == 3) {
            // The player is closed before the client is asked to close the app.
            closePlayer();
            sendToClient(AppUtils.PlayerMessage.MSG_PLAYER_CLOSE_APP.ordinal(), null);
        }
    }

    /**
     * Service lifecycles
     */
    @Override
    public final void onCreate() {
        // Order matters: messenger and handler exist before any backend binds, and the placeholder
        // foreground notification is posted before binding starts.
        super.onCreate();
        // No activity has bound yet.
        activeClientCount = 0;

        // The lock-screen view is created before anything can post to it.
        miniPlayer = new LockScreenView(this);

        // Backends bound below send to this messenger.
        serviceMessenger = new Messenger(messageHandler);

        mainHandler = new Handler();

        notificationEnabled = true;
        // notificationShown is still false, so this call starts foreground with the placeholder.
        updateNotification();

        localConnection = new LocalServiceConnection(this);
        // BIND_AUTO_CREATE creates each backend service if it is not already running.
        localBound = bindService(new Intent(this, LocalMusicService.class), localConnection, BIND_AUTO_CREATE);
        windowConnection = new WindowServiceConnection(this);
        // The window backend is bound after the local one; both connections report through their
        // own connection objects.
        windowBound = bindService(new Intent(this, WindowMusicService.class), windowConnection, BIND_AUTO_CREATE);

        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter volumeFilter = new IntentFilter();
        volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        // On API 26 and later receivers are registered as not exported.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(volumeReceiver, volumeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(volumeReceiver, volumeFilter);
        }

        screenReceiver = new ScreenReceiver();
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Priority only affects ordered broadcasts.
        screenFilter.setPriority(999);
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(screenReceiver, screenFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, screenFilter);
        }

        // The legacy media-button receiver is registered alongside the media session.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            ComponentName mMediaEventComponent = new ComponentName(this, RemoteControlReceiver.class);
            // Unregistered in onDestroy with an equal component name.
            mAudioManager.registerMediaButtonEventReceiver(mMediaEventComponent);
        }

        earphoneReceiver = new EarphoneReceiver();
        // The filter covers the system headset-plug broadcast plus a custom Earphone action.
        IntentFilter headsetFilter = new IntentFilter("Earphone");
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(earphoneReceiver, headsetFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(earphoneReceiver, headsetFilter);
        }

        // The session is created once; if creation throws, the failure is recorded and the service
        // runs on without a session, which later uses guard with null checks.
        if (mediaSession == null) {
            // The media-button PendingIntent is immutable and targets ACTION_MEDIA_BUTTON.
            PendingIntent mediaButtonReceiver = PendingIntent.getBroadcast(
                    this, 0, new Intent(Intent.ACTION_MEDIA_BUTTON), PendingIntent.FLAG_IMMUTABLE);
            try {
                mediaSession = new MediaSessionCompat(
                        this,
                        "PlayerServiceMediaSession",
                        null,
                        mediaButtonReceiver);
                // The session handles media buttons and starts active, so onMediaButton's active
                // check passes.
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
                mediaSession.setActive(true);
                // updateNotification later replaces this callback with SessionCallback on API 33
                // and later.
                mediaSession.setCallback(new MediaButtonCallback(this));
            } catch (Exception e) {
                // Recorded and ignored; mediaSession stays null.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Receives the notification button broadcasts built in updateNotification.
        notificationReceiver = new NotificationPlayerReceiver();
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(notificationReceiver,
                    new IntentFilter("PlayerBroadcastReceiver"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, new IntentFilter("PlayerBroadcastReceiver"));
        }

        // Reports when system dialogs close.
        systemDialogReceiver = new SystemDialogReceiver();
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(systemDialogReceiver,
                    new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(systemDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }

        // Reports network changes to onConnected and onDisconnected.
        connectionReceiver = new ConnectionChangeReceiver(this);
        IntentFilter receiverFilter = new IntentFilter();
        receiverFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // A custom action lets other code force a network check.
        receiverFilter.addAction("ActiveCheckNetworkAction");
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(connectionReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectionReceiver, receiverFilter);
        }
    }

    @Override
    public final void onDestroy() {
        // Each receiver is unregistered once and nulled, so a second destroy does not unregister
        // it again.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }

        // Matches the registration made in onCreate.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            ComponentName mMediaEventComponent = new ComponentName(this, RemoteControlReceiver.class);
            mAudioManager.unregisterMediaButtonEventReceiver(mMediaEventComponent);
        }

        if (earphoneReceiver != null) {
            unregisterReceiver(earphoneReceiver);
            earphoneReceiver = null;
        }

        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }

        if (systemDialogReceiver != null) {
            unregisterReceiver(systemDialogReceiver);
            systemDialogReceiver = null;
        }

        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }

        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }

        // The session is released and nulled so late image loads see null and skip their update.
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }

        // Base teardown runs after the service's own cleanup.
        super.onDestroy();
    }

    @Override
    public final ComponentName startForegroundService(Intent service) {
        return super.startForegroundService(service);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means the system restarted the service after killing it
        if (intent == null) {
            // Each restart without an intent is counted; the seventh in a row resets the counter,
            // reports an event and stops the service.
            int killedTimes = PreferenceCache.getInt(0, this, "servicekilledtimes") + 1;
            PreferenceCache.putInt(killedTimes, this, "servicekilledtimes");
            // Example: six earlier restarts plus this one give 7, so the service stops itself.
            if (killedTimes >= 7) {
                PreferenceCache.putInt(0, this, "servicekilledtimes");
                MixerBoxUtils.trackEvent(this, "KilledBySystemTooManyTimes", null);
                stopSelf();
            }
        } else {
            // A normal start resets the restart counter.
            PreferenceCache.putInt(0, this, "servicekilledtimes");
        }

        // Every start command re-enables and refreshes the notification.
        notificationEnabled = true;
        updateNotification();

        // START_STICKY asks the system to recreate the service after it is killed, which is the
        // null-intent case counted above.
        return START_STICKY;
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind returns a new binder object that reaches the same service instance.
        playerBinder = new PlayerBinder(this);
        return playerBinder;
    }

    @Override
    public final void onRebind(Intent intent) {
        // Rebinding rebinds any backend whose binder never arrived.
        if (windowConnectionState == null) {
            windowConnection = new WindowServiceConnection(this);
            windowBound = bindService(new Intent(this, WindowMusicService.class), windowConnection, BIND_AUTO_CREATE);
        }

        if (localConnectionState == null) {
            localConnection = new LocalServiceConnection(this);
            localBound = bindService(new Intent(this, LocalMusicService.class), localConnection, BIND_AUTO_CREATE);
        }

        // Base handling runs after the rebinds are issued.
        super.onRebind(intent);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind when a client binds again.
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Needs both the lock-screen view and a bound window backend.
        if (miniPlayer != null && windowConnectionState != null) {
            miniPlayer.updateScreenMetrics();
            View anchorLayout = miniPlayer.videoContainer;
            ViewGroup.LayoutParams params = anchorLayout.getLayoutParams();
            // The video container is set to a fixed 355 by 200 pixels after every configuration
            // change.
            params.width = 355;
            params.height = 200;
            anchorLayout.setLayoutParams(params);
            // The title spans the full screen width measured just above.
            miniPlayer.titleText.setWidth(miniPlayer.screenWidth);
            miniPlayer.updateLayout();
        }
    }

    /**
     * Logs the call and starts the activity; a null intent is ignored. Same behaviour as the
     * helper inside MessageHandler.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Media Session components
     */
    public final class SessionCallback extends MediaSessionCompat.Callback {
        /**
         * Stop requests from the session are ignored.
         */
        @Override
        public final void onStop() {
        }

        /**
         * Play from the session toggles rather than resumes, so a play request while already
         * playing pauses.
         */
        @Override
        public final void onPlay() {
            togglePlayback();
        }

        /**
         * Pause from the session pauses explicitly.
         */
        @Override
        public final void onPause() {
            pausePlayback();
        }

        /**
         * Session skips count as user actions, so repeat does not turn them into replays.
         */
        @Override
        public final void onSkipToNext() {
            playNext(true);
        }

        @Override
        public final void onSkipToPrevious() {
            playPrevious(true);
        }

        /**
         * Seek requests from the session are ignored.
         */
        @Override
        public final void onSeekTo(long pos) {
        }
    }
}
