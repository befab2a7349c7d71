package lanmevia.mb32.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.PreferenceCache;

@RunWith(RobolectricTestRunner.class)
public class ResumePlayWidgetTest {

    /** Robolectric runs no service on bindService: each one MainPage binds is created here. */
    private static void serve(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service created = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), created.onBind(intent));
    }

    @After
    public void tearDown() {
        ResumePlayWidget.songName = null;
        ResumePlayWidget.hasSong = false;
        ResumePlayWidget.isPlaying = false;
        unnamed.PreferenceCache.instance = null; // its in-memory values outlive the test
        if (lanmevia.mb32.utils.MessageStore.instance != null) lanmevia.mb32.utils.MessageStore.instance.close();
    }

    private static String text(ShadowAppWidgetManager widgets, int id, int view) {
        return ((TextView) widgets.getViewFor(id).findViewById(view)).getText().toString();
    }

    @Test
    public void placedWidgetShowsTheLastSongAndItsPlayButtonPlaysIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        serve(app, WindowMusicService.class);
        serve(app, LocalMusicService.class);
        serve(app, MixerBoxMusicPlayerService.class);
        File art = new File(app.getCacheDir(), "art.png");
        try (FileOutputStream out = new FileOutputStream(art)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MessageStore.getInstance(app).insertSongsNow(MessageStore.HISTORY_ID, Collections.singletonList(new SongItem(
                "s1", "Blue Hour", "200", "yt9", 0, AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), art.getPath(), true)));
        PreferenceCache.putString(app, "lastplayedplaylistname", "Evening");

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(ResumePlayWidget.class, R.layout.widget_resume_play);
        for (int i = 0; i < 400 && !text(widgets, id, R.id.tv_playlist_maintext).equals("Blue Hour"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Blue Hour", text(widgets, id, R.id.tv_playlist_maintext));
        assertEquals("Evening", text(widgets, id, R.id.tv_playlist_subtext));

        widgets.getViewFor(id).findViewById(R.id.btn_play).performClick();
        Intent toEntry = shadowOf(app).getNextStartedActivity();
        MixerBox entry = Robolectric.buildActivity(MixerBox.class, toEntry).create().get();
        MainPage page = Robolectric.buildActivity(MainPage.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SongItem playing = page.playerBinder.getService().currentSong();
        assertEquals("yt9", playing.youtubeId);
        assertEquals("Blue Hour", playing.getName());
    }
}
