package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The social feed tab, opened from MainPage (a push for tab 2) against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SocialScreensTest {

    private static JSONObject post(String id) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty(backend.LocalBackend.PROPERTY)
                + "api/SocialFeed?action=queryAllTopicFeeds&includeMyReactionMode=1").build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            org.json.JSONArray items = new JSONObject(response.body().string()).getJSONObject("socialFeed").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getString("postId").equals(id)) {
                    return items.getJSONObject(i);
                }
            }
        }
        throw new AssertionError("no post " + id);
    }

    @Test
    public void theFeedListsPostsTakesAReactionAndOpensAPostsComments() throws Exception {
        MainPage page = MusicTestSupport.startMainPage();
        Bundle push = new Bundle();
        push.putInt("tab", 2);
        page.pushExtras = push;
        page.handlePushExtras(true);
        MusicTestSupport.await(() -> page.feedTabFragment != null && page.feedTabFragment.binding != null);
        BaseFeedFragment[] feed = new BaseFeedFragment[1];
        MusicTestSupport.await(() -> (feed[0] = (BaseFeedFragment) page.feedTabFragment.fragments.get(0)) != null
                && feed[0].listItems.stream().filter(i -> i instanceof SocialFeedItem).count() == 3);

        SocialFeedItem first = (SocialFeedItem) feed[0].listItems.stream().filter(i -> i instanceof SocialFeedItem).findFirst().get();
        String id = first.getFirstPostId();
        long likes = post(id).getJSONObject("reaction").optLong("like");
        feed[0].adapter.getView(feed[0].listItems.indexOf(first), null, feed[0].listView);
        first.holder.reactionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MusicTestSupport.await(() -> {
            try {
                return "like".equals(post(id).optString("myReactionMode"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(likes + 1, post(id).getJSONObject("reaction").optLong("like"));

        first.holder.commentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("SocialCommentDialogFragment") instanceof SocialCommentDialogFragment);
    }
}
