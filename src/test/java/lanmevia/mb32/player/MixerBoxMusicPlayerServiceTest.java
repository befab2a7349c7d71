/*
 * Robolectric tests that drive the music player through MainPage and check the queue, the window
 * and local players, notifications, widgets, dialogs, alarms and the sleep timer. Setup starts the
 * local backend, then maps each bound service to a created instance, so that the page's
 * bindService calls get real binders. It then starts the page, idles the main looper and takes the
 * player service from the page's binder. Most tests play songs through the playing helper, act on
 * views or intents, idle the looper and assert on fields of the service or the page. Teardown
 * resets shared static state in a set order, waiting for background work first.
 */
package lanmevia.mb32.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.MP3Fragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.worker.SleepTimerWorker;
import mb32r.musica.gratis.music.player.free.download.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdConfig;
import unnamed.DialogFactory;
import unnamed.ListeningSource;
import unnamed.MusicTestSupport;
import unnamed.PermissionUtils;
import unnamed.PreferenceCache;

/**
 * The main looper runs posted work only when a test idles it, so nearly every action is followed
 * by an idle before its effect is asserted.
 */
@RunWith(RobolectricTestRunner.class)
public class MixerBoxMusicPlayerServiceTest {

    /**
     * Started in setup and reused by every test; its playerBinder is only set once the page's bind
     * callback has run.
     */
    private MainPage page;
    /**
     * The service behind the page's binder, read from the page rather than kept from serve, so
     * tests assert on the instance the page actually talks to.
     */
    private MixerBoxMusicPlayerService service;

    /** Robolectric runs no service on bindService: each one the app binds is created here and answers with its own binder. */
    private void serve(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        Service created = Robolectric.buildService(type, intent).create().get();
        // The binder is taken once here, so every bind to this class during the test gets this
        // same created instance and its state.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), created.onBind(intent));
    }

    @Before
    public void startPageWithItsPlayer() throws Exception {
        backend.LocalBackend.start(); // before the player services, which read the server's address
        // All three mappings must exist before the page starts, because the binds happen during
        // startMainPage and the idle that follows.
        serve(WindowMusicService.class);
        serve(LocalMusicService.class);
        serve(MixerBoxMusicPlayerService.class);
        page = MusicTestSupport.startMainPage(); // with the server's settings that closing the player reads
        // Runs the queued bind callbacks; without this, playerBinder is still null when it is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.playerBinder);
        service = page.playerBinder.getService();
    }

    @After
    public void forgetSettings() throws Exception {
        MusicTestSupport.endBackgroundWork(); // first: a late answer to the page (or the thread it starts) made the cached preferences anew after the resets below
        backend.ScreensRoutes.playlists.clear(); // those a test put on the server
        AdConfig.save(null);
        PreferenceCache.instance = null; // its in-memory values outlive the test
        if (MessageStore.instance != null) {
            MessageStore.instance.close(); // on the test's database file, which goes with the test
        }
        // Runs before the EventBus cleanup; the sleep-timer test also calls it before initializing
        // WorkManager itself.
        resetWorkManager();
        // Unregistered without a check, unlike the service; otherwise the page would go on
        // receiving events posted during later tests.
        EventBus.getDefault().unregister(page);
        if (EventBus.getDefault().isRegistered(service)) {
            EventBus.getDefault().unregister(service); // else the next test's sleep timer closes this test's player too
        }
    }

    /**
     * Clears WorkManagerImpl's private static instance and its delegate, so that
     * WorkManager.initialize can run again, since it throws once a default instance exists.
     */
    private static void resetWorkManager() throws Exception {
        java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Builds YouTube songs in argument order: songs("a", "b") gives ids s0 and s1, titles "Song a"
     * and "Song b", duration "200" and indexes 0 and 1; later tests look for these titles on
     * screen.
     */
    private static ArrayList<SongItem> songs(String... ids) {
        ArrayList<SongItem> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            list.add(new SongItem("s" + i, "Song " + ids[i], "200", ids[i], i,
                    AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "", true));
        }
        return list;
    }

    @Test
    public void aSongListPlayedFromMainPageIsTheQueueAndNextPreviousMoveInIt() {
        ArrayList<SongItem> list = songs("yt0", "yt1", "yt2");
        // No playlist, starting at index 1 of three songs.
        page.playSongs(null, 1, list, true, ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);

        // The queue keeps the same songs in the same order as the list passed in.
        assertEquals(list, service.songQueue);
        assertEquals(1, service.currentIndex);
        assertSame(list.get(1), service.windowConnectionState.windowService.currentSong);

        // Trace: 1 goes to 2, then past the end wraps to 0, and previous from 0 wraps back to 2;
        // the window's current song follows each move.
        service.playNext(true);
        assertEquals(2, service.currentIndex);
        service.playNext(true);
        assertEquals(0, service.currentIndex);
        assertSame(list.get(0), service.windowConnectionState.windowService.currentSong);
        service.playPrevious(true);
        assertEquals(2, service.currentIndex);
        // The page's binder reports the same song the service moved to.
        assertSame(list.get(2), page.playerBinder.getCurrentSong());
    }

    @Test
    public void shuffleFollowsTheShuffledOrderAndRepeatReplaysOnlyWhenASongEnds() {
        page.playSongs(null, 0, songs("a", "b", "c", "d", "e"), true, ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);

        // Calling handleMessage directly runs the switch at once, with no looper step.
        service.messageHandler.handleMessage(Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal()));
        // The cursor is a position in shuffleOrder, and the index it plays is
        // shuffleOrder[cursor], not the cursor itself.
        int cursor = service.queueCursor;
        service.playNext(true);
        assertEquals(cursor + 1, service.queueCursor);
        assertEquals((int) service.shuffleOrder.get(cursor + 1), service.currentIndex);
        // Previous steps the cursor back to its start, so the index is again shuffleOrder[cursor].
        service.playPrevious(true);
        assertEquals((int) service.shuffleOrder.get(cursor), service.currentIndex);

        service.messageHandler.handleMessage(Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal()));
        int playing = service.currentIndex;
        // With repeat on, a song that ends (false) replays the same index.
        service.playNext(false);
        assertEquals(playing, service.currentIndex);
        // A skip (true) still advances: the cursor was at its start after previous, repeat left it
        // there, so it is now the start plus one.
        service.playNext(true);
        assertEquals((int) service.shuffleOrder.get(service.queueCursor), service.currentIndex);
        assertEquals(cursor + 1, service.queueCursor);
    }

    /**
     * Plays the songs from the first, then makes the window service believe the player page
     * started playing, since no real page runs in the WebView.
     */
    private WindowMusicService playing(String... ids) {
        page.playSongs(null, 0, songs(ids), true, ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);
        shadowOf(Looper.getMainLooper()).idle();
        WindowMusicService window = service.windowConnectionState.windowService;
        // JsBridge is an inner class, so it is created on this window and its call reaches this
        // window's state.
        window.new JsBridge().onReceivePlayerMsg("onStateChanged", "1"); // the player page reports: playing
        shadowOf(Looper.getMainLooper()).idle();
        return window;
    }

    /**
     * Commands reach the player page as javascript: URLs loaded into the WebView, so the last
     * loaded URL is the last command sent.
     */
    private static String lastScript(WindowMusicService window) {
        return shadowOf(window.webView).getLastLoadedUrl();
    }

    @Test
    public void theWindowPlayerOpensWithASongAndClosingItHidesThePlayerOnMainPage() {
        WindowMusicService window = playing("a", "b");
        assertTrue(window.isPlayerAttached());
        // the window player that opened is the page's floating view
        assertSame(window.playerContainer, page.floatingView);

        // The idle lets the service's message reach MainPage before the page's view is checked.
        window.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isPlayerAttached());
        // the service's message reached MainPage, which hid its player
        assertEquals(View.GONE, page.floatingView.getVisibility());
    }

    @Test
    public void aSongListPlayedWithoutAPlaylistShowsItsSongOnThePlacedResumeWidget() throws Exception {
        // Creating the widget makes its provider draw it, which the first await waits for.
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(page));
        int id = widgets.createWidget(lanmevia.mb32.widget.ResumePlayWidget.class, R.layout.widget_resume_play);
        try {
            MusicTestSupport.await(() -> widgets.getViewFor(id).findViewById(R.id.btn_play).getVisibility() == View.INVISIBLE); // drawn: nothing played yet
            playing("a", "b");
            // Waits until the played song's title replaces the empty state.
            MusicTestSupport.await(() -> "Song a".equals(((android.widget.TextView) widgets.getViewFor(id).findViewById(R.id.tv_playlist_maintext)).getText().toString()));
        } finally {
            lanmevia.mb32.widget.ResumePlayWidget.songName = null; // the widget's cached song outlives the test
            lanmevia.mb32.widget.ResumePlayWidget.hasSong = false;
        }
    }

    @Test
    public void theWindowPlayerIsAPanelOnThePagesWindow() {
        WindowMusicService window = playing("a");
        assertNotNull(page.getWindow().getDecorView().getWindowToken());
        assertSame(page.getWindow().getDecorView().getWindowToken(), window.floatingParams.token); // a panel without it is refused on a device
    }

    @Test
    public void theWindowPlayersFullScreenTurnsThePageToLandscapeAndBack() {
        WindowMusicService window = playing("a");
        window.enlargePlayerToMain(); // a tap on the small player
        // The button toggles: the first click asks for landscape, the second returns the page to
        // the user's orientation.
        window.fullscreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.getRequestedOrientation());
        window.fullscreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER, page.getRequestedOrientation());
    }

    @Test
    public void theWindowPlayersLockScreenBlacksOutThePagesBarsAndItsUnlockBringsThemBack() {
        WindowMusicService window = playing("a");
        window.enlargePlayerToMain(); // a tap on the small player
        // The lock screen recolors the page's own window, not the floating panel.
        window.powerSaveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = page.getWindow().getDecorView();
        assertEquals(page.getResources().getColor(mb32r.musica.gratis.music.player.free.download.R.color.black), page.getWindow().getStatusBarColor());
        // Exactly this flag, since equality fails if any other system UI flag is set as well.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());
        window.lockSlider.setProgress(100); // slid to the end: "release to unlock"
        // setProgress does not fire onStopTrackingTouch, which only a finger's release sends, so
        // the test calls the listener itself.
        shadowOf(window.lockSlider).getOnSeekBarChangeListener().onStopTrackingTouch(window.lockSlider);
        shadowOf(Looper.getMainLooper()).idle();
        // Unlocking restores the theme's color and clears every system UI flag.
        assertEquals(unnamed.ThemeManager.statusBarColor, page.getWindow().getStatusBarColor());
        assertEquals(0, decor.getSystemUiVisibility());
    }

    @Test
    public void closingAPlaylistsSongSchedulesThePushOfTheRecommendedPlaylist() throws Exception {
        // The name opens the pushed notification's text.
        PreferenceCache.putString(page, "username", "Lio");
        ArrayList<SongItem> list = new ArrayList<>();
        list.add(new SongItem("s1", "Morning Light", "201", "s1", 0, AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "", true));
        // A playlist "dj1" with one song; closing the player on a playlist's song is what
        // schedules the push.
        page.playSongs(new PlaylistItem("dj1", "Aurora Lane", "", "", "2", "", "", false), 0, list, true, ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);
        shadowOf(Looper.getMainLooper()).idle();
        service.windowConnectionState.windowService.closeButton.performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) page.getSystemService(Context.ALARM_SERVICE));
        MusicTestSupport.await(() -> alarms.peekNextScheduledAlarm() != null); // recommend, then the next playlist, over the network

        // Sending the alarm's PendingIntent stands in for waiting out the day.
        alarms.getNextScheduledAlarm().operation.send(); // a day later
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf((NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11102);
        assertEquals("Lio, tonight: Kai Moreno", posted.extras.getString(Notification.EXTRA_TEXT)); // Morning Light is pop, as is Kai Moreno's Neon Summer
        // Tapping the notification opens the recommended playlist, whose id is dj3.
        assertEquals("dj3", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("playlistId"));
        assertNotNull(((NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(posted.getChannelId()));
    }

    @Test
    public void theNotificationButtonsPauseSkipAndCloseThroughTheServicesReceiver() throws Exception {
        WindowMusicService window = playing("a", "b", "c");
        NotificationManager manager = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        // The media notification's id, shared with the channel test below.
        Notification shown = shadowOf(manager).getNotification(12161);
        assertEquals(4, shown.actions.length); // previous, pause, next, close

        // Action 1 pauses: the pause reaches the player page as a script.
        shown.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:pauseVideo()", lastScript(window));
        // Action 2 skips from the first song to index 1.
        shown.actions[2].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.currentIndex);
        // Action 3 closes: the window player detaches and notifications are turned off on the
        // service.
        shown.actions[3].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isPlayerAttached());
        assertFalse(service.notificationEnabled);
    }

    @Test
    public void theMediaNotificationIsPostedOnAChannelTheAppMade() {
        playing("a");
        NotificationManager manager = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(12161);
        // a device shows nothing on a channel never made (and refuses it for startForeground)
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void theWindowPlayersAddButtonOpensTheAddToPlaylistSheetOnItsSong() {
        WindowMusicService window = playing("a", "b");
        // The sheet opens as a dialog on the page, so it is read through ShadowDialog.
        window.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog);
        View first = rows.getAdapter().getView(0, null, rows); // the song added heads the sheet
        assertEquals("Song a", ((android.widget.TextView) first.findViewById(R.id.song_listitem_tv_name)).getText().toString());
    }

    /** A tap as a finger gives it: down, then up on the same spot. */
    private static void tap(View view) {
        // MotionEvent times count from uptime, so both events use the same clock; the up comes 50
        // ms after the down.
        long now = android.os.SystemClock.uptimeMillis();
        // Coordinates (5, 5) are inside the view, since the events go to the view directly.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // Click handlers post their work, which runs here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays a song, taps the small window player, then its Related tab: the page shows the server's answer, its rows on screen. */
    private android.widget.ListView relatedTab() throws Exception {
        WindowMusicService window = playing("a", "b");
        // The tap enlarges the small player, which shows its tabs.
        tap(window.webView);
        // The tab is found by the pager page's ordinal, which must match the tab's position.
        window.tabLayout.getTabAt(WindowMusicService.PagerPage.PLAYER_PAGER_PAGE_EXPLORE.ordinal()).view.performClick();
        MusicTestSupport.await(() -> window.exploreList.getAdapter() != null && window.exploreList.getAdapter().getCount() > 0); // the server's recommendations
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the answer's last step, and the pager's slide to the tab
        View shown = window.playerContainer; // a frame drawn moves the slide (Robolectric draws none)
        // createBitmap throws on a zero size, so the container must already have been laid out
        // with a width and a height.
        shown.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(window.exploreList.isShown() && window.exploreList.getGlobalVisibleRect(new android.graphics.Rect())); // on screen
        assertTrue(window.exploreList.getChildCount() > 0); // with its rows
        return window.exploreList;
    }

    @Test
    public void aSongTappedOnTheWindowPlayersRelatedTabPlaysInThePlayer() throws Exception {
        android.widget.ListView related = relatedTab();
        // The first row's song id, read from the same item the tap below opens.
        String tapped = ((org.json.JSONObject) ((unnamed.ListItem) related.getItemAtPosition(0)).getJson()).getString("ytId");

        // Child 0 is position 0 because the list has not been scrolled.
        related.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tapped, service.currentSong().youtubeId);
        // then the playlist it names as next (its artist's page) queues its other song after it
        MusicTestSupport.await(() -> service.songQueue.size() == 2 && service.songQueue.get(0).youtubeId.equals(tapped));
    }

    /** Taps the first card (after the margin), shown on screen unswiped, of the shown carousel of the given cards on the window player's Related tab. */
    private void tapFirstRelatedCard(AppUtils.PlayerCarouselView kind) throws Exception {
        // Opens the Related tab, then looks for the first row whose carousel holds the given kind
        // of card.
        android.widget.ListView related = relatedTab();
        androidx.recyclerview.widget.RecyclerView carousel = null;
        // Position 0 of each carousel is its margin, so the kind is read at position 1; rows
        // without a carousel give null and the search goes on.
        for (int row = 0; carousel == null || carousel.getAdapter().getItemViewType(1) != kind.ordinal(); row++) {
            related.setSelection(row); // scrolled to it, as a finger would
            shadowOf(Looper.getMainLooper()).idle();
            // setSelection moves the row to the top, so its view is the child at row minus the
            // first visible position.
            carousel = related.getChildAt(row - related.getFirstVisiblePosition()).findViewById(R.id.carousel);
        }
        // Null if the card was never laid out, which the assert below catches.
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = carousel.findViewHolderForAdapterPosition(1); // laid out beside its margin, no swipe
        assertNotNull(first);
        assertTrue(first.itemView.isShown() && first.itemView.getGlobalVisibleRect(new android.graphics.Rect())); // shown
        int[] corner = new int[2];
        first.itemView.getLocationOnScreen(corner);
        android.util.DisplayMetrics screen = first.itemView.getResources().getDisplayMetrics();
        // The card's top-left corner must lie inside the display's pixel bounds, so the tap lands
        // where a finger could.
        assertTrue(corner[0] >= 0 && corner[0] < screen.widthPixels && corner[1] >= 0 && corner[1] < screen.heightPixels); // within the screen
        tap(first.itemView);
    }

    @Test
    public void aDjTappedOnTheWindowPlayersRelatedTabOpensTheDjsPage() throws Exception {
        tapFirstRelatedCard(AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_DJ);
        MusicTestSupport.await(() -> page.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof unnamed.LoadingFragment);
        // The DJ page opens through a LoadingFragment holding the card's DJ id.
        assertEquals("dj1", ((unnamed.LoadingFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment)).djId);
    }

    @Test
    public void aPlaylistTappedOnTheWindowPlayersRelatedTabOpensItsSongs() throws Exception {
        String id = backend.ScreensRoutes.addPlaylist("u2", "Bob", "Bob's mix", "s2"); // a user's playlist holding a recommended song
        tapFirstRelatedCard(AppUtils.PlayerCarouselView.PLAYER_CAROUSEL_VIEW_PLAYLIST);
        // Waits for the playlist's fragment to list the song the server's playlist holds, then
        // checks it is the playlist just added.
        MusicTestSupport.await(() -> page.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof lanmevia.mb32.fragments.SongFragment
                && ((lanmevia.mb32.fragments.SongFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment)).listItems.stream()
                        .anyMatch(i -> i instanceof unnamed.SongListItem && "Paper Boats".equals(((unnamed.SongListItem) i).getTitle())));
        assertEquals(id, ((lanmevia.mb32.fragments.SongFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment)).playlist.id);
    }

    /** Android hands the receivers that the service registered the service itself (Robolectric: the sender's context). */
    private void toServiceReceivers(Intent intent) {
        // Every receiver registered on the application whose filter matches the action gets the
        // intent, in the order they were registered.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.matchAction(intent.getAction())) {
                // Each receiver gets its own copy, so one receiver's changes to the extras cannot
                // reach the next.
                w.broadcastReceiver.onReceive(service, new Intent(intent));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMediaButtonSkipsAndUnpluggedEarphonesPause() {
        WindowMusicService window = playing("a", "b");
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package makes the broadcast go to this app's own receivers, including the
        // one in its manifest.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        // the manifest's media button receiver passes the key on; the tasks that late answers posted before the broadcast run first
        List<Intent> sent;
        // Runs one task at a time and stops as soon as the forwarded "Earphone" intent is the last
        // one sent, or when the looper has nothing left.
        do {
            shadowOf(Looper.getMainLooper()).runOneTask();
            sent = shadowOf(app).getBroadcastIntents();
        } while (!"Earphone".equals(sent.get(sent.size() - 1).getAction()) && !shadowOf(Looper.getMainLooper()).isIdle());
        Intent forwarded = sent.get(sent.size() - 1);
        // Fails here if the looper ran dry without the key being forwarded.
        assertEquals("Earphone", forwarded.getAction());
        toServiceReceivers(forwarded);
        // The next key moved playback from index 0 to 1.
        assertEquals(1, service.currentIndex);
        // A headset-plug broadcast with state 0 means unplugged, which pauses the player page.
        toServiceReceivers(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        assertEquals("javascript:pauseVideo()", lastScript(window));
    }

    @Test
    public void theSleepTimerClosesThePlayerAndTheAppWhenItsTimeIsUp() throws Exception {
        // as androidx.startup's WorkManagerInitializer does at process start (a fresh one per test here)
        resetWorkManager();
        // A default configuration; without the reset above, initialize would throw on the instance
        // from an earlier test.
        WorkManager.initialize(page, new androidx.work.Configuration.Builder().build());
        WindowMusicService window = playing("a", "b");
        DialogFactory.showSleepTimerDialog(page);
        // The sheet's content view keeps its edit field and its positive button as tags; the test
        // types 1 and confirms.
        View root = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        ((EditText) root.getTag(R.id.dialog_edit_item_id)).setText("1");
        ((View) root.getTag(R.id.dialog_positive_btn_id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unique work is looked up by the service's tag; get() blocks until WorkManager
        // answers, and the first entry is taken.
        WorkInfo work = WorkManager.getInstance(page).getWorkInfosForUniqueWork(service.sleepWorkTag).get().get(0);
        // Still queued: nothing has run it yet, so the test runs it itself below.
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());

        // its time is up: the worker runs on a background thread, as WorkManager runs it
        Worker worker = new SleepTimerWorker(page, new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null));
        // doWork runs on a new thread, and get() waits for its result, which must be a success.
        assertTrue(Executors.newSingleThreadExecutor().submit(worker::doWork).get() instanceof ListenableWorker.Result.Success);
        // Runs what the worker posted to the main thread, which closes the player and finishes the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isPlayerAttached());
        assertTrue(page.isFinishing());
    }

    /** The device's media store (Robolectric has none): the audio rows a test puts in, a fresh cursor for each query. */
    public static final class MediaStoreRows extends ContentProvider {
        /**
         * Each row is id, title, duration and file path, in the column order the query returns.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Any playlists URI gets an empty cursor with the projection it asked for.
            if (u.getPath().contains("/playlists")) return new MatrixCursor(p); // the device holds no playlists
            // Audio queries ignore the projection, the selection and the sort order, and always
            // get these four columns.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "title", "duration", "_data"});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }
        @Override public Uri insert(Uri u, ContentValues v) {
            // Ids count up from 1: the first insert gets id 1 and its URI ends in /1, since the
            // size after adding equals the new id.
            rows.add(new Object[] {rows.size() + 1, v.get("title"), v.get("duration"), v.get("_data")});
            return ContentUris.withAppendedId(u, rows.size());
        }
        /**
         * No type, no deletes and no updates: tests only insert and query.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aSongFoundOnTheDevicePlaysInTheLocalPlayer() throws Exception {
        // Without the media permission the page would not scan the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        // Registered under the media authority, so every MediaStore URI the app resolves reaches
        // this provider.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.TITLE, "On the device");
        // 215900 ms; the song is expected to show as "215", so the time becomes whole seconds and
        // the 0.9 s is dropped.
        song.put(MediaStore.Audio.Media.DURATION, 215900L);
        song.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/on the device.mp3");
        page.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);

        page.openMp3Page(MP3Fragment.Mp3Pages.MP3_PAGE_SONGS);
        shadowOf(Looper.getMainLooper()).idle();
        MP3Fragment mp3 = (MP3Fragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Polls for up to 30 seconds, idling between sleeps so the scan's posted result can reach
        // the adapter.
        for (long end = System.currentTimeMillis() + 30_000; mp3.adapter.songList.getCount() == 0 && System.currentTimeMillis() < end; ) { // the scan runs in the background
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clicks position 0 with no view, which is enough for the list's item click listener.
        mp3.adapter.songList.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("215", service.currentSong().duration);
        // A device song switches playback to the local player rather than the window player.
        assertSame(service.localConnectionState, service.currentService());
        ExoPlayer player = service.localConnectionState.localService.player;
        // The ExoPlayer item points at the file path stored in the inserted row.
        assertEquals("/sdcard/Music/on the device.mp3", player.getCurrentMediaItem().localConfiguration.uri.getPath());
        assertTrue(player.getPlayWhenReady());
    }
}
