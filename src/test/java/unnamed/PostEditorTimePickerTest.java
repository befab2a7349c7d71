package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.ListView;

import java.util.Calendar;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The feed's post editor: a curator (as the server's settings say) dates a new post in its date and time pickers; its song button. */
@RunWith(RobolectricTestRunner.class)
public class PostEditorTimePickerTest {

    @After
    public void forgetTheSettings() {
        PodcastScreensTest.call("api/sysinfo", "{\"socialFeed\":{}}"); // the default of stubs/backend/sysinfo.json
        AdConfig.save(null);
        backend.ScreensRoutes.playlists.clear();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void aCuratorPicksThePostsTimeAndTheSentPostCarriesIt() throws Exception {
        backend.LocalBackend.start();
        PodcastScreensTest.call("api/sysinfo", "{\"socialFeed\":{\"isCurator\":true,\"isTopicEnabled\":true,"
                + "\"topics\":[{\"id\":\"music\",\"name\":\"Music\"}]}}");
        PodcastScreensTest.call("api/createPlaylist?name=Chill", null);
        MainPage page = MusicTestSupport.startMainPage();
        WidgetUpdater editor = openEditor(page);
        assertTrue(editor.isCurator);

        editor.timePickerText.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, Calendar.MARCH, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar picked = Calendar.getInstance();
        picked.set(2030, Calendar.MARCH, 5, 14, 30, 0);
        picked.set(Calendar.MILLISECOND, 0);
        assertEquals(DateUtils.getRelativeDateTimeString(page, picked.getTimeInMillis(), 1000L, 1000L, 1).toString(),
                editor.timePickerText.getText().toString());
        assertTrue(editor.timePickerText.getText().toString().contains("2:30"));

        // a playlist to share, the post's topic, then post
        editor.rootView.findViewById(R.id.select_playlist).performClick();
        SelectPlaylistDialog sheet = MusicTestSupport.shown(page, SelectPlaylistDialog.class, d -> !d.entries.isEmpty());
        ListView rows = sheet.sheetView.findViewById(R.id.playlist_list);
        rows.performItemClick(null, 0, 0);
        sheet.confirmButton.performClick();
        // the playlist's view is in the editor; 300 ms on, the editor lays out again (refreshLayout)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(editor.mediaContainer.getChildCount() > 0);
        // the spinner's own selection (chosen at its next layout, with its row's view)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        editor.topicSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("Music", editor.getSelectedTopic().name);
        editor.rootView.findViewById(R.id.post_button).performClick();
        long seconds = picked.getTimeInMillis() / 1000;
        MusicTestSupport.await(() -> PodcastScreensTest.call("api/SocialFeed?action=queryAllTopicFeeds", null)
                .contains("\"updatedAt\":" + seconds));
    }

    @Test
    public void theEditorsSongButtonIsTappedOnScreenAndTheSongPickedIsPosted() throws Exception {
        MainPage page = MusicTestSupport.startSignedIn("ann@example.com");
        WidgetUpdater editor = openEditor(page);
        // the button has a size and its word, and a tap on the screen at its middle opens the song picker
        assertEquals("Song", ((android.widget.TextView) editor.rootView.findViewById(R.id.select_song_text)).getText().toString());
        tap(page, editor.rootView.findViewById(R.id.select_song));
        SelectSongDialog2 picker = MusicTestSupport.shown(page, SelectSongDialog2.class, d -> d.searchField != null);

        // a typed query lists the songs found (those of "The Night Owls"); the second is picked
        picker.searchField.setText("night");
        picker.searchButton.performClick();
        MusicTestSupport.await(() -> picker.songList.getCount() == 2);
        assertEquals("Static Hearts", ((SongListItem) picker.songList.getItemAtPosition(1)).getSongItem().name);
        picker.songList.performItemClick(null, 1, 0);
        picker.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Static Hearts", ((android.widget.TextView) editor.mediaContainer.findViewById(R.id.song_title)).getText().toString());
        editor.editText.setText("Tonight's song");
        // the post is sent by a tap on the screen at the post button (not a click called on it)
        tap(page, editor.rootView.findViewById(R.id.post_button));
        MusicTestSupport.await(() -> backend.Screens2Routes.current.posts.values().stream().anyMatch(p -> "Tonight's song".equals(
                p.optJSONObject("data").optString("message")) && p.optJSONObject("data").has("music")
                && "Static Hearts".equals(p.optJSONObject("data").optJSONObject("music").optString("title"))));
    }

    /** A touch on the window at the view's middle (a view of no size or off the screen gets none). */
    static void tap(MainPage page, android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        android.view.View screen = page.getWindow().getDecorView();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the feed tab and its new-post entry (FeedPostFragment): the post editor. */
    static WidgetUpdater openEditor(MainPage page) throws Exception {
        Bundle push = new Bundle();
        push.putInt("tab", 2);
        page.pushExtras = push;
        page.handlePushExtras(true);
        BaseFeedFragment[] feed = new BaseFeedFragment[1];
        MusicTestSupport.await(() -> page.feedTabFragment != null && page.feedTabFragment.binding != null
                && (feed[0] = (BaseFeedFragment) page.feedTabFragment.fragments.get(0)) != null
                && feed[0].listItems.stream().anyMatch(i -> i instanceof FeedPostFragment));
        int entry = feed[0].listItems.indexOf(feed[0].listItems.stream().filter(i -> i instanceof FeedPostFragment).findFirst().get());
        feed[0].adapter.getView(entry, null, feed[0].listView).performClick();
        return MusicTestSupport.shown(page, WidgetUpdater.class, f -> f.getView() != null);
    }
}
