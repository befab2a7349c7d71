package lanmevia.mb32.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AdConfig;
import unnamed.ListeningSource;
import unnamed.MainThreadDispatcher;
import unnamed.MusicTestSupport;
import unnamed.PreferenceCache;

/** The overlay mode (MyApplication.debugMode): the player's windows go over other apps once the app may draw over them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the application starts when a test first asks for it
public class OverlayModeTest {
    private MainPage page;

    @After
    public void forgetSettings() throws Exception {
        MusicTestSupport.endBackgroundWork(); // first: a late answer to the page (or the thread it starts) made the cached preferences anew after the resets below
        MyApplication.debugMode = false; // as a new process has it
        AdConfig.save(null);
        PreferenceCache.instance = null;
        if (MessageStore.instance != null) {
            MessageStore.instance.close();
        }
        EventBus.getDefault().unregister(page);
    }

    private static void serve(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        Service created = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), created.onBind(intent));
    }

    /** Starts the app, MainPage with its players, and plays a song in the window player. */
    private WindowMusicService playing() throws Exception {
        backend.LocalBackend.start();
        serve(WindowMusicService.class);
        serve(LocalMusicService.class);
        serve(MixerBoxMusicPlayerService.class);
        page = MusicTestSupport.startMainPage();
        ArrayList<SongItem> songs = new ArrayList<>();
        songs.add(new SongItem("s0", "Song a", "200", "a", 0, AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "", true));
        page.playSongs(null, 0, songs, true, ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);
        shadowOf(Looper.getMainLooper()).idle();
        WindowMusicService window = page.playerBinder.getService().windowConnectionState.windowService;
        window.new JsBridge().onReceivePlayerMsg("onStateChanged", "1");
        shadowOf(Looper.getMainLooper()).idle();
        return window;
    }

    /** The window of the add-to-playlist sheet that the window player's add button opens. */
    private static WindowManager.LayoutParams addSheet(WindowMusicService window) {
        window.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getAttributes();
    }

    @Test
    public void startedWhileAllowedToDrawOverOtherAppsThePlayersSheetOpensOverThem() throws Exception {
        ShadowSettings.setCanDrawOverlays(true); // the user allowed it before the app starts
        WindowMusicService window = playing();
        MusicTestSupport.await(() -> MyApplication.debugMode); // the application's start checks it in the background

        WindowManager.LayoutParams sheet = addSheet(window);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, sheet.type);
        assertNull(sheet.token); // its own window, not a panel on the page's
    }

    @Test
    public void allowedAfterTheStartTheOverlayModeBeginsWhenTheWidgetOpensTheAppAgain() throws Exception {
        WindowMusicService window = playing();
        CountDownLatch started = new CountDownLatch(1);
        MainThreadDispatcher.execute(started::countDown); // after the application's start-up checks on the shared background thread
        started.await();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, addSheet(window).type);
        ShadowDialog.getLatestDialog().dismiss();

        ShadowSettings.setCanDrawOverlays(true); // allowed in the system settings
        Robolectric.buildActivity(MixerBox.class, new Intent(page, MixerBox.class).putExtra("simpleTrace", "LaunchThroughWidget")).create();
        WindowManager.LayoutParams sheet = addSheet(window);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, sheet.type);
        assertNull(sheet.token);
    }
}
