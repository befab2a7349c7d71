package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Switch;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

import mb32r.musica.gratis.music.player.free.download.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

/** The personal settings page's player switches (settings tab → personal settings) and what the app does with them. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsTest {
    private MainPage page;

    @After
    public void forgetSettings() throws Exception {
        // the application's start (the store, debugMode), the player's history write and the discover page's save of its
        // artists run in the background: run after the resets below, they made the store and the preferences again on
        // an ended test's context, and the next test started with that test's switches
        MusicTestSupport.endBackgroundWork();
        MyApplication.debugMode = false; // as a new process has it, the screen on
        lanmevia.mb32.receivers.ScreenReceiver.screenOn = true;
        lanmevia.mb32.receivers.ScreenReceiver.wasScreenOn = false;
        ThemeManager.themeMode = ThemeManager.ThemeMode.Light.ordinal();
        AdConfig.save(null);
        PreferenceCache.instance = null; // its in-memory values outlive the test
        if (MessageStore.instance != null) {
            MessageStore.instance.close();
        }
        EventBus.getDefault().unregister(page);
    }

    /** Starts MainPage with its player services bound. */
    private MixerBoxMusicPlayerService startWithPlayer() throws Exception {
        backend.LocalBackend.start();
        MusicTestSupport.serve(WindowMusicService.class);
        MusicTestSupport.serve(LocalMusicService.class);
        MusicTestSupport.serve(MixerBoxMusicPlayerService.class);
        page = MusicTestSupport.startMainPage();
        shadowOf(Looper.getMainLooper()).idle();
        return page.playerBinder.getService();
    }

    /** Opens the personal settings from the settings tab's row. */
    private DailyPushFragment openPersonalSettings() throws Exception {
        page.tabBar.btnWeb.performClick();
        SettingsFragment settings = (SettingsFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        settings.binding.btnSettingsPersonalized.performClick();
        return SettingsScreensTest.shown(page, DailyPushFragment.class);
    }

    private Switch tap(DailyPushFragment settings, int id) {
        Switch sw = settings.rootView.findViewById(id);
        sw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sw;
    }

    @Test
    @org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON) // starts once allowed to draw over other apps
    public void theLockScreenSwitchLetsTheScreenOffShowTheAppsLockScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true); // the lock screen is a window over other apps
        MixerBoxMusicPlayerService service = startWithPlayer();
        MusicTestSupport.await(() -> MyApplication.debugMode);
        DailyPushFragment settings = openPersonalSettings();
        assertFalse(((Switch) settings.rootView.findViewById(R.id.sw_lock_screen)).isChecked());

        tap(settings, R.id.sw_lock_screen);
        assertTrue(LockScreenChecker.isLockScreenEnabled(page));
        // the screen goes off: Android hands the receivers the service registered the service itself
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.matchAction(Intent.ACTION_SCREEN_OFF)) {
                w.broadcastReceiver.onReceive(service, new Intent(Intent.ACTION_SCREEN_OFF));
            }
        }
        MusicTestSupport.await(() -> service.miniPlayer.showing);
        assertTrue(((Switch) openPersonalSettings().rootView.findViewById(R.id.sw_lock_screen)).isChecked());
    }

    @Test
    public void withRepeatPlaylistsOnTheRepeatButtonOfAPlaylistsPlayTellsThePlaylistRepeats() throws Exception {
        MixerBoxMusicPlayerService service = startWithPlayer();
        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem("s0", "Song a", "200", "a", 0, AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "", true));
        page.playSongs(new PlaylistItem("p1", "Mix", "u1", "Ana", "1", "", "", false, 0), 0, songs, true,
                ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(openPersonalSettings(), R.id.sw_repeat_playlists);

        WindowMusicService window = service.windowConnectionState.windowService;
        window.repeatButton.performClick(); // repeat the song
        window.repeatButton.performClick(); // repeat the list again
        shadowOf(Looper.getMainLooper()).idle();
        // the page is up: the service's toast is the app's own system-level one
        android.widget.TextView toast = ((MyApplication) page.getApplication()).placeholderView.findViewById(R.id.tv_toast_msg);
        assertEquals(page.getString(R.string.repeat_playlists_hint), toast.getText().toString());
    }

    @Test
    public void withRepeatPlaylistsOnAPlaylistsEndPlaysTheNextPlaylist() throws Exception {
        MixerBoxMusicPlayerService service = startWithPlayer();
        tap(openPersonalSettings(), R.id.sw_repeat_playlists);
        ArrayList<SongItem> songs = new ArrayList<>(); // a song as the server sends it, naming its artist's page as the next playlist
        songs.add(new SongItem(new org.json.JSONObject().put("f", "s4").put("tt", "Static Hearts").put("recommendedNextPlaylist", "dj2")));
        page.playSongs(new PlaylistItem("p1", "Mix", "u1", "Ana", "1", "", "", false, 0), 0, songs, true,
                ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);
        shadowOf(Looper.getMainLooper()).idle();

        service.windowConnectionState.windowService.new JsBridge().onReceivePlayerMsg("playNext", null); // the player page: the song ended
        MusicTestSupport.await(() -> "dj2".equals(service.currentPlaylist.id));
        assertEquals("s3", service.songQueue.get(0).youtubeId); // The Night Owls' songs, from the first
        assertEquals(2, service.songQueue.size());
        assertEquals("s3", service.currentSong().youtubeId);
    }

    @Test
    public void theChangeBackgroundSwitchTurnsTheAppDark() throws Exception {
        backend.LocalBackend.start();
        page = MusicTestSupport.startMainPage();
        DailyPushFragment settings = openPersonalSettings();
        tap(settings, R.id.sw_change_bg);
        assertEquals(ThemeManager.ThemeMode.Dark.ordinal(), ThemeManager.themeMode);
        assertEquals(page.getResources().getColor(R.color.background_dark), ((ColorDrawable) page.tabBar.getRoot().getBackground()).getColor());
        assertTrue(((Switch) openPersonalSettings().rootView.findViewById(R.id.sw_change_bg)).isChecked());
    }
}
