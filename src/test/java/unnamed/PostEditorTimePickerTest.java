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

/** A curator (as the server's settings say) dates a new feed post in the post editor's date and time pickers. */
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
    public void theEditorsSongButtonListsTheEpisodesFoundAndTheTappedOneIsPosted() throws Exception {
        backend.LocalBackend.start();
        MainPage page = MusicTestSupport.startMainPage();
        WidgetUpdater editor = openEditor(page);
        editor.rootView.findViewById(R.id.select_song).performClick();
        SelectSongDialog2 picker = MusicTestSupport.shown(page, SelectSongDialog2.class, d -> d.searchField != null);
        picker.searchField.setText("stories");
        picker.searchButton.performClick();
        MusicTestSupport.await(() -> picker.songList.getCount() == 3 && picker.songList.getChildCount() > 0);
        assertEquals("Stories at Night #1", ((SelectableEpisodeItem) picker.songList.getItemAtPosition(0)).getTitle());

        // the first row tapped on the screen, then OK: the editor shows the episode and the post shares it
        android.view.View row = picker.songList.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        picker.songList.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        picker.songList.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the list's click follows the pressed state
        assertTrue(picker.okButton.isEnabled());
        picker.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stories at Night #1", ((android.widget.TextView) editor.mediaContainer.findViewById(R.id.episode_title)).getText().toString());
        editor.editText.setText("Tonight's episode");
        editor.rootView.findViewById(R.id.post_button).performClick();
        MusicTestSupport.await(() -> backend.Screens2Routes.current.posts.values().stream().anyMatch(p -> "Tonight's episode".equals(
                p.optJSONObject("data").optString("message")) && p.optJSONObject("data").has("episode")
                && "1002-ep1".equals(p.optJSONObject("data").optJSONObject("episode").optString("guid"))));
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
