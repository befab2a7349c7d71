/*
 * Checks that a post sharing a playlist, created through the local backend with the sharePlaylist
 * action, is listed in the social feed with the playlist's title. A tap on the row must open a
 * SongFragment for that playlist, and the post's first option must open a WidgetUpdater that holds
 * the same playlist. The ids the test creates are kept in fields so the @After method can remove
 * both from the backend's maps, even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post sharing a playlist (SocialFeed sharePlaylist, as the post editor sends it) in the social feed. */
@RunWith(RobolectricTestRunner.class)
public class SharedPlaylistPostTest {
    String playlistId;
    String postId;

    @After
    public void forgetThem() {
        backend.Screens2Routes.current.posts.remove(postId);
        backend.ScreensRoutes.playlists.remove(playlistId);
        AdConfig.save(null);
    }

    @Test
    public void aSharedPlaylistPostShowsItsPlaylistWhichATapOpensAndItsEditorKeepsIt() throws Exception {
        MusicTestSupport.startMainPage(); // the served settings
        // The new playlist's id is read from the reply's mChangePlaylist key. It is needed both in
        // the share request and in the checks that follow.
        playlistId = new JSONObject(PodcastScreensTest.call("api/createPlaylist?name=Road%20trip", null)).getString("mChangePlaylist");
        postId = new JSONObject(PodcastScreensTest.call("api/socialFeed", "{\"action\":\"sharePlaylist\",\"playlistId\":\""
                + playlistId + "\",\"message\":\"For the weekend\"}")).getJSONObject("socialFeed").getString("postId");

        BaseFeedFragment feed = SocialScreensTest.feedWith(postId);
        MainPage page = (MainPage) feed.getActivity();
        ContentViewFragment row = (ContentViewFragment) SocialScreensTest.post(feed, postId);
        assertEquals("Road trip", ((ContentViewFragment.PlaylistViewHolder) row.holder).titleView.getText().toString());
        row.holder.contentContainer.performClick();
        MusicTestSupport.shown(page, SongFragment.class, f -> f.playlist != null && playlistId.equals(f.playlist.id));

        // the post's edit option opens the editor with the playlist it shares
        SocialScreensTest.pickOption(row, 0);
        WidgetUpdater editor = MusicTestSupport.shown(page, WidgetUpdater.class, f -> f.getView() != null);
        // The editor's playlistItem must be the shared playlist, and its media container must hold
        // at least one view.
        assertEquals(playlistId, editor.playlistItem.id);
        assertTrue(editor.mediaContainer.getChildCount() > 0);
    }
}
