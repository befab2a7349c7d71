/*
 * Tests the resume-play home-screen widget under Robolectric. The first test seeds one history
 * song and a last-played playlist name, places the widget, polls until it shows them, then follows
 * the play button's intent through MixerBox into MainPage and checks which song the player holds.
 * The second follows the search button through MixerBox to an already running MainPage and checks
 * that the search box has focus. tearDown clears the widget's static song fields, closes the
 * message store and drops the preference cache, so the next test starts empty.
 */
package lanmevia.mb32.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MessageStore;
import mb32r.musica.gratis.music.player.free.download.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class ResumePlayWidgetTest {
    @After
    public void tearDown() {
        // Static fields outlive the test, and a stale song would show in the next test's widget.
        ResumePlayWidget.songName = null;
        ResumePlayWidget.hasSong = false;
        MessageStore.instance.close();
        unnamed.PreferenceCache.instance = null; // its in-memory values outlive the test
    }

    /**
     * Reads a TextView inside the view Robolectric inflated for the widget id; it fails if the
     * layout has no such view.
     */
    private static String text(ShadowAppWidgetManager widgets, int id, int view) {
        return ((TextView) widgets.getViewFor(id).findViewById(view)).getText().toString();
    }

    @Test
    public void placedWidgetShowsTheLastSongAndItsPlayButtonPlaysIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric runs no service on bindService: each one MainPage binds is created here.
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(lanmevia.mb32.player.WindowMusicService.class,
                lanmevia.mb32.player.LocalMusicService.class, lanmevia.mb32.player.MixerBoxMusicPlayerService.class)) {
            Intent intent = new Intent(app, type);
            // Registers each created binder so MainPage's bindService connects to that instance.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
        // The song's art is a local resource URI, so showing it needs no network.
        String art = "android.resource://" + app.getPackageName() + "/" + R.mipmap.ic_launcher;
        // The widget is expected to show this history row; "yt9" is checked again at the end to
        // tie the played song to it.
        MessageStore.getInstance(app).insertSongsNow(MessageStore.HISTORY_ID, java.util.Collections.singletonList(
                new SongItem("s1", "Blue Hour", "200", "yt9", 0, 1, art, true)));
        unnamed.PreferenceCache.putString(app, "lastplayedplaylistname", "Evening");

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(ResumePlayWidget.class, R.layout.widget_resume_play);
        // The widget fills itself in the background, so this polls for up to about ten seconds,
        // idling the main looper each round; the asserts below report a timeout.
        for (int i = 0; i < 400 && !text(widgets, id, R.id.tv_playlist_maintext).equals("Blue Hour"); i++) {
            Thread.sleep(25);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("Blue Hour", text(widgets, id, R.id.tv_playlist_maintext));
        assertEquals("Evening", text(widgets, id, R.id.tv_playlist_subtext));

        widgets.getViewFor(id).findViewById(R.id.btn_play).performClick();
        // Robolectric records but does not launch started activities, so the entry activity is
        // built from the click's intent and MainPage from the intent that entry started.
        lanmevia.mb32.MixerBox entry = Robolectric.buildActivity(lanmevia.mb32.MixerBox.class, shadowOf(app).getNextStartedActivity()).create().get();
        MainPage page = Robolectric.buildActivity(MainPage.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The current song's YouTube id matching the history row shows the click played the last
        // song and not some other item.
        assertEquals("yt9", page.playerBinder.getService().currentSong().youtubeId);
    }

    @Test
    public void itsSearchButtonOpensTheAppThroughTheDeclaredEntryOnTheSearchBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.LocalBackend.start();
        // The controller is kept so the later intent can be delivered to this same running
        // instance.
        org.robolectric.android.controller.ActivityController<MainPage> running = Robolectric.buildActivity(MainPage.class).setup();
        shadowOf(app).checkActivities(true); // an activity the manifest does not declare is not found, as on a device
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(ResumePlayWidget.class, R.layout.widget_resume_play);

        shadowOf(app).clearNextStartedActivities(); // those the page started on its own
        unnamed.MusicTestSupport.await(() -> widgets.getViewFor(id).findViewById(R.id.btn_search).hasOnClickListeners()); // drawn once the last song is looked up
        widgets.getViewFor(id).findViewById(R.id.btn_search).performClick();
        lanmevia.mb32.MixerBox entry = Robolectric.buildActivity(lanmevia.mb32.MixerBox.class, shadowOf(app).getNextStartedActivity()).create().get();
        running.newIntent(shadowOf(entry).getNextStartedActivity()); // MainPage is running: the intent comes to it
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Focus on the search box is what shows that the widget's intent reached the running page.
        assertTrue(running.get().findViewById(R.id.search_edittext).hasFocus());
    }
}
