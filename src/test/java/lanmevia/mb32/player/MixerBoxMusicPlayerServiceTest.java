package lanmevia.mb32.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ListeningSource;

@RunWith(RobolectricTestRunner.class)
public class MixerBoxMusicPlayerServiceTest {

    private MainPage page;
    private MixerBoxMusicPlayerService service;

    /** Robolectric runs no service on bindService: each one the app binds is created here and answers with its own binder. */
    private void serve(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        Service created = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), created.onBind(intent));
    }

    @Before
    public void startPageWithItsPlayer() {
        serve(WindowMusicService.class);
        serve(LocalMusicService.class);
        serve(MixerBoxMusicPlayerService.class);
        page = Robolectric.buildActivity(MainPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.playerBinder);
        service = page.playerBinder.getService();
    }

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
        page.playSongs(null, 1, list, true, ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);

        assertEquals(list, service.songQueue);
        assertEquals(1, service.currentIndex);
        assertSame(list.get(1), service.windowConnectionState.windowService.currentSong);

        service.playNext(true);
        assertEquals(2, service.currentIndex);
        service.playNext(true);
        assertEquals(0, service.currentIndex);
        assertSame(list.get(0), service.windowConnectionState.windowService.currentSong);
        service.playPrevious(true);
        assertEquals(2, service.currentIndex);
        assertSame(list.get(2), page.playerBinder.getCurrentSong());
    }

    @Test
    public void shuffleFollowsTheShuffledOrderAndRepeatReplaysOnlyWhenASongEnds() {
        page.playSongs(null, 0, songs("a", "b", "c", "d", "e"), true, ListeningSource.EntrySource.LISTENING_ENTRY_HISTORY, false);

        service.messageHandler.handleMessage(Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_SHUFFLE.ordinal()));
        int cursor = service.queueCursor;
        service.playNext(true);
        assertEquals(cursor + 1, service.queueCursor);
        assertEquals((int) service.shuffleOrder.get(cursor + 1), service.currentIndex);
        service.playPrevious(true);
        assertEquals((int) service.shuffleOrder.get(cursor), service.currentIndex);

        service.messageHandler.handleMessage(Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_SWITCH_REPEAT.ordinal()));
        int playing = service.currentIndex;
        service.playNext(false);
        assertEquals(playing, service.currentIndex);
        service.playNext(true);
        assertEquals((int) service.shuffleOrder.get(service.queueCursor), service.currentIndex);
        assertEquals(cursor + 1, service.queueCursor);
    }
}
