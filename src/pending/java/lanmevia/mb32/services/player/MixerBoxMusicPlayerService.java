/*
 * Runs the app's playback as a sticky bound service that owns the play queue and sends each
 * command to the player service picked by the current source: a window player for YouTube or a
 * local player for MP3. Commands come from the client binder, notification buttons, media keys,
 * headset, screen, call and connectivity broadcasts, and from the child players through a
 * Messenger. Most of them end in playSong, pausePlayback, resumePlayback or stopPlayback, followed
 * by a notification rebuild. IncomingHandler turns child player messages into error counting,
 * playability writes and widget updates, and relays the rest to the single client Messenger.
 * setPlaylist must run before playback, because playSong, playNext and playPrevious read
 * playlistSongs, playingIndex, musicSource and shuffledIndices without setting them up.
 */
package lanmevia.mb32.services.player;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.instabug.library.logging.InstabugLog;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ListeningMonitor;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.services.ConnectionChangeReceiver;
import lanmevia.mb32.services.EarphoneReceiver;
import lanmevia.mb32.services.NotificationPlayerReceiver;
import lanmevia.mb32.services.RemoteControlReceiver;
import lanmevia.mb32.services.ScreenReceiver;
import lanmevia.mb32.services.SleepReceiver;
import lanmevia.mb32.services.SystemDialogReceiver;
import lanmevia.mb32.utils.MixerBoxConstants.NotificationPlayerAction;
import lanmevia.mb32.utils.MixerBoxConstants.PlayerMessageId;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.widget.ResumePlayWidget;

import unnamed.ThumbnailTransform;
import unnamed.MusicPlayer;
import unnamed.PlaylistDialogs;
import unnamed.PrefsHelper;
import unnamed.PlaylistAdapter;
import unnamed.NetworkChecker;
import unnamed.MailboxStore;
import unnamed.ThemedContext;

/**
 * Central playback service. It keeps the queue (playlistSongs, playingIndex, queueIndex,
 * shuffledIndices) and sends each command to one of two bound players: windowPlayer for YouTube or
 * localPlayer for MP3. musicSource picks which one. It also relays messages between those players
 * and the single client Messenger.
 */
public class MixerBoxMusicPlayerService extends Service implements ConnectionChangeReceiver.ConnectionListener, EarphoneReceiver.EarphoneListener, NotificationPlayerReceiver.PlayerListener, ScreenReceiver.ScreenListener, SleepReceiver.SleepListener, SystemDialogReceiver.SystemDialogListener {
    /**
     * Holds the binder returned by the most recent onBind call. Nothing else in the service reads
     * it.
     */
    private PlayerBinder binder = null;

    /**
     * Null until WindowMusicService connects, and null again after onServiceDisconnected. Code
     * that uses it either checks for null or first compares it with getCurrentSourceService. It is
     * public, so other classes read the binder directly.
     */
    public WindowMusicService.PlayerBinder windowPlayer = null;
    /**
     * Null until LocalMusicService connects, and set back to null when the connection is lost.
     * Through getCurrentSourceService it becomes the active player whenever musicSource holds the
     * MP3 ordinal.
     */
    LocalMusicService.LocalBinder localPlayer = null;

    /**
     * A permutation of 0..size-1 used when shuffle is on. It is rebuilt by shuffleQueue every time
     * setPlaylist runs, so its size always matches playlistSongs after a new playlist is set.
     */
    private ArrayList<Integer> shuffledIndices = null;

    /**
     * Starts as an empty list, so size checks work before any playlist is set. setPlaylist adopts
     * the caller's list by reference, so changes the caller makes later are seen here, and
     * getPlaylistSongs hands out this same list.
     */
    ArrayList<SongItem> playlistSongs = new ArrayList<>();
    /**
     * Null means the queue belongs to no playlist. In that case the window queue view is hidden,
     * resume-play stores an empty playlist id and name, and song fragment messages carry a null
     * id.
     */
    PlaylistItem playlist = null;

    /**
     * Play, pause, resume and toggle all set this to true, and only stopPlayback clears it. The
     * notification shows the pause icon only while this is true and the player also reports
     * playing.
     */
    private boolean playRequested = false;
    /**
     * Position in play order. With shuffle it indexes shuffledIndices; without shuffle it equals
     * playingIndex. It is only meaningful together with shuffle.
     */
    int queueIndex;
    /**
     * Index into playlistSongs of the current song. -1 means nothing is selected, and
     * getCurrentSongItem then returns null.
     */
    int playingIndex = -1;
    /**
     * Stored as an ordinal of MusicSourceType. Any value outside the three ordinals makes
     * getCurrentSourceService throw.
     */
    int musicSource = MusicSourceType.MUSIC_SOURCE_UNDEFINED.ordinal();
    /**
     * Reset to false when setPlaylist switches between the YouTube and MP3 sources. While it is
     * true, playNext and playPrevious turn queueIndex into a song through shuffledIndices.
     */
    boolean shuffle = false;
    /**
     * Only playNext reads this flag. There, an automatic advance with repeat on keeps the current
     * index, so the same song plays again. A user skip ignores it.
     */
    boolean repeat = false;
    /**
     * Counts play errors in a row reported by the child player. A song reaching item state 1
     * resets it. It is compared with the queue size to stop playback or to refuse a next request.
     */
    private int errorCount = 0;
    /**
     * Set by setPlaylist from its autoPlay argument. While it is true, a song that reaches item
     * state 1 gets IS_PLAYABLE true written and sent to the client.
     */
    boolean autoPlayEnabled = false;

    private boolean unusedFlag = false;
    /**
     * Written through setActivityVisible. When true, add, share, back-to-playlist and make-queue
     * requests go to the client Messenger. When false, they start MainPage with a playerAction
     * code in the extras.
     */
    private boolean activityVisible = true;
    /**
     * Becomes true once startForeground has posted the notification, and false after the close
     * action. It is read through isNotificationShown.
     */
    private boolean notificationShown = false;
    /**
     * The close action clears it, so updateNotification stops rebuilding. setPlaylist,
     * playFromStart, enableNotification and the overlay poller set it again.
     */
    boolean notificationEnabled = true;
    /**
     * The notification's more action flips it, and the close action resets it to true.
     */
    private boolean notificationExpanded = true;

    /**
     * Pauses playback when a call starts ringing and resumes it when the line returns to idle. It
     * only resumes if this listener did the pausing, so a song the user paused stays paused after
     * the call.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // Remembers, across separate call state callbacks, whether this listener did the pausing.
        protected boolean pausedByRinging = false;
        @Override
        public final void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // Only a player that is playing at this moment gets paused, so pausedByRinging is
                // set only for a pause this listener actually made.
                if (MixerBoxMusicPlayerService.isPlayingNow(MixerBoxMusicPlayerService.this)) {
                    pausedByRinging = true;
                    // Only the window player needs the lock-state check. An MP3 source is simply
                    // paused.
                    if (getCurrentSourceService() == windowPlayer && windowPlayer != null) {
                        WindowMusicService.PlayerBinder windowBinder = windowPlayer;
                        // A locked window player is minimized before pausing, so the call screen
                        // is not covered.
                        if (WindowMusicService.getWindowPlayerState(windowBinder.windowService) == WindowMusicService.WindowPlayerState.WINDOW_PLAYER_STATE_LOCK.ordinal()) {
                            windowBinder.windowService.minimizePlayer();
                        }
                    }
                    InstabugLog.d("Pause by Ringing");
                    pausePlayback();
                }
            } else {
                // A call that was answered goes through OFFHOOK before IDLE. pausedByRinging
                // survives that step, so playback resumes only after the call ends.
                if (state == TelephonyManager.CALL_STATE_IDLE && pausedByRinging) {
                    pausedByRinging = false;
                    resumePlayback();
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * onCreate creates and registers each receiver, and onDestroy unregisters it and sets it back
     * to null. The null checks in onDestroy rely on these fields starting out null.
     */
    private ScreenReceiver screenReceiver = null;
    private EarphoneReceiver earphoneReceiver = null;
    private NotificationPlayerReceiver notificationReceiver = null;
    private SleepReceiver sleepReceiver = null;
    private SystemDialogReceiver systemDialogReceiver = null;
    private ConnectionChangeReceiver connectionChangeReceiver = null;

    /**
     * updateNotification recreates both layouts on every call. The thumbnail loads it posts read
     * these fields when they run, so they draw into the layouts created most recently.
     */
    private RemoteViews collapsedNotificationViews;
    private RemoteViews extendedNotificationViews;

    /**
     * YouTube id of the last song for which playability true was written and sent. It blocks a
     * second write for the same song on a later state change.
     */
    private String lastNotifiedSongId = "";

    /**
     * Music stream volume captured by onScreenOff just before muting. restoreVolume writes it
     * back.
     */
    private int savedVolume = 0;
    /**
     * Collects play counts per YouTube id for the listening dialog and holds the listening entry
     * category used in traces. recordListeningEntry, createListeningDialog and the send-listening
     * message all use it.
     */
    public ListeningMonitor listeningMonitor = new ListeningMonitor();

    /**
     * The overlay poller sets this when the permission is missing while YouTube is showing. When
     * the permission comes back, the poller restores the window player's last state and clears it.
     */
    boolean pendingBackgroundResume = false;
    /**
     * True only when the overlay poller itself paused playback. Only such a pause is undone by the
     * poller once the permission returns.
     */
    boolean pausedByOverlay = false;
    /**
     * Notification actions other than more clear it. pauseFromClient also clears it and resumes
     * playback when it was set.
     */
    private boolean pendingPlayOnResume = false;
    /**
     * Once the overlay permission is granted, this takes the poller's first branch: the overlay
     * flags are cleared, the notification is enabled and the current song restarts through
     * playSong.
     */
    boolean resumeAfterOverlay = false;

    /**
     * False after onScreenOff and true after onUserPresenceChanged. Exposed through isScreenOn.
     */
    private boolean screenOn = true;

    /**
     * Set through setClientMessenger. All outgoing messages pass through sendMessage, which drops
     * them while this is null.
     */
    private Messenger clientMessenger;
    /**
     * Wraps incomingHandler. It is passed to both player binders when they connect, so the child
     * players can send messages to this service.
     */
    private Messenger serviceMessenger;
    /**
     * Built while the service object is constructed, so the Handler uses the looper of the thread
     * that creates the service.
     */
    private IncomingHandler incomingHandler = new IncomingHandler(this);

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The intent is
     * ignored here, so a restart carries no command.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Binds both player services and registers every broadcast receiver this service listens to.
     * Each receiver registered here is unregistered in onDestroy. When a receiver is added, both
     * places must change.
     */
    @Override public void onCreate() {
        // Registration order matters only for the messenger. Each receiver below is independent,
        // and onDestroy undoes the registrations one by one.
        super.onCreate();
        // serviceMessenger is created before the player services are bound. Their
        // onServiceConnected callbacks hand it to the binders, and they skip that step if it is
        // still null.
        this.serviceMessenger = new Messenger(this.incomingHandler);
        // Binding is asynchronous. windowPlayer and localPlayer stay null until their
        // onServiceConnected callbacks run, so nothing later in onCreate can use them.
        bindLocalService();
        bindWindowService();
        this.screenReceiver = new ScreenReceiver();
        // One receiver covers screen on, screen off and user-present broadcasts.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // A high priority puts this receiver ahead of lower-priority receivers of the same ordered
        // screen broadcasts.
        filter.setPriority(999);
        registerReceiver(this.screenReceiver, filter);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // Media button events go to RemoteControlReceiver. onDestroy unregisters the same
            // component.
            audioManager.registerMediaButtonEventReceiver(new ComponentName(this, RemoteControlReceiver.class));
        }
        this.earphoneReceiver = new EarphoneReceiver();
        // A custom "Earphone" action and the system headset plug broadcast share one receiver.
        IntentFilter filter1 = new IntentFilter("Earphone");
        filter1.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(this.earphoneReceiver, filter1);
        this.notificationReceiver = new NotificationPlayerReceiver();
        // This action matches the broadcast PendingIntents built in updateNotification, which
        // carry their action ordinal in the "player" extra.
        registerReceiver(this.notificationReceiver, new IntentFilter("PlayerBroadcastReceiver"));
        this.sleepReceiver = new SleepReceiver();
        // The sleep alarm set by scheduleSleepTimer broadcasts this action, and cancelSleepTimer
        // looks it up with the same action.
        registerReceiver(this.sleepReceiver, new IntentFilter("SleepService"));
        this.systemDialogReceiver = new SystemDialogReceiver();
        registerReceiver(this.systemDialogReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        this.connectionChangeReceiver = new ConnectionChangeReceiver(this);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Besides system connectivity changes, a custom action can trigger the same receiver.
        filter2.addAction("ActiveCheckNetworkAction");
        registerReceiver(this.connectionChangeReceiver, filter2);
        // Devices without telephony get no call listener, so call-based pausing is simply absent
        // there.
        if (getPackageManager().hasSystemFeature("android.hardware.telephony")) {
            // Only call state changes are requested, so phoneStateListener gets onCallStateChanged
            // and nothing else.
            TelephonyManager tManager = (TelephonyManager) getSystemService("phone");
            tManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // Before any playlist is set, playingIndex is -1 and there is no current song, so this
        // call returns without posting a notification.
        updateNotification();
        // The overlay-permission poller runs only when the stored first-install version is above
        // 739. When the stored value is missing, the default -1 disables it.
        if (PrefsHelper.getInt(this, "firstinstallversion", -1) > 739) {
            // A Handler made here runs its callbacks on the thread that runs onCreate, so every
            // poll tick runs there as well.
            final Handler handler = new Handler();
            // Polls the overlay permission every second and pauses or resumes the window player accordingly
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Below API 23, or when no application context is available, the runnable
                    // returns without posting itself again, so polling ends after the first tick.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Context context = MixerBoxMusicPlayerService.this.getApplicationContext();
                        if (context != null) {
                            try {
                                // The permission is checked again on every tick, so granting or
                                // revoking it in settings takes effect within about a second.
                                if (Settings.canDrawOverlays(context)) {
                                    // "enablebackgroundplayv2" is read with a default of 2. Value
                                    // 2 means background play is allowed and overlay handling is
                                    // skipped. Only values other than 2 react to the permission.
                                    if (PrefsHelper.getInt(context, "enablebackgroundplayv2", 2) != 2) {
                                        // resumeAfterOverlay takes priority. It clears all three
                                        // overlay flags and starts the current song again, instead
                                        // of merely resuming it.
                                        if (MixerBoxMusicPlayerService.this.resumeAfterOverlay) {
                                            MixerBoxMusicPlayerService.this.pendingBackgroundResume = false;
                                            MixerBoxMusicPlayerService.this.resumeAfterOverlay = false;
                                            MixerBoxMusicPlayerService.this.pausedByOverlay = false;
                                            MixerBoxMusicPlayerService.enableNotification(MixerBoxMusicPlayerService.this);
                                            MixerBoxMusicPlayerService.this.playSong(UserTriggerType.USER_TRIGGER_PLAY_SPEC);
                                        } else if (!MixerBoxMusicPlayerService.this.isYoutubePlaying() && MixerBoxMusicPlayerService.this.pendingBackgroundResume) {
                                            MixerBoxMusicPlayerService.this.pendingBackgroundResume = false;
                                            if (MixerBoxMusicPlayerService.this.getCurrentSourceService() == MixerBoxMusicPlayerService.this.windowPlayer && MixerBoxMusicPlayerService.this.windowPlayer != null) {
                                                MixerBoxMusicPlayerService.getWindowPlayer(MixerBoxMusicPlayerService.this).restoreLastState();
                                            }
                                            if (MixerBoxMusicPlayerService.this.pausedByOverlay) {
                                                MixerBoxMusicPlayerService.this.pausedByOverlay = false;
                                                MixerBoxMusicPlayerService.this.resumePlayback();
                                            }
                                        }
                                    }
                                } else if (PrefsHelper.getInt(context, "enablebackgroundplayv2", 2) != 2 && MixerBoxMusicPlayerService.this.isYoutubePlaying()) {
                                    if (MixerBoxMusicPlayerService.isPlayingNow(MixerBoxMusicPlayerService.this)) {
                                        MixerBoxMusicPlayerService.this.pausedByOverlay = true;
                                        MixerBoxUtils.sendSimpleTrace(context, "PauseByOverlayDetector");
                                        InstabugLog.d("Pause by Overlay Detector");
                                        MixerBoxMusicPlayerService.this.pausePlayback();
                                    }
                                    MixerBoxMusicPlayerService.this.pendingBackgroundResume = true;
                                }
                            } catch (RuntimeException e) {
                            }
                            // The handler is local to onCreate, so no other code can remove this
                            // callback. Each tick posts the next one a second later.
                            handler.postDelayed(this, 1000);
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * Unregisters in the same set as onCreate. Each field is nulled so a second onDestroy cannot
     * unregister twice. The telephony listener is not touched here.
     */
    @Override public void onDestroy() {
        // Each receiver is unregistered only if it is non-null and is then nulled, so a repeated
        // call skips it.
        if (this.screenReceiver != null) {
            unregisterReceiver(this.screenReceiver);
            this.screenReceiver = null;
        }
        // A new ComponentName that equals the one registered in onCreate is enough to unregister
        // the media button receiver.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.unregisterMediaButtonEventReceiver(new ComponentName(this, RemoteControlReceiver.class));
        }
        if (this.earphoneReceiver != null) {
            unregisterReceiver(this.earphoneReceiver);
            this.earphoneReceiver = null;
        }
        if (this.notificationReceiver != null) {
            unregisterReceiver(this.notificationReceiver);
            this.notificationReceiver = null;
        }
        if (this.sleepReceiver != null) {
            unregisterReceiver(this.sleepReceiver);
            this.sleepReceiver = null;
        }
        if (this.systemDialogReceiver != null) {
            unregisterReceiver(this.systemDialogReceiver);
            this.systemDialogReceiver = null;
        }
        if (this.connectionChangeReceiver != null) {
            unregisterReceiver(this.connectionChangeReceiver);
            this.connectionChangeReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Every bind returns a fresh PlayerBinder. Earlier binder instances still work because they
     * only reach the outer service.
     */
    @Override public IBinder onBind(Intent intent) {
        this.binder = new PlayerBinder();
        return this.binder;
    }

    /**
     * A rebind also reconnects any player service whose connection was lost, because
     * onServiceDisconnected nulled its reference.
     */
    @Override public void onRebind(Intent intent) {
        if (this.windowPlayer == null) {
            bindWindowService();
        }
        if (this.localPlayer == null) {
            bindLocalService();
        }
        super.onRebind(intent);
    }

    /**
     * Returning true makes the system call onRebind, instead of onBind, when a client binds again.
     */
    @Override public boolean onUnbind(Intent intent) {
        return true;
    }

    /**
     * Handles notification button actions, received as NotificationPlayerAction ordinals. With the
     * window player as the source and no network, play-pause, previous and next only show a
     * no-network toast, while close and more still run. Otherwise play-pause toggles and records a
     * play request, previous and next step through the queue as user actions, close leaves the
     * foreground and stops, and more flips the expanded flag.
     */
    @Override
    public void onPlayerEvent(int action) {
        boolean z = true;
        if (getCurrentSourceService() != this.windowPlayer || NetworkChecker.isNetworkAvailable(this) || (action != NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal() && action != NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal() && action != NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal())) {
            // Any notification action other than "more" cancels a pending play-on-resume.
            if (this.pendingPlayOnResume && action != NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
                this.pendingPlayOnResume = false;
            }
            if (action == NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal()) {
                if (getCurrentSourceService() != null) {
                    if (getCurrentSourceService() == this.windowPlayer) {
                        // The window player goes through manualPlayPause, not togglePlayPause, so
                        // its own state handling runs.
                        this.windowPlayer.windowService.manualPlayPause(true);
                    } else {
                        getCurrentSourceService().togglePlayPause();
                    }
                    // A play request is recorded even when the toggle paused playback, so the
                    // notification icon falls back on isPlaying to tell the two apart.
                    updatePlayRequested(true);
                    updateNotification();
                }
                // This trace is sent only when a preference turns it on. The previous, next, close
                // and more traces are always sent.
                if (PrefsHelper.getBoolean(this, "shouldsendnotificationplayertrace", false)) {
                    MixerBoxUtils.sendSimpleTrace(this, "NotificationClickedPlayPause");
                }
            } else if (action == NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal()) {
                MixerBoxUtils.sendSimpleTrace(this, "NotificationClickedPrev");
                playPrevious(true);
            } else if (action == NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal()) {
                MixerBoxUtils.sendSimpleTrace(this, "NotificationClickedNext");
                playNext(true);
            } else if (action == NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal()) {
                MixerBoxUtils.sendSimpleTrace(this, "NotificationClickedClose");
                // Order matters: notificationEnabled is cleared before stopPlayback, so the
                // updateNotification inside stopPlayback returns at once and does not bring back
                // the notification that stopForeground removed.
                this.notificationEnabled = false;
                this.notificationShown = false;
                this.notificationExpanded = true;
                stopForeground(true);
                stopPlayback();
            } else if (action == NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
                MixerBoxUtils.sendSimpleTrace(this, "NotificationClickedMore");
                // "More" flips notificationExpanded. z starts as true and becomes false only when
                // the notification was expanded.
                if (this.notificationExpanded) {
                    z = false;
                }
                this.notificationExpanded = z;
                updateNotification();
            }
        } else {
            MixerBoxUtils.showToast((Context) this, getResources().getString(R.string.error_no_network), 1, new boolean[0]);
        }
    }

    /**
     * Stops playback, cancels any sleep timer and then tells the client to close the app.
     * stopPlayback has already sent its resume-play, song fragment and close-player messages by
     * then.
     */
    @Override
    public void onCloseApp() {
        stopPlayback();
        cancelSleepTimer();
        sendMessage(PlayerMessageId.MSG_PLAYER_CLOSE_APP.ordinal(), null);
    }

    /**
     * Marks the screen on and handles only the window player. If background play is allowed
     * (setting 2), a showing YouTube player is minimized. If it is restricted and onScreenOff set
     * ScreenReceiver.flagB, the volume is restored, the window minimized and playback resumed.
     * Otherwise the notification is just refreshed.
     */
    @Override
    public void onUserPresenceChanged(boolean isLockScreen) {
        this.screenOn = true;
        if (this.windowPlayer != null && getCurrentSourceService() == this.windowPlayer) {
            boolean enableBackgroundPlay;
            if (PrefsHelper.getInt(this, "enablebackgroundplayv2", 2) == 2) {
                enableBackgroundPlay = true;
            } else {
                enableBackgroundPlay = false;
            }
            if (enableBackgroundPlay) {
                if (isYoutubePlaying()) {
                    this.windowPlayer.windowService.minimizePlayer();
                }
            } else if (ScreenReceiver.flagB && (Build.VERSION.SDK_INT < 26 || !isLockScreen)) {
                restoreVolume();
                this.windowPlayer.windowService.minimizePlayer();
                resumePlayback();
            } else {
                updateNotification();
            }
            // flagB is cleared under the same condition that allowed the resume. On API 26 and
            // later, a lock-screen presence event keeps it set, so the unlock that follows can
            // still resume.
            if (ScreenReceiver.flagB && (Build.VERSION.SDK_INT < 26 || !isLockScreen)) {
                ScreenReceiver.flagB = false;
            }
        }
    }

    /**
     * Marks the screen off and handles only the window player. If background play is allowed, a
     * showing player is hidden after play. If it is restricted and the YouTube player state is 3
     * or 1, the volume is saved and muted, the player hidden and paused, and flagB set, so
     * onUserPresenceChanged can undo all of it.
     */
    @Override
    public void onScreenOff() {
        this.screenOn = false;
        if (this.windowPlayer != null && getCurrentSourceService() == this.windowPlayer) {
            boolean enableBackgroundPlay;
            if (PrefsHelper.getInt(this, "enablebackgroundplayv2", 2) == 2) {
                enableBackgroundPlay = true;
            } else {
                enableBackgroundPlay = false;
            }
            if (enableBackgroundPlay) {
                if (isYoutubePlaying()) {
                    this.windowPlayer.hidePlayerAfterPlay();
                }
            } else if (this.windowPlayer.windowService.youtubePlayerState == 3 || this.windowPlayer.windowService.youtubePlayerState == 1) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                this.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The volume goes to 0 before the pause. Any audio heard before the pause takes
                // effect is already silent.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                this.windowPlayer.hidePlayerAfterPlay();
                InstabugLog.d("Pause by Screen Off");
                pausePlayback();
                ScreenReceiver.flagB = true;
            } else if (Build.VERSION.SDK_INT < 26) {
                ScreenReceiver.flagB = false;
            }
        }
    }

    /**
     * Maps media key codes to actions. Play restarts the current song through playSong, stop only
     * pauses, fast forward and rewind act as next and previous, and pause, play-pause and headset
     * hook all toggle. Other codes are ignored.
     */
    @Override
    public void onEarphoneKey(int key) {
        InstabugLog.d("onEarPhoneButtonClicked: " + key);
        if (key == KeyEvent.KEYCODE_MEDIA_PLAY) {
            playSong(UserTriggerType.USER_TRIGGER_PLAY_SPEC);
        } else if (key == KeyEvent.KEYCODE_MEDIA_STOP) {
            InstabugLog.d("Pause By Earphone Clicked");
            pausePlayback();
        } else if (key == KeyEvent.KEYCODE_MEDIA_NEXT || key == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            playNext(true);
        } else if (key == KeyEvent.KEYCODE_MEDIA_PREVIOUS || key == KeyEvent.KEYCODE_MEDIA_REWIND) {
            playPrevious(true);
        } else if (key == KeyEvent.KEYCODE_MEDIA_PAUSE || key == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || key == KeyEvent.KEYCODE_HEADSETHOOK) {
            InstabugLog.d("PlayPause By Earphone Clicked");
            togglePlayPause();
        }
    }

    @Override
    public void onHeadsetPlug(int plugType) {
        // plugType 0 is taken as the headset being unplugged. Only a playing player is paused.
        if (plugType == 0 && isPlaying()) {
            InstabugLog.d("Pause By Earphone Plug");
            pausePlayback();
        }
    }

    /**
     * Puts back the volume saved by onScreenOff. Before any screen-off has saved a value,
     * savedVolume is 0.
     */
    private void restoreVolume() {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, 0);
    }

    @Override
    public void onConnected() {
        InstabugLog.d("onInternetOn");
        // A window player that is not ready is refreshed and reloaded when the network returns. A
        // ready one is only queried.
        boolean playerReady = this.windowPlayer != null && this.windowPlayer.windowService.isPlayerReady();
        // The readiness check runs before the no-network view is hidden, so a player that is not
        // ready is reloaded while the view still shows.
        if (playerReady) {
            isYoutubePlaying();
        } else {
            if (this.windowPlayer != null) {
                this.windowPlayer.windowService.refreshPlayerState();
                this.windowPlayer.windowService.reloadPlayer();
            }
        }
        if (this.windowPlayer != null) {
            this.windowPlayer.setNoNetworkVisible(false);
        }
        if (getCurrentSourceService() == this.windowPlayer && this.windowPlayer != null) {
            // The connection check runs only when YouTube is the active source, after the
            // no-network view is hidden.
            this.windowPlayer.checkPlayerConnection2();
        }
        // The client is told the network is back. onDisconnected sends the same message id with
        // false.
        sendMessage(PlayerMessageId.MSG_PLAYER_INTERNET_STATUS_CHANGE.ordinal(), Boolean.valueOf(true));
    }

    @Override
    public void onDisconnected() {
        InstabugLog.d("onInternetOff");
        if (this.windowPlayer != null) {
            this.windowPlayer.setNoNetworkVisible(true);
        }
        sendMessage(PlayerMessageId.MSG_PLAYER_INTERNET_STATUS_CHANGE.ordinal(), Boolean.valueOf(false));
    }

    /**
     * When system dialogs close, the window player handles background play, but only while it is
     * the active source.
     */
    @Override
    public void onSystemDialogClosed() {
        if (getCurrentSourceService() == this.windowPlayer && this.windowPlayer != null) {
            this.windowPlayer.handleBackgroundPlay();
        }
    }

    /**
     * Besides setting the flag, a true request restarts the window player's progress ticks with
     * message 1, unless one is already queued, so the ticks never double up.
     */
    final void updatePlayRequested(boolean requested) {
        this.playRequested = requested;
        if (this.playRequested && this.windowPlayer != null) {
            WindowMusicService.PlayerBinder windowBinder = this.windowPlayer;
            if (windowBinder.windowService.progressHandler != null && !windowBinder.windowService.progressHandler.hasMessages(1)) {
                windowBinder.windowService.progressHandler.sendEmptyMessageDelayed(1, windowBinder.windowService.progressHandler.interval);
            }
            // refreshPlayerState runs on every true request, whether or not a progress tick was
            // queued. A false request touches only the flag.
            windowBinder.windowService.refreshPlayerState();
        }
    }

    /**
     * Builds the "add songs you listened to" system alert at most once. It returns null when the
     * dialog was shown before or no top songs were collected, so callers must handle null.
     */
    public final Dialog createListeningDialog() {
        AlertDialog dialog = null;
        if (!PrefsHelper.getBoolean(this, "hasshownlisteningdialog", false)) {
            final ArrayList topSongs = new ArrayList();
            // The monitor fills topSongs and returns the message text that the dialog's expandable
            // view shows below. An empty topSongs means no dialog is built.
            String message = listeningMonitor.collectTopSongs(topSongs);
            if (topSongs.size() > 0) {
                Runnable thirdButtonHandler = null;
                String title = getResources().getString(R.string.try_add_songs_title);
                CharSequence content = getResources().getString(R.string.try_add_songs_content);
                String firstButtonText = getResources().getString(R.string.dialog_add_to_playlist);
                String secondButtonText = getResources().getString(R.string.discard);
                String thirdButtonText = null;
                boolean secondButtonVisible = false;
                boolean thirdButtonVisible = false;
                // The first button adds the collected songs to a playlist, either through the
                // client or by opening MainPage. The second only logs a cancel trace.
                Runnable firstButtonHandler = new Runnable() {
                    @Override
                    public final void run() {
                        // With the activity visible the songs go through the client Messenger.
                        // Otherwise MainPage is launched with playerAction 6 and the songs as
                        // extras. FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                        // service.
                        if (MixerBoxMusicPlayerService.this.activityVisible) {
                            MixerBoxMusicPlayerService.this.sendMessage(PlayerMessageId.MSG_PLAYER_ADD_SONGS.ordinal(), topSongs);
                        } else {
                            MixerBoxUtils.showToast(MixerBoxMusicPlayerService.this, MixerBoxMusicPlayerService.this.getResources().getString(R.string.dialog_loading), 0, new boolean[0]);
                            Intent intent = new Intent();
                            intent.setClass(MixerBoxMusicPlayerService.this, MainPage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("playerAction", 6);
                            bundle.putParcelableArrayList("songs", topSongs);
                            intent.putExtras(bundle);
                            MixerBoxMusicPlayerService.this.startActivity(intent);
                        }
                        MixerBoxUtils.sendSimpleTrace(MixerBoxMusicPlayerService.this, "AddSongsByListeningClicked");
                    }
                };
                Runnable secondButtonHandler = new Runnable() {
                    @Override
                    public final void run() {
                        MixerBoxUtils.sendSimpleTrace(MixerBoxMusicPlayerService.this, "AddSongsByListeningCanceled");
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(new ThemedContext(this, android.R.style.Theme_Material_Light_Dialog));
                View moreInfoPopup = PlaylistDialogs.createDialogView(this, title, (String) content, firstButtonText, secondButtonText, thirdButtonText, secondButtonVisible, thirdButtonVisible, 0);
                // The expandable TextView is stored as a tag on the dialog view. It is made
                // visible and set to scroll horizontally, so long lines of the message do not
                // wrap.
                TextView textView = (TextView) moreInfoPopup.getTag(R.id.tv_dialog_expandable);
                textView.setVisibility(View.VISIBLE);
                textView.setHorizontallyScrolling(true);
                textView.setText(message);
                builder.setView(moreInfoPopup);
                dialog = builder.create();
                PlaylistDialogs.setupDialogButtons(dialog, moreInfoPopup, firstButtonHandler, secondButtonHandler, thirdButtonHandler);
                // Runs after setupDialogButtons, so the dialog is left with no cancel listener at
                // all.
                dialog.setOnCancelListener(null);
                // TYPE_SYSTEM_ALERT lets the dialog show from a service without an activity
                // window.
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return dialog;
    }

    /**
     * Rebuilds the shuffle order from scratch. For 4 songs, [0,1,2,3] is shuffled into something
     * like [2,0,3,1]. An empty playlist gives an empty list.
     */
    final void shuffleQueue() {
        this.shuffledIndices = new ArrayList<>();
        // For an empty playlist the loop adds nothing, and Collections.shuffle leaves the empty
        // list as it is.
        for (int i = 0; i < this.playlistSongs.size(); i++) {
            this.shuffledIndices.add(i);
        }
        Collections.shuffle(this.shuffledIndices);
    }

    public final void handleFirstLeave() {
        // Only on the first leave, when that behaviour is enabled and not yet shown, a song that
        // is not showing is cued and the window minimized.
        if (PrefsHelper.getBoolean(this, "shouldshowmultitaskingwhenfirstleave", false) && !PrefsHelper.getBoolean(this, "hasshownmultitaskingwhenfirstleave", false)) {
            // The window player is minimized only after a song was cued through startCuedPlayback,
            // which acts only when YouTube is the active source.
            if (!isYoutubePlaying()) {
                startCuedPlayback();
                this.windowPlayer.windowService.minimizePlayer();
            }
        } else {
            // When the first-leave behaviour does not apply, only the showing state is queried and
            // the result is discarded.
            isYoutubePlaying();
        }
    }

    /**
     * Sends the play state to every placed ResumePlayWidget. With no widgets, nothing is sent.
     */
    private void setShuffleFlag(boolean isPlaying) {
        int[] mIds = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(), ResumePlayWidget.class));
        if (mIds != null && mIds.length > 0) {
            Intent intent = new Intent(this, ResumePlayWidget.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            // The full id array is sent in one broadcast, so every placed widget gets the play
            // state at once.
            intent.putExtra("appWidgetIds", mIds);
            intent.putExtra("isPlaying", isPlaying);
            sendBroadcast(intent);
        }
    }

    /**
     * Saves the current song and playlist for resume-play and refreshes the widgets. This happens
     * only for YouTube playback that is not from a temporary playlist. A queue without a playlist
     * is saved only when it holds songs.
     */
    private void saveLastPlayedAndWidget() {
        if (this.musicSource == MusicSourceType.MUSIC_SOURCE_YOUTUBE.ordinal() && (this.playlistSongs.size() > 0 || this.playlist != null)) {
            if (this.playlist == null || !this.playlist.isTemporary) {
                SongItem currentItem = getCurrentSongItem();
                MixerBoxUtils.saveLastPlayedSong(currentItem);
                // Both stores, the preferences and MixerBoxUtils, are written on each path, so
                // they always hold the same playlist id and name.
                if (this.playlist == null) {
                    PrefsHelper.putString(this, "lastplayedplaylistid", "");
                    PrefsHelper.putString(this, "lastplayedplaylistname", "");
                    MixerBoxUtils.saveLastPlayedPlaylist(null, null);
                } else {
                    PrefsHelper.putString(this, "lastplayedplaylistid", this.playlist.id);
                    PrefsHelper.putString(this, "lastplayedplaylistname", this.playlist.name);
                    MixerBoxUtils.saveLastPlayedPlaylist(this.playlist.id, this.playlist.name);
                }
                PlaylistItem currentPlaylist = this.playlist;
                // The widget broadcast carries the song name, a thumbnail URL built from the
                // YouTube id, and the playlist name, or an empty name when there is no playlist.
                int[] mIds = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(), ResumePlayWidget.class));
                if (mIds != null && mIds.length > 0) {
                    Intent intent = new Intent(this, ResumePlayWidget.class);
                    intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                    intent.putExtra("appWidgetIds", mIds);
                    intent.putExtra("songName", currentItem.name);
                    intent.putExtra("songThumbnail", NetworkChecker.getThumbnailUrl(currentItem.youtubeId));
                    intent.putExtra("playlistName", currentPlaylist != null ? currentPlaylist.name : "");
                    sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * Returns null when playingIndex is -1 or past the end of the list, for example after the list
     * shrank.
     */
    private SongItem getCurrentSongItem() {
        if (this.playingIndex < 0 || this.playingIndex >= this.playlistSongs.size()) {
            return null;
        }
        return this.playlistSongs.get(this.playingIndex);
    }

    /**
     * Runs on a background thread. It moves the current song to the newest history entry by
     * deleting any existing row with the same YT_ID before inserting. Every exception is
     * swallowed, so a failed write leaves history unchanged without notice.
     */
    private Runnable trackHistoryRunnable = new Runnable() {
        @Override
        public final void run() {
            try {
                MailboxStore mailData = MailboxStore.getInstance(MixerBoxMusicPlayerService.this);
                SongItem songItem = MixerBoxMusicPlayerService.getCurrentSong(MixerBoxMusicPlayerService.this);
                String songId = songItem.youtubeId;
                if (mailData.db.isOpen()) {
                    // The YouTube id is passed as a bound argument, and the history playlist id is
                    // fixed in the SQL. Only the first matching row is deleted.
                    Cursor cursor = mailData.db.rawQuery("SELECT * FROM tableSong WHERE PID=\"PLAYLISTHISTORYID\" AND YT_ID=?", new String[]{String.valueOf(songId)});
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // The delete takes the value of the first column of the matching row as
                        // its _ID.
                        mailData.db.delete("tableSong", "_ID=" + cursor.getString(0), null);
                    }
                    cursor.close();
                }
                String name = songItem.name;
                String author = songItem.author;
                String youtubeId = songItem.youtubeId;
                String playUrl = songItem.playUrl;
                String thumbnailUrl = songItem.thumbnailUrl;
                int duration = songItem.duration;
                // The row is inserted under the history playlist id, so a song played again ends
                // up as one fresh row.
                mailData.insertSong("PLAYLISTHISTORYID", name, author, youtubeId, playUrl, thumbnailUrl);
                // Keep the history at 100 entries by dropping the oldest one
                if (mailData.getSongCount("PLAYLISTHISTORYID") > 100 && mailData.db.isOpen()) {
                    Cursor cursor = mailData.db.rawQuery("SELECT * FROM tableSong WHERE PID=\"PLAYLISTHISTORYID\"", null);
                    cursor.moveToFirst();
                    mailData.db.delete("tableSong", "_ID=" + cursor.getString(0), null);
                    cursor.close();
                }
            } catch (Exception e2) {
            }
        }
    };

    private void startTrackHistory() {
        // Each call starts its own thread. The runnable reads the current song when it runs, not
        // when it is started, so it records whatever song is current at that moment.
        new Thread(this.trackHistoryRunnable).start();
    }

    /**
     * Loads the current song into the window player without a user trigger. It only acts when the
     * window player is the current source. playingIndex must be a valid index here, because it is
     * read without a bounds check.
     */
    public final void startCuedPlayback() {
        if (getCurrentSourceService() != null && getCurrentSourceService() == this.windowPlayer) {
            WindowMusicService.PlayerBinder windowBinder = this.windowPlayer;
            windowBinder.windowService.currentSong = this.playlistSongs.get(this.playingIndex);
            // USER_TRIGGER_NO marks the load as automatic, so it does not count as a user play in
            // playSong's sense.
            windowBinder.windowService.loadCurrentSong(UserTriggerType.USER_TRIGGER_NO, true);
            updatePlayRequested(true);
            if (getCurrentSourceService() == this.windowPlayer) {
                saveLastPlayedAndWidget();
                startTrackHistory();
                this.windowPlayer.scrollToSong(this.playingIndex, UserTriggerType.USER_TRIGGER_NO);
            }
        }
    }

    /**
     * Plays playlistSongs[playingIndex] on the current source. If the index is past the end, only
     * a retry toast is shown. After starting playback it logs the play event, saves history and
     * widget state, and tells the client to refresh.
     */
    public final void playSong(UserTriggerType userTriggerType) {
        boolean userTriggered;
        if (userTriggerType != UserTriggerType.USER_TRIGGER_NO) {
            userTriggered = true;
        } else {
            userTriggered = false;
        }
        if (getCurrentSourceService() != null) {
            if (this.playingIndex >= this.playlistSongs.size()) {
                MixerBoxUtils.showToast((Context) this, getResources().getString(R.string.try_again), 1, new boolean[0]);
            } else {
                // The source service gets the song item directly. queueIndex is not touched here,
                // so callers set playingIndex before calling.
                getCurrentSourceService().play(this.playlistSongs.get(this.playingIndex), userTriggerType);
                updatePlayRequested(true);
                // The analytics source label follows musicSource: "mp3", "youtube", or "undefined"
                // for any other value.
                String source = musicSource == MusicSourceType.MUSIC_SOURCE_MP3.ordinal() ? "mp3" : musicSource == MusicSourceType.MUSIC_SOURCE_YOUTUBE.ordinal() ? "youtube" : "undefined";
                Map<String, String> disparms = new HashMap<>();
                disparms.put("f", getCurrentSongItem().youtubeId);
                disparms.put("source", source);
                String lang = Locale.getDefault().getLanguage();
                // A per-language event is logged only for zh, ja and en, with en split by country.
                // Every play also logs the generic event.
                if (lang.equals("zh") || lang.equals("ja") || lang.equals("en")) {
                    if (lang.equals("en")) {
                        if (MixerBoxUtils.getCountryCode(this).equals("us")) {
                            lang = "en_us";
                        } else {
                            lang = "en_not_us";
                        }
                    }
                    MixerBoxUtils.logEvent("action:videos_played_" + lang, disparms);
                }
                MixerBoxUtils.logEvent("action:videos_played", disparms);
                // History, resume-play state and the list scroll are updated only for the window
                // player. MP3 plays skip all three.
                if (getCurrentSourceService() == this.windowPlayer) {
                    saveLastPlayedAndWidget();
                    startTrackHistory();
                    this.windowPlayer.scrollToSong(this.playingIndex, userTriggerType);
                }
                if (userTriggered) {
                    MixerBoxUtils.logUserEvent("onUserPlayMusic");
                }
                // The client refreshes its resume-play view and the song fragment for the current
                // playlist id, or null when there is no playlist.
                sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal(), null);
                sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), playlist == null ? null : playlist.id);
                updateNotification();
            }
        }
    }

    /**
     * resumePlayback, pausePlayback and togglePlayPause share one shape. Without a source service
     * they do nothing. Otherwise they forward the call, record a play request and rebuild the
     * notification. None of them changes the queue.
     */
    public final void resumePlayback() {
        if (getCurrentSourceService() != null) {
            getCurrentSourceService().resume();
            updatePlayRequested(true);
            updateNotification();
        }
    }

    public final void pausePlayback() {
        if (getCurrentSourceService() != null) {
            getCurrentSourceService().pause();
            updatePlayRequested(true);
            updateNotification();
        }
    }

    public final void togglePlayPause() {
        if (getCurrentSourceService() != null) {
            getCurrentSourceService().togglePlayPause();
            updatePlayRequested(true);
            updateNotification();
        }
    }

    /**
     * Advances to the next song. When repeat is on and the call is automatic, the index is kept,
     * so the same song plays again. Without shuffle the step starts from playingIndex, so a manual
     * jump is followed.
     */
    public final void playNext(boolean playedByUser) {
        if (this.playlistSongs.size() != 0) {
            if (!this.repeat || playedByUser) {
                if (!this.shuffle) {
                    // Without shuffle, queueIndex is first synced to playingIndex, which a direct
                    // jump or the child player may have changed.
                    this.queueIndex = this.playingIndex;
                }
                this.queueIndex++;
                // Wrap-around reshuffles the order for the next pass. Example: 5 songs, queueIndex
                // 4 becomes 5, the order is reshuffled, and 5 % 5 = 0.
                if (this.queueIndex >= this.playlistSongs.size()) {
                    Collections.shuffle(this.shuffledIndices);
                    this.queueIndex %= this.playlistSongs.size();
                }
                // With shuffle, the song is whatever index the permutation holds at that position.
                // For example, shuffledIndices [2,0,3,1] with queueIndex 2 plays song 3.
                this.playingIndex = this.shuffle ? this.shuffledIndices.get(this.queueIndex) : this.queueIndex;
            }
            // When repeat kept the index and the call is automatic, this plays the same song again
            // with USER_TRIGGER_NO.
            playSong(playedByUser ? UserTriggerType.USER_TRIGGER_PLAY_NEXT : UserTriggerType.USER_TRIGGER_NO);
        }
    }

    /**
     * Steps back one place. Adding size before subtracting keeps the result non-negative. Example:
     * 5 songs and queueIndex 0 give (0+5-1)%5 = 4. Repeat is ignored here.
     */
    public final void playPrevious(boolean playedByUser) {
        if (this.playlistSongs.size() != 0) {
            if (!this.shuffle) {
                this.queueIndex = this.playingIndex;
            }
            this.queueIndex = ((this.queueIndex + this.playlistSongs.size()) - 1) % this.playlistSongs.size();
            // Stepping back never reshuffles. Only wrapping forward in playNext builds a new
            // order.
            this.playingIndex = this.shuffle ? this.shuffledIndices.get(this.queueIndex) : this.queueIndex;
            playSong(playedByUser ? UserTriggerType.USER_TRIGGER_PLAY_PREV : UserTriggerType.USER_TRIGGER_NO);
        }
    }

    /**
     * Unlike pause, this clears playRequested and tells the client that the player was closed.
     */
    public final void stopPlayback() {
        if (getCurrentSourceService() != null) {
            getCurrentSourceService().stop();
        }
        // With playRequested false, the next notification shows the play icon whatever the player
        // reports.
        updatePlayRequested(false);
        sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal(), null);
        // Null here tells the client that no playlist is current in the song fragment.
        sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        sendMessage(PlayerMessageId.MSG_PLAYER_ON_USER_CLOSE_PLAYER.ordinal(), null);
        updateNotification();
    }

    /**
     * Maps musicSource to its player binder. The result can be null even for a defined source
     * while that service is not yet bound.
     */
    public final MusicPlayer getCurrentSourceService() {
        if (this.musicSource == MusicSourceType.MUSIC_SOURCE_UNDEFINED.ordinal()) {
            return null;
        }
        if (this.musicSource == MusicSourceType.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            return this.windowPlayer;
        }
        if (this.musicSource == MusicSourceType.MUSIC_SOURCE_MP3.ordinal()) {
            return this.localPlayer;
        }
        throw new RuntimeException("Unknown music source to get related service");
    }

    /**
     * Writes IS_PLAYABLE for every row with that YouTube id, in all playlists. It is skipped when
     * the database is closed.
     */
    private void updateSongPlayable(String youtubeId, boolean playability) {
        MailboxStore mailData = MailboxStore.getInstance(this);
        if (mailData.db.isOpen()) {
            ContentValues cv = new ContentValues();
            cv.put("IS_PLAYABLE", Boolean.valueOf(playability));
            mailData.db.update("tableSong", cv, "YT_ID=?", new String[]{String.valueOf(youtubeId)});
        }
    }

    /**
     * False when no source is selected or its service is not bound. Otherwise the source reports
     * its own state.
     */
    public final boolean isPlaying() {
        return getCurrentSourceService() == null ? false : getCurrentSourceService().isPlaying();
    }

    /**
     * True only while YouTube is the active source and its window player is bound. isPlayerShown
     * then decides the answer.
     */
    public final boolean isYoutubePlaying() {
        if (this.windowPlayer == null || getCurrentSourceService() != this.windowPlayer) {
            return false;
        }
        return WindowMusicService.isPlayerShown(this.windowPlayer.windowService);
    }

    /**
     * Reports whether the window player is ready, whatever the active source is.
     */
    public final boolean isWindowPlaying() {
        if (this.windowPlayer != null) {
            return this.windowPlayer.windowService.isPlayerReady();
        }
        return false;
    }

    /**
     * Rebuilds both notification layouts and keeps the service in the foreground. It does nothing
     * while notifications are disabled or no current song exists.
     */
    private void updateNotification() {
        if (!this.notificationEnabled) {
            return;
        }
        SongItem currentItem = getCurrentSongItem();
        if (currentItem != null) {
            this.collapsedNotificationViews = new RemoteViews(getPackageName(), R.layout.layout_notification_collapse);
            this.extendedNotificationViews = new RemoteViews(getPackageName(), R.layout.layout_notification_extend);
            Intent intent = new Intent(this, MainPage.class);
            intent.putExtra("simpleTrace", "LaunchThroughNotification");
            intent.setFlags(603979776);
            // Request codes differ per action (their ordinals). Otherwise FLAG_UPDATE_CURRENT
            // would merge the broadcasts into one PendingIntent and every button would send the
            // same extra.
            PendingIntent openPlayer = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Each button intent uses the action registered for notificationReceiver in onCreate
            // and carries its action ordinal in the "player" extra.
            Intent playPauseIntent = new Intent("PlayerBroadcastReceiver");
            playPauseIntent.putExtra("player", NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal());
            PendingIntent playPauseAction = PendingIntent.getBroadcast(this, NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal(), playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent prevIntent = new Intent("PlayerBroadcastReceiver");
            prevIntent.putExtra("player", NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal());
            PendingIntent prevAction = PendingIntent.getBroadcast(this, NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal(), prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent nextIntent = new Intent("PlayerBroadcastReceiver");
            nextIntent.putExtra("player", NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal());
            PendingIntent nextAction = PendingIntent.getBroadcast(this, NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal(), nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent closeIntent = new Intent("PlayerBroadcastReceiver");
            closeIntent.putExtra("player", NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal());
            PendingIntent closeAction = PendingIntent.getBroadcast(this, NotificationPlayerAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal(), closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The pause icon appears only when playback was requested and the player reports
            // playing.
            boolean shouldCreatePauseNotification = this.playRequested && isPlaying();
            String songName = currentItem == null ? "" : currentItem.name;
            String thumb = "";
            // MP3 songs get no thumbnail URL, so their notification always uses the default cover.
            if (this.musicSource == MusicSourceType.MUSIC_SOURCE_YOUTUBE.ordinal()) {
                thumb = currentItem == null ? "" : NetworkChecker.getThumbnailUrl(currentItem.youtubeId);
            }
            boolean shouldShowControls = false;
            int backgroundVal = PrefsHelper.getInt(this, "enablebackgroundplayv2", 2);
            // Background setting 0 hides the transport buttons. Setting 1 shows them unless the
            // device is locked on API 26+. Any other value, including the default 2, shows them.
            if (backgroundVal == 0) {
                shouldShowControls = false;
            } else if (backgroundVal == 1) {
                boolean isLockedOnly = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
                if (!isLockedOnly || Build.VERSION.SDK_INT < 26) {
                    shouldShowControls = true;
                }
            } else {
                shouldShowControls = true;
            }
            // Both layouts get the same five click targets, so the collapsed and expanded views
            // act alike.
            this.collapsedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_cover, openPlayer);
            this.collapsedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_close, closeAction);
            this.collapsedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_previous, prevAction);
            this.collapsedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_play, playPauseAction);
            this.collapsedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_next, nextAction);
            this.extendedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_cover, openPlayer);
            this.extendedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_close, closeAction);
            this.extendedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_previous, prevAction);
            this.extendedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_play, playPauseAction);
            this.extendedNotificationViews.setOnClickPendingIntent(R.id.btn_notification_next, nextAction);
            int id = shouldCreatePauseNotification ? R.drawable.ic_notification_pause : R.drawable.ic_notification_play;
            this.collapsedNotificationViews.setImageViewResource(R.id.iv_notification_play, id);
            this.extendedNotificationViews.setImageViewResource(R.id.iv_notification_play, id);
            int visibility = shouldShowControls ? 0 : 8;
            this.collapsedNotificationViews.setViewVisibility(R.id.btn_notification_previous, visibility);
            this.collapsedNotificationViews.setViewVisibility(R.id.btn_notification_play, visibility);
            this.collapsedNotificationViews.setViewVisibility(R.id.btn_notification_next, visibility);
            this.collapsedNotificationViews.setTextViewText(R.id.tv_notification_btn, songName);
            this.extendedNotificationViews.setViewVisibility(R.id.btn_notification_previous, visibility);
            this.extendedNotificationViews.setViewVisibility(R.id.btn_notification_play, visibility);
            this.extendedNotificationViews.setViewVisibility(R.id.btn_notification_next, visibility);
            this.extendedNotificationViews.setTextViewText(R.id.tv_notification_btn, songName);
            // When a URL exists, the cover is left for the thumbnail load below. Without one, the
            // default image is set in both layouts right away.
            boolean useThumb = thumb != null && !thumb.isEmpty();
            if (!useThumb) {
                this.collapsedNotificationViews.setImageViewResource(R.id.iv_notification_cover, R.drawable.thumbnail_playlist_default_blue);
                this.extendedNotificationViews.setImageViewResource(R.id.iv_notification_cover, R.drawable.thumbnail_playlist_default_blue);
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.ic_status_bar)
                    .setContentTitle("Melody Player")
                    .setContentText(songName)
                    .setContentIntent(openPlayer)
                    .setCustomContentView(this.collapsedNotificationViews)
                    .setCustomBigContentView(this.extendedNotificationViews)
                    .setContent(this.collapsedNotificationViews)
                    .setWhen(0)
                    .setPriority(2);
            // On API 21 and later, the small icon set above is replaced by the white variant.
            if (Build.VERSION.SDK_INT >= 21) {
                mBuilder.setSmallIcon(R.drawable.ic_status_bar_white);
            }
            final Notification notification = mBuilder.build();
            notification.flags |= 32;
            // Id 12161 is reused by the Picasso targets below, so loaded thumbnails update this
            // same notification instead of posting new ones.
            startForeground(12161, notification);
            // Set only after startForeground, so it reflects a notification that was actually
            // posted.
            this.notificationShown = true;
            if (useThumb) {
                final String thumbnailUrl = thumb;
                // The thumbnail requests are posted to the main looper, whatever thread called
                // updateNotification.
                final Handler handler = new Handler(Looper.getMainLooper());
                // Thumbnails load only on screens with density of 2.0 or more. Elsewhere the cover
                // keeps whatever the layout shows, and the default image is set only when there is
                // no URL.
                if (getResources().getDisplayMetrics().density >= 2.0f) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // Each layout gets its own request with the same URL and
                                // transform. Each one updates notification 12161 when its image
                                // arrives. An exception while starting the requests is caught and
                                // leaves the cover unchanged.
                                Picasso.with(MixerBoxMusicPlayerService.this.getApplicationContext()).load(thumbnailUrl)
                                        .transform(new ThumbnailTransform(MixerBoxMusicPlayerService.this))
                                        .into(MixerBoxMusicPlayerService.this.collapsedNotificationViews, R.id.iv_notification_cover, 12161, notification);
                                Picasso.with(MixerBoxMusicPlayerService.this.getApplicationContext()).load(thumbnailUrl)
                                        .transform(new ThumbnailTransform(MixerBoxMusicPlayerService.this))
                                        .into(MixerBoxMusicPlayerService.this.extendedNotificationViews, R.id.iv_notification_cover, 12161, notification);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * An out-of-range index shows a toast and leaves playingIndex unchanged.
     */
    final void updatePlaylistIndexAndPlay(int index) {
        if (index < 0 || index >= this.playlistSongs.size()) {
            MixerBoxUtils.showToast((Context) this, getResources().getString(R.string.try_again_later), 1, new boolean[0]);
            return;
        }
        this.playingIndex = index;
        // queueIndex is not updated here, so with shuffle on, the next playNext continues from the
        // old queue position rather than from this song.
        playSong(UserTriggerType.USER_TRIGGER_PLAY_SPEC);
    }

    /**
     * FLAG_NO_CREATE returns null when no timer is set, so nothing is cancelled in that case. The
     * "off" event is logged either way.
     */
    private void cancelSleepTimer() {
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("SleepService");
        // The intent must match the one in scheduleSleepTimer, with the same action and request
        // code 0, for FLAG_NO_CREATE to find it.
        PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_NO_CREATE);
        if (pi != null) {
            alarm.cancel(pi);
            // The PendingIntent is cancelled as well, so later FLAG_NO_CREATE lookups return null
            // until a new timer is scheduled.
            pi.cancel();
        }
        Map<String, String> disparms = new HashMap<>();
        disparms.put("val", "off");
        MixerBoxUtils.logEvent("action:set_sleep_timer", disparms);
    }

    /**
     * Messages are dropped while no client Messenger is set. Send failures, for example a dead
     * client, are swallowed.
     */
    final void sendMessage(int messageId, Object obj) {
        if (this.clientMessenger != null) {
            // Message.obtain takes a pooled message. obj is set only for a non-null payload, so a
            // null payload leaves it empty.
            Message message = Message.obtain(null, messageId);
            if (obj != null) {
                message.obj = obj;
            }
            try {
                this.clientMessenger.send(message);
            } catch (Exception e) {
            }
        }
    }

    private void bindLocalService() {
        // BIND_AUTO_CREATE starts LocalMusicService if it is not running. The messenger is handed
        // over in onServiceConnected, which runs after onCreate has created serviceMessenger.
        bindService(new Intent(this, LocalMusicService.class), new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                MixerBoxMusicPlayerService.this.localPlayer = (LocalMusicService.LocalBinder) service;
                if (MixerBoxMusicPlayerService.this.serviceMessenger != null) {
                    MixerBoxMusicPlayerService.this.localPlayer.setServiceMessenger(MixerBoxMusicPlayerService.this.serviceMessenger);
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                // After a lost connection, only onRebind binds this service again, and only if the
                // field is still null.
                MixerBoxMusicPlayerService.this.localPlayer = null;
            }
        }, BIND_AUTO_CREATE);
    }

    private void bindWindowService() {
        // Binds the YouTube window player the same way. The connection callback fills
        // windowPlayer, and a disconnect nulls it for onRebind to repair.
        bindService(new Intent(this, WindowMusicService.class), new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                MixerBoxMusicPlayerService.this.windowPlayer = (WindowMusicService.PlayerBinder) service;
                if (MixerBoxMusicPlayerService.this.serviceMessenger != null) {
                    // getWindowPlayer returns the field assigned just above, so the messenger goes
                    // to this new binder.
                    MixerBoxMusicPlayerService.getWindowPlayer(MixerBoxMusicPlayerService.this).setServiceMessenger(MixerBoxMusicPlayerService.this.serviceMessenger);
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                MixerBoxMusicPlayerService.this.windowPlayer = null;
            }
        }, BIND_AUTO_CREATE);
    }

    /**
     * The API that clients call once bound. Each method acts on the outer service's fields, so any
     * binder instance controls the same queue and players.
     */
    public final class PlayerBinder extends Binder {
        /**
         * Replaces the queue. Switching from one source type to the other first stops the old
         * player and resets shuffle and repeat. The song list and its index are adopted without a
         * copy or bounds check, and startIndex becomes both playingIndex and queueIndex.
         */
        public final void setPlaylist(ArrayList<SongItem> songItems, PlaylistItem playlistItem, int startIndex, int musicSourceType, boolean autoPlay) {
            // Notifications are enabled again first, so after the close action a newly set queue
            // shows the notification on the next update.
            MixerBoxMusicPlayerService.this.notificationEnabled = true;
            if (MixerBoxMusicPlayerService.this.getCurrentSourceService() != null) {
                // Switching away from MP3 stops the local player and tells the client to reset its
                // local player buttons.
                if (MixerBoxMusicPlayerService.this.getCurrentSourceService() == MixerBoxMusicPlayerService.this.localPlayer && musicSourceType != MusicSourceType.MUSIC_SOURCE_MP3.ordinal()) {
                    LocalMusicService.LocalBinder locaPlayer = MixerBoxMusicPlayerService.this.localPlayer;
                    locaPlayer.localService.stopPlayback();
                    MixerBoxMusicPlayerService.sendToClient(MixerBoxMusicPlayerService.this, PlayerMessageId.MSG_PLAYER_RESET_LOCAL_PLAYER_BUTTON_STATE.ordinal(), null);
                    MixerBoxMusicPlayerService.this.shuffle = false;
                    MixerBoxMusicPlayerService.this.repeat = false;
                } else if (MixerBoxMusicPlayerService.this.getCurrentSourceService() == MixerBoxMusicPlayerService.this.windowPlayer && musicSourceType != MusicSourceType.MUSIC_SOURCE_YOUTUBE.ordinal()) {
                    MixerBoxMusicPlayerService.this.windowPlayer.windowService.stopAndPause();
                    WindowMusicService.PlayerBinder windowPlayer = MixerBoxMusicPlayerService.this.windowPlayer;
                    windowPlayer.windowService.setFastBrowseVisible(false);
                    windowPlayer.windowService.setWindowVisible(false);
                    MixerBoxMusicPlayerService.this.shuffle = false;
                    MixerBoxMusicPlayerService.this.repeat = false;
                }
            }
            MixerBoxMusicPlayerService.this.playlistSongs = songItems;
            MixerBoxMusicPlayerService.this.playlist = playlistItem;
            // A startIndex at or past the end is accepted here, and playSong later shows the retry
            // toast instead of playing.
            MixerBoxMusicPlayerService.this.playingIndex = startIndex;
            MixerBoxMusicPlayerService.this.queueIndex = MixerBoxMusicPlayerService.this.playingIndex;
            MixerBoxMusicPlayerService.this.musicSource = musicSourceType;
            MixerBoxMusicPlayerService.this.autoPlayEnabled = autoPlay;
            // The shuffle order is rebuilt for the new list before playNext or playPrevious can
            // read it.
            MixerBoxMusicPlayerService.shufflePlaylist(MixerBoxMusicPlayerService.this);
            // For YouTube, the window's song list is rebuilt around the new list with a fresh
            // adapter, drag listener and layout manager. Horizontal dragging is turned off.
            if (MixerBoxMusicPlayerService.this.getCurrentSourceService() == MixerBoxMusicPlayerService.this.windowPlayer && MixerBoxMusicPlayerService.this.windowPlayer != null) {
                WindowMusicService.PlayerBinder windowBinder = MixerBoxMusicPlayerService.this.windowPlayer;
                ArrayList<SongItem> songs = MixerBoxMusicPlayerService.this.playlistSongs;
                windowBinder.windowService.songListAdapter = new PlaylistAdapter(windowBinder.windowService, songs, windowBinder.windowService.serviceMessenger);
                windowBinder.windowService.songListView.getRecyclerView().setVerticalScrollBarEnabled(true);
                windowBinder.windowService.songListView.setDragListListener(windowBinder.new QueueDragListener());
                windowBinder.windowService.songListView.setLayoutManager(new LinearLayoutManager(windowBinder.windowService));
                windowBinder.windowService.songListView.setAdapter(windowBinder.windowService.songListAdapter, true);
                windowBinder.windowService.songListView.setCanDragHorizontally(false);
                // The queue view is shown only when the songs belong to a playlist.
                MixerBoxMusicPlayerService.this.windowPlayer.setQueueVisible(MixerBoxMusicPlayerService.this.playlist != null);
            }
            // setPlaylist does not start playback. It only records a play request. playFromStart
            // or a play message starts the song.
            MixerBoxMusicPlayerService.this.updatePlayRequested(true);
        }

        /**
         * Enables the notification again and plays playlistSongs[playingIndex] as a user choice.
         */
        public final void playFromStart() {
            MixerBoxMusicPlayerService.enableNotification(MixerBoxMusicPlayerService.this);
            MixerBoxMusicPlayerService.this.playSong(UserTriggerType.USER_TRIGGER_PLAY_SPEC);
        }

        /**
         * Replaces only the playlist metadata, not the songs. For YouTube it also updates whether
         * the queue view is visible.
         */
        public final void setPlaylistItem(PlaylistItem playlistItem) {
            MixerBoxMusicPlayerService.this.playlist = playlistItem;
            if (MixerBoxMusicPlayerService.this.getCurrentSourceService() == MixerBoxMusicPlayerService.this.windowPlayer && MixerBoxMusicPlayerService.this.windowPlayer != null) {
                MixerBoxMusicPlayerService.this.windowPlayer.setQueueVisible(MixerBoxMusicPlayerService.getPlaylist(MixerBoxMusicPlayerService.this) != null);
            }
        }

        /**
         * True only while YouTube is the active source, its binder is bound and the window service
         * is fast browsing.
         */
        public final boolean isPlayingInWindow() {
            return MixerBoxMusicPlayerService.this.getCurrentSourceService() == MixerBoxMusicPlayerService.this.windowPlayer && MixerBoxMusicPlayerService.this.windowPlayer != null && MixerBoxMusicPlayerService.this.windowPlayer.windowService.isFastBrowsing;
        }

        /**
         * Restores the window player and, if a play-on-resume was pending, clears it and resumes.
         */
        public final void pauseFromClient() {
            if (MixerBoxMusicPlayerService.this.getCurrentSourceService() == MixerBoxMusicPlayerService.this.windowPlayer && MixerBoxMusicPlayerService.this.windowPlayer != null) {
                MixerBoxMusicPlayerService.getWindowPlayer(MixerBoxMusicPlayerService.this).restoreLastState();
            }
            if (MixerBoxMusicPlayerService.this.pendingPlayOnResume) {
                MixerBoxMusicPlayerService.setPendingPlayOnResume(MixerBoxMusicPlayerService.this, false);
                MixerBoxMusicPlayerService.this.resumePlayback();
            }
        }

        /**
         * Turns the page the user came from and the play type into one listening-entry category
         * for traces. Combinations not listed leave LISTENING_ENTRY_UNDEFINED. The discover page
         * itself maps to nothing.
         */
        public final void recordListeningEntry(ListeningMonitor.WindowPlayType windowPlayType, ListeningMonitor.BrowsingPage browsingPage, ListeningMonitor.BrowsingPage parentBrowsingPage) {
            if (MixerBoxMusicPlayerService.getListeningMonitor(MixerBoxMusicPlayerService.this) != null) {
                ListeningMonitor monitor = MixerBoxMusicPlayerService.getListeningMonitor(MixerBoxMusicPlayerService.this);
                ListeningMonitor.BrowsingPage browsingPageA = browsingPage;
                ListeningMonitor.WindowPlayType windowPlayTypeA = windowPlayType;
                ListeningMonitor.BrowsingPage parentBrowsingPageA = parentBrowsingPage;
                // A subscription opened from anywhere but the playlists page counts as a general song page
                if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION && parentBrowsingPageA != ListeningMonitor.BrowsingPage.BROWSING_PAGE_PLAYLISTS) {
                    // For example, a subscription page opened from search with the album play type
                    // becomes a general song page and then maps to LISTENING_ENTRY_SEARCH_ALBUM
                    // through the parent branch below.
                    browsingPageA = ListeningMonitor.BrowsingPage.BROWSING_PAGE_SONG_GENERAL;
                }
                // The entry is reset first, so a combination with no match never keeps the entry
                // from an earlier call.
                monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_UNDEFINED;
                if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST) {
                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_MY_PLAYLIST;
                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION) {
                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_MY_SUBSCRIPTION;
                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_HISTORY) {
                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_HISTORY;
                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_MP3) {
                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_MP3;
                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_ARTIST) {
                    // Artist pages count only radio and single-music plays. Other play types stay
                    // undefined.
                    if (windowPlayTypeA == ListeningMonitor.WindowPlayType.WINDOW_PLAY_TYPE_RADIO) {
                        monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_ARTIST_RADIO;
                    } else if (windowPlayTypeA == ListeningMonitor.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC) {
                        monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_ARTIST_MUSIC;
                    }
                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SEARCH) {
                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC;
                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_FOR_YOU) {
                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_FOR_YOU_MUSIC;
                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_GENRE) {
                    // From a genre page, only radio plays are categorized.
                    if (windowPlayTypeA == ListeningMonitor.WindowPlayType.WINDOW_PLAY_TYPE_RADIO) {
                        monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_GENRE_RADIO;
                    }
                } else if (browsingPageA != ListeningMonitor.BrowsingPage.BROWSING_PAGE_DISCOVER) {
                    if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_PUSH) {
                        monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_PUSH;
                    } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_URL) {
                        monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_URL;
                    } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_RECOMMENDED) {
                        // Recommended songs take their category from the parent page, search or
                        // artist. Any other parent leaves the entry undefined.
                        if (parentBrowsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SEARCH) {
                            monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC;
                        } else if (parentBrowsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_ARTIST) {
                            monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_ARTIST_MUSIC;
                        }
                    } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SONG_GENERAL || browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SONG_MIX) {
                        if (parentBrowsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_ARTIST) {
                            if (windowPlayTypeA == ListeningMonitor.WindowPlayType.WINDOW_PLAY_TYPE_ALBUM) {
                                monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_ARTIST_ALBUM;
                            } else if (windowPlayTypeA == ListeningMonitor.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST) {
                                monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_ARTIST_PLAYLIST;
                            }
                        } else if (parentBrowsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SEARCH) {
                            if (windowPlayTypeA == ListeningMonitor.WindowPlayType.WINDOW_PLAY_TYPE_ALBUM) {
                                monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_SEARCH_ALBUM;
                            } else if (windowPlayTypeA == ListeningMonitor.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST) {
                                if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SONG_GENERAL) {
                                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_SEARCH_PLAYLIST;
                                } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SONG_MIX) {
                                    monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_SEARCH_MIX;
                                }
                            }
                        } else if (parentBrowsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_FOR_YOU) {
                            monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_FOR_YOU_PLAYLIST;
                        } else if (parentBrowsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_GENRE) {
                            monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_GENRE_PLAYLIST;
                        } else if (parentBrowsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_DISCOVER) {
                            monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_DISCOVER_PLAYLIST;
                        }
                    } else if (browsingPageA == ListeningMonitor.BrowsingPage.BROWSING_PAGE_SONG_DIRECT) {
                        // Direct song pages map to the catch-all entry, whatever the parent page
                        // or play type.
                        monitor.listeningEntry = ListeningMonitor.ListeningEntry.LISTENING_ENTRY_OTHERS;
                    }
                }
                // The result of this StringBuilder is never read.
                new StringBuilder("Type: ").append(monitor.getListeningEntryName()).append(", window: ").append(windowPlayTypeA).append(", page: ").append(browsingPageA).append(" from ").append(parentBrowsingPageA);
            }
        }
    }

    /**
     * setPlaylist receives these and musicSource stores them as ordinals, so the order of the
     * constants is part of the int protocol between callers and getCurrentSourceService.
     */
    public enum MusicSourceType {
        MUSIC_SOURCE_UNDEFINED,
        MUSIC_SOURCE_YOUTUBE,
        MUSIC_SOURCE_MP3
    }

    /**
     * playSong treats only USER_TRIGGER_NO as automatic. The other values log a user play event
     * and are passed on to the player and to the list scroll.
     */
    public enum UserTriggerType {
        USER_TRIGGER_NO,
        USER_TRIGGER_PLAY_SPEC,
        USER_TRIGGER_PLAY_NEXT,
        USER_TRIGGER_PLAY_PREV
    }

    /**
     * Holds the service weakly, so queued messages do not keep a destroyed service alive. Messages
     * that arrive after it is collected are ignored.
     */
    static final class IncomingHandler extends Handler {
        private final WeakReference<MixerBoxMusicPlayerService> serviceRef;

        IncomingHandler(MixerBoxMusicPlayerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        /**
         * Picks a branch by comparing msg.what with PlayerMessageId ordinals. Each branch casts
         * obj to the type it expects, such as a String, an int array, a Boolean or an Integer.
         */
        @Override
        public final void handleMessage(Message msg) {
            final MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) this.serviceRef.get();
            if (service != null) {
                if (msg.what == PlayerMessageId.MSG_PLAYER_PLAY_ERROR.ordinal()) {
                    String youtubeId = (String) msg.obj;
                    // Consecutive errors are counted. More errors than songs means every song
                    // failed, so playback stops. A successful play (playItemState 1) resets the
                    // count.
                    service.errorCount++;
                    // For example, with 3 songs the fourth error in a row gives 4 > 3, which stops
                    // playback and shows the toast.
                    if (service.errorCount > service.playlistSongs.size()) {
                        service.stopPlayback();
                        MixerBoxUtils.showToast((Context) service, service.getResources().getString(R.string.playlist_been_deleted), 1, new boolean[0]);
                    }
                    // Every queue entry with the failed id is marked unplayable in memory, in the
                    // database and in a message to the client. This runs even after playback was
                    // stopped above.
                    for (SongItem songItem : service.playlistSongs) {
                        if (songItem.youtubeId.equals(youtubeId)) {
                            songItem.playable = false;
                        }
                    }
                    service.updateSongPlayable(youtubeId, false);
                    service.sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_PLAYABILITY.ordinal(), new Object[]{youtubeId, false});
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_PLAY_STATE_CHANGED.ordinal()) {
                    // obj is expected to be an int array with at least two elements.
                    int[] states = (int[]) ((int[]) msg.obj);
                    int playState = states[0];
                    int playItemState = states[1];
                    // States from the player arrive as [playState, playItemState]. Item state 1
                    // marks the song as playing for widgets, and states 0 or 2 with playState 1
                    // mark it as stopped.
                    if (playState == 1 && (playItemState == 0 || playItemState == 2)) {
                        service.setShuffleFlag(false);
                    } else if (playItemState == 1) {
                        service.setShuffleFlag(true);
                    }
                    SongItem currentSongItem = service.getCurrentSongItem();
                    // With autoplay on, each song is reported playable once. lastNotifiedSongId
                    // prevents repeat writes for the same song.
                    if (playItemState == 1 && currentSongItem != null && !service.lastNotifiedSongId.equals(currentSongItem.youtubeId)) {
                        if (service.autoPlayEnabled) {
                            service.updateSongPlayable(currentSongItem.youtubeId, true);
                            service.sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_PLAYABILITY.ordinal(), new Object[]{currentSongItem.youtubeId, true});
                            service.lastNotifiedSongId = currentSongItem.youtubeId;
                        }
                    }
                    // Item states 1 and 2 both make the client refresh its song fragment for the
                    // current playlist.
                    if (playItemState == 2 || playItemState == 1) {
                        service.sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.playlist == null ? null : service.playlist.id);
                    }
                    if (playItemState == 1) {
                        service.errorCount = 0;
                    }
                    // Every state change rebuilds the notification, so its play or pause icon
                    // follows the player.
                    service.updateNotification();
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_PAUSE.ordinal()) {
                    InstabugLog.d("Request PlayPause by Child Music Player");
                    service.togglePlayPause();
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_NEXT.ordinal()) {
                    // obj is a Boolean that says whether the user asked for the skip.
                    boolean userTriggered = ((Boolean) msg.obj).booleanValue();
                    // Automatic advance is refused once the error count reaches the list size.
                    // This also covers an empty list, where 0 >= 0.
                    if (service.errorCount >= service.playlistSongs.size()) {
                        // For example, with 5 songs and 5 errors in a row, 5 >= 5 shows the toast
                        // instead of advancing.
                        MixerBoxUtils.showToast((Context) service, service.getResources().getString(R.string.playlist_been_deleted), 1, new boolean[0]);
                    } else {
                        service.playNext(userTriggered);
                    }
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_PREV.ordinal()) {
                    // Previous requests are not limited by errorCount.
                    service.playPrevious(((Boolean) msg.obj).booleanValue());
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal()) {
                    MixerBoxMusicPlayerService.toggleShuffle(service);
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal()) {
                    MixerBoxMusicPlayerService.toggleRepeat(service);
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_ADD_SONG.ordinal()) {
                    // Without a current song nothing happens. Otherwise the song goes to the
                    // visible client, or MainPage is started with playerAction 1 and the song as
                    // an extra.
                    SongItem songItem2 = service.getCurrentSongItem();
                    if (songItem2 != null) {
                        if (service.activityVisible) {
                            service.sendMessage(PlayerMessageId.MSG_PLAYER_ADD_SONG.ordinal(), songItem2);
                        } else {
                            MixerBoxUtils.showToast((Context) service, service.getResources().getString(R.string.dialog_loading), 0, new boolean[0]);
                            Intent intent = new Intent();
                            intent.setClass(service, MainPage.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("playerAction", 1);
                            bundle.putParcelable("song", songItem2);
                            intent.putExtras(bundle);
                            service.startActivity(intent);
                        }
                    }
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_SHARE_SONG.ordinal()) {
                    SongItem songItem3 = service.getCurrentSongItem();
                    if (songItem3 != null) {
                        if (service.activityVisible) {
                            ArrayList shareSongs = new ArrayList();
                            shareSongs.add(songItem3);
                            // The share payload is a two-element list, song first and then the
                            // playlist, which may be null. The launch path uses playerAction 2.
                            shareSongs.add(service.playlist);
                            service.sendMessage(PlayerMessageId.MSG_PLAYER_SHARE_SONG.ordinal(), shareSongs);
                        } else {
                            MixerBoxUtils.showToast((Context) service, service.getResources().getString(R.string.dialog_loading), 0, new boolean[0]);
                            Intent intent2 = new Intent();
                            intent2.setClass(service, MainPage.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("playerAction", 2);
                            bundle2.putParcelable("song", songItem3);
                            bundle2.putParcelable("playlist", service.playlist);
                            intent2.putExtras(bundle2);
                            service.startActivity(intent2);
                        }
                    }
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal()) {
                    // This index comes from the child player and is trusted as it is.
                    // getCurrentSongItem guards its range.
                    service.playingIndex = ((Integer) msg.obj).intValue();
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_PLAY_SPECIFIC.ordinal()) {
                    // An index from the player that is out of range is caught by
                    // updatePlaylistIndexAndPlay, which shows a toast and keeps the old index.
                    service.updatePlaylistIndexAndPlay(((Integer) msg.obj).intValue());
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_STOP.ordinal()) {
                    // This update carries the playlist id. stopPlayback then sends another one
                    // with a null id.
                    service.sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), service.playlist == null ? null : service.playlist.id);
                    service.stopPlayback();
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal()) {
                    // Replies with a two-element list: the current song, which may be null, and
                    // the playing flag.
                    ArrayList objs = new ArrayList();
                    objs.add(service.getCurrentSongItem());
                    objs.add(service.isPlaying());
                    service.sendMessage(PlayerMessageId.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), objs);
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal()) {
                    // Echoes the song fragment request to the client with the current playlist id,
                    // or null when there is no playlist.
                    MixerBoxMusicPlayerService.sendToClient(service, PlayerMessageId.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), MixerBoxMusicPlayerService.getPlaylist(service) == null ? null : MixerBoxMusicPlayerService.getPlaylist(service).id);
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_OPEN_URL_IN_DIALOG.ordinal()) {
                    // URL requests always start MainPage with playerAction 3, whether or not the
                    // activity is visible.
                    String url = (String) msg.obj;
                    MixerBoxUtils.showToast((Context) service, service.getResources().getString(R.string.dialog_loading), 0, new boolean[0]);
                    Intent intent = new Intent();
                    intent.setClass(service, MainPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("playerAction", 3);
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    service.startActivity(intent);
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal()) {
                    // The loading toast is shown on both paths here, even when the request goes to
                    // the visible client.
                    MixerBoxUtils.showToast((Context) service, service.getResources().getString(R.string.dialog_loading), 0, new boolean[0]);
                    if (service.activityVisible) {
                        service.sendMessage(PlayerMessageId.MSG_PLAYER_BACK_TO_PLAYLIST.ordinal(), service.playlist);
                    } else {
                        Intent intent3 = new Intent();
                        intent3.setClass(service, MainPage.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("playerAction", 4);
                        bundle3.putParcelable("playlist", service.playlist);
                        intent3.putExtras(bundle3);
                        service.startActivity(intent3);
                    }
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal()) {
                    // The array copy is needed only for the intent extras. The visible path sends
                    // the live list itself.
                    Parcelable[] songs = new Parcelable[service.playlistSongs.size()];
                    songs = service.playlistSongs.toArray(songs);
                    if (service.activityVisible) {
                        service.sendMessage(PlayerMessageId.MSG_PLAYER_MAKE_CURRENT_QUEUE_PLAYLIST.ordinal(), service.playlistSongs);
                    } else {
                        MixerBoxUtils.showToast((Context) service, service.getResources().getString(R.string.dialog_loading), 0, new boolean[0]);
                        Intent intent4 = new Intent();
                        intent4.setClass(service, MainPage.class);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("playerAction", 5);
                        bundle4.putParcelableArray("songs", songs);
                        intent4.putExtras(bundle4);
                        service.startActivity(intent4);
                    }
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_PLAY.ordinal()) {
                    service.playSong(UserTriggerType.USER_TRIGGER_PLAY_SPEC);
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_RESUME_VOLUME.ordinal()) {
                    // Restores the music stream volume that onScreenOff muted.
                    service.restoreVolume();
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_REQUEST_CUE.ordinal()) {
                    service.startCuedPlayback();
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_SEND_LISTENING.ordinal()) {
                    SongItem songItem4 = service.getCurrentSongItem();
                    if (songItem4 != null) {
                        ListeningMonitor monitor = service.listeningMonitor;
                        PlaylistItem playlist = service.playlist;
                        boolean activityVisible = service.activityVisible;
                        boolean windowExcuted = service.getCurrentSourceService() == service.windowPlayer;
                        String youtubeId = songItem4.youtubeId;
                        // Play counts for the listening dialog are only kept for the window
                        // player. The count grows by one per message for the same YouTube id.
                        if (windowExcuted && youtubeId != null) {
                            ListeningMonitor.CountedSong countedSong;
                            if (monitor.entries.containsKey(youtubeId)) {
                                countedSong = monitor.new CountedSong(songItem4, monitor.entries.get(youtubeId).count + 1);
                            } else {
                                countedSong = monitor.new CountedSong(songItem4, 1);
                            }
                            monitor.entries.put(youtubeId, countedSong);
                        }
                        String entryName = monitor.getListeningEntryName();
                        // The trace uses playlist id "0" when there is no playlist, and it is sent
                        // for both sources.
                        MixerBoxUtils.sendListeningTrace(service, songItem4.id, playlist == null ? "0" : playlist.id, youtubeId, activityVisible, entryName);
                        // The message id depends on the active source: the YouTube trace for the
                        // window player, the MP3 trace otherwise. It is sent only when the song
                        // carries traceInfo.
                        int messageId = service.getCurrentSourceService() == service.windowPlayer ? PlayerMessageId.MSG_PLAYER_SEND_YT_LISTENING_TRACE.ordinal() : PlayerMessageId.MSG_PLAYER_SEND_MP3_LISTENING_TRACE.ordinal();
                        if (songItem4 != null && songItem4.traceInfo != null) {
                            service.sendMessage(messageId, songItem4.traceInfo);
                        }
                    }
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal()) {
                    MixerBoxMusicPlayerService.updateNotificationStatic(service);
                } else if (msg.what == PlayerMessageId.MSG_PLAYER_UPDATE_LOCAL_PLAYER_TIME.ordinal() || msg.what == PlayerMessageId.MSG_PLAYER_UPDATE_FAST_BROWSE_STATE.ordinal() || msg.what == PlayerMessageId.MSG_PLAYER_CHECK_ACHIEVEMENT.ordinal() || msg.what == PlayerMessageId.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal() || msg.what == PlayerMessageId.MSG_PLAYER_STATE_CHANGED.ordinal() || msg.what == PlayerMessageId.MSG_PLAYER_BLACK_STATUS_BAR.ordinal() || msg.what == PlayerMessageId.MSG_PLAYER_RESTORE_STATUS_BAR.ordinal()) {
                    MixerBoxMusicPlayerService.sendToClient(service, msg.what, msg.obj);
                }
            }
        }
    }

    /**
     * Static helpers that give other classes access to this service's fields. They read or write
     * those fields directly, without checks of their own.
     */
    public static void shufflePlaylist(MixerBoxMusicPlayerService service) {
        service.shuffleQueue();
    }

    public static boolean isPlayRequested(MixerBoxMusicPlayerService service) {
        return service.playRequested;
    }

    public static int getPlayingIndex(MixerBoxMusicPlayerService service) {
        return service.playingIndex;
    }

    public static boolean isShuffle(MixerBoxMusicPlayerService service) {
        return service.shuffle;
    }

    public static boolean isRepeat(MixerBoxMusicPlayerService service) {
        return service.repeat;
    }

    public static int getMusicSource(MixerBoxMusicPlayerService service) {
        return service.musicSource;
    }

    public static boolean isNotificationShown(MixerBoxMusicPlayerService service) {
        return service.notificationShown;
    }

    public static void cancelSleepTimerStatic(MixerBoxMusicPlayerService service) {
        service.cancelSleepTimer();
    }

    public static boolean isScreenOn(MixerBoxMusicPlayerService service) {
        return service.screenOn;
    }

    public static ListeningMonitor getListeningMonitor(MixerBoxMusicPlayerService service) {
        return service.listeningMonitor;
    }

    /**
     * Returns the messenger it was given. Passing null makes sendMessage drop every later message.
     */
    public static Messenger setClientMessenger(MixerBoxMusicPlayerService service, Messenger messenger) {
        service.clientMessenger = messenger;
        return messenger;
    }

    public static void sendToClient(MixerBoxMusicPlayerService service, int messageId, Object obj) {
        service.sendMessage(messageId, obj);
    }

    /**
     * Updates songs matched by youtubeId, and also the current song when its id matches. Refreshes
     * the window list only when something changed.
     */
    public static void updateSongInfo(MixerBoxMusicPlayerService service, String songId, String name, String traceInfo) {
        boolean updated = false;
        for (SongItem songItem : service.playlistSongs) {
            if (songItem.youtubeId.equals(songId)) {
                songItem.name = name;
                songItem.traceInfo = traceInfo;
                updated = true;
            }
        }
        SongItem currentItem = service.getCurrentSongItem();
        if (currentItem != null && currentItem.id.equals(songId)) {
            currentItem.name = name;
            currentItem.traceInfo = traceInfo;
            updated = true;
        }
        // Only the window player's list is redrawn. An MP3 queue keeps the new values without a
        // refresh.
        if (updated && service.getCurrentSourceService() == service.windowPlayer) {
            service.windowPlayer.notifySongListChanged();
        }
    }

    public static boolean isPlayingNow(MixerBoxMusicPlayerService service) {
        return service.isPlaying();
    }

    public static WindowMusicService.PlayerBinder getWindowPlayer(MixerBoxMusicPlayerService service) {
        return service.windowPlayer;
    }

    public static SongItem getCurrentSong(MixerBoxMusicPlayerService service) {
        return service.getCurrentSongItem();
    }

    /**
     * Calendar carries minute overflow into the hour. For example, 10:50 plus 30 minutes sets the
     * alarm for 11:20. Request code 0 with FLAG_UPDATE_CURRENT replaces any earlier timer, and
     * cancelSleepTimer finds it with the same code.
     */
    public static void scheduleSleepTimer(MixerBoxMusicPlayerService service, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Only the minute field is set, and Calendar carries any overflow into later fields.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + minutes);
        Intent intent = new Intent("SleepService");
        PendingIntent pi = PendingIntent.getBroadcast(service.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) service.getSystemService(Context.ALARM_SERVICE)).set(0, calendar.getTimeInMillis(), pi);
        Map<String, String> disparms = new HashMap<>();
        disparms.put("val", "on");
        MixerBoxUtils.logEvent("action:set_sleep_timer", disparms);
    }

    /**
     * Returns the value that was set, so callers can use the call as an expression.
     */
    public static boolean setPendingPlayOnResume(MixerBoxMusicPlayerService service, boolean pending) {
        service.pendingPlayOnResume = pending;
        return pending;
    }

    public static boolean setActivityVisible(MixerBoxMusicPlayerService service, boolean visible) {
        service.activityVisible = visible;
        return visible;
    }

    /**
     * Only enables the notification. It appears on the next updateNotification call.
     */
    public static boolean enableNotification(MixerBoxMusicPlayerService service) {
        service.notificationEnabled = true;
        return true;
    }

    /**
     * Only shuffle is passed on to the player. toggleRepeat changes only the local flag.
     */
    public static void toggleShuffle(MixerBoxMusicPlayerService service) {
        service.shuffle = !service.shuffle;
        if (service.getCurrentSourceService() != null) {
            // The player gets both flags, so its repeat value is whatever repeat held at the
            // latest shuffle toggle.
            service.getCurrentSourceService().setShuffleRepeat(service.shuffle, service.repeat);
        }
    }

    /**
     * The player is not told about repeat. playNext reads the flag here itself.
     */
    public static void toggleRepeat(MixerBoxMusicPlayerService service) {
        service.repeat = !service.repeat;
    }

    public static PlaylistItem getPlaylist(MixerBoxMusicPlayerService service) {
        return service.playlist;
    }

    public static void updateNotificationStatic(MixerBoxMusicPlayerService service) {
        service.updateNotification();
    }

    /**
     * Returns the live queue list, not a copy, so changes made by the caller affect the queue that
     * playback reads.
     */
    public static ArrayList getPlaylistSongs(MixerBoxMusicPlayerService service) {
        return service.playlistSongs;
    }
}
