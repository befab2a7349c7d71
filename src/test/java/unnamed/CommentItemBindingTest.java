/*
 * Inflates the social comment row and checks that CommentItemBinding.bind maps its views to
 * fields. It also checks that bind fails with a NullPointerException naming the missing id.
 * FollowRequest is built from JSON that uses the "ref", "title" and "thumbnailHQ" keys, and the
 * test checks which fields these fill.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The social comment row's binding against its layout, and the comment author's JSON rules. */
@RunWith(RobolectricTestRunner.class)
public class CommentItemBindingTest {

    private View inflateRow() {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        // It is inflated with a null parent, so the row is its own root, and getRoot must return
        // that same view.
        return LayoutInflater.from(themed).inflate(R.layout.listitem_social_comment, null);
    }

    @Test
    public void theCommentRowBindsEveryViewItShows() {
        View row = inflateRow();
        CommentItemBinding binding = CommentItemBinding.bind(row);
        assertSame(row, binding.getRoot());
        assertSame(row.findViewById(R.id.reply_view), binding.replyList);
        assertSame(row.findViewById(R.id.tv_like_cnt), binding.likeCountText);
    }

    @Test
    public void aRowWithoutTheAuthorsNameIsRejectedByName() {
        View row = inflateRow();
        View name = row.findViewById(R.id.user_name);
        ((ViewGroup) name.getParent()).removeView(name);
        try {
            CommentItemBinding.bind(row);
            fail("bound a row without user_name");
        } catch (NullPointerException e) {
            // Only the end of the message is checked, so any package prefix before "id/user_name"
            // is accepted. The message itself is also passed in, so a failure prints it.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/user_name"));
        }
    }

    @Test
    public void anAuthorFallsBackToRefTitleAndTheLargeThumbnail() throws Exception {
        FollowRequest author = new FollowRequest(new JSONObject()
                .put("ref", "u-ana").put("title", "Ana").put("thumbnailHQ", "https://img.example/a.jpg")
                .put("isPodcast", true).put("followerCount", 3));
        assertEquals("u-ana", author.id);
        assertEquals("Ana", author.name);
        assertEquals("https://img.example/a.jpg", author.thumbnail);
        assertTrue(author.isPodcast);
        // The JSON has no isArtist key, so this true value comes from the podcast flag or another
        // rule inside FollowRequest.
        assertTrue(author.isArtist);
        assertEquals(3, author.followerCount);
    }
}
