package unnamed;

import static org.junit.Assert.assertEquals;

import lanmevia.mb32.MainPage;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The post editor's song picker: a search, a tapped row, OK; the sent post shares that song. */
@RunWith(RobolectricTestRunner.class)
public class PostEditorSongPickerTest {

    @After
    public void forgetTheSettings() {
        PodcastScreensTest.call("api/sysinfo", "{\"socialFeed\":null}");
        AdConfig.save(null);
    }

    @Test
    public void theUserPicksASongAndTheFeedServesThePostWithIt() throws Exception {
        backend.LocalBackend.start();
        PodcastScreensTest.call("api/sysinfo", "{\"socialFeed\":{}}");
        MainPage page = MusicTestSupport.startMainPage();
        WidgetUpdater editor = PostEditorTimePickerTest.openEditor(page);

        editor.rootView.findViewById(R.id.select_song).performClick();
        SelectSongDialog2 picker = MusicTestSupport.shown(page, SelectSongDialog2.class, d -> d.getView() != null);
        picker.searchField.setText("slow tide");
        picker.searchButton.performClick();
        MusicTestSupport.await(() -> picker.songAdapter.getCount() == 1);
        picker.songList.performItemClick(null, 0, 0);
        picker.okButton.performClick();
        assertEquals("s5", editor.songItem.youtubeId);
        assertEquals("4:24", ((android.widget.TextView) editor.mediaItemView.findViewById(R.id.duration)).getText().toString());

        editor.editText.setText("On repeat");
        editor.rootView.findViewById(R.id.post_button).performClick();
        MusicTestSupport.await(() -> sharedSong("On repeat").equals("s5"));
    }

    /** The song ("f") of the served feed's post with this message ("" when there is none). */
    static String sharedSong(String message) {
        try {
            JSONArray posts = new JSONObject(PodcastScreensTest.call("api/SocialFeed?action=queryAllTopicFeeds", null))
                    .getJSONObject("socialFeed").getJSONArray("items");
            for (int i = 0; i < posts.length(); i++) {
                JSONObject data = posts.getJSONObject(i).getJSONObject("data");
                if (data.optString("message").equals(message) && data.has("music")) {
                    return data.getJSONObject("music").optString("f");
                }
            }
            return "";
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
