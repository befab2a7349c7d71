/*
 * Creates a playlist, seeds one listener comment for it on the server, and opens the comments page
 * from the songs page's comment button. It checks that the seeded comment is listed. It checks
 * that the post button is enabled only once the input has text, and that a posted comment shows at
 * the top while the input is emptied. Finally it checks that tapping the user's own thumbnail
 * switches to the "playlists" tab. Seeded comments and ad config are reset after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistCommentsTest {

    @After
    public void forgetSettings() {
        // Both are static, so clearing them keeps this test's comments and config out of later
        // tests.
        AdConfig.save(null);
        backend.ScreensRoutes.playlistComments.clear();
    }

    @Test
    public void aPlaylistsCommentsAreListedAndAPostedOneJoinsThem() throws Exception {
        MainPage main = MusicTestSupport.startMainPage();
        ArrayList<SongItem> songs = new ArrayList<>();
        // The song's id, stream id "f", title "tt" and time "tm", in the server's JSON form.
        songs.add(new SongItem(new JSONObject("{\"_id\":\"s1\",\"f\":\"s1\",\"tt\":\"Morning Light\",\"tm\":\"201\"}")));
        MixerBoxUtils.createPlaylistWithSongs(main, "Road trip", songs);
        // The last entry of main.playlists is taken as the one just created.
        String id = main.playlists.get(main.playlists.size() - 1).id;
        // a listener's comment on the playlist, kept by the server
        backend.ScreensRoutes.playlistComments.put(id, new ArrayList<>(List.of(new JSONObject().put("id", "dj2").put("name", "Owl").put("text", "Great mix"))));
        // Waits for the songs page to show its comment button before tapping it.
        SongFragment songsPage = MusicTestSupport.shown(main, SongFragment.class, f -> f.commentSectionButton.getVisibility() == android.view.View.VISIBLE);
        songsPage.commentSectionButton.performClick();
        // Waits until the adapter lists exactly the one seeded comment.
        CommentsFragment2 page = MusicTestSupport.shown(main, CommentsFragment2.class, f -> f.adapter != null && f.adapter.getCount() == 1);
        assertEquals("Great mix", ((CommentItem) page.commentItems.get(0)).text);

        // With an empty input, the post button stays disabled; typing enables it.
        assertFalse(page.postButton.isEnabled());
        page.commentInput.setText("Perfect for driving");
        assertTrue(page.postButton.isEnabled());
        page.postButton.performClick();
        // The post is awaited until the list grows from one comment to two.
        MusicTestSupport.await(() -> page.adapter.getCount() == 2);
        // The new comment is expected in row 0, ahead of the seeded one.
        android.view.View row = page.adapter.getView(0, null, page.commentsList);
        assertEquals("Perfect for driving", ((android.widget.TextView) row.findViewById(R.id.tv_message_content)).getText().toString());
        assertEquals("", page.commentInput.getText().toString()); // the box is cleared for the next comment

        // the user's own thumbnail opens the user's profile: the library tab
        assertFalse("playlists".equals(main.currentTabName));
        page.thumbnail.performClick();
        assertEquals("playlists", main.currentTabName);
    }
}
