package unnamed;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Builds the feed row of one post JSON of the social feed (as the show page's "pageFeeds" gives
 * it): an episode post, a playlist post, or an image/text post, by what the post's "data" holds.
 */
public final class RelatedPostFactory {

    private RelatedPostFactory() {
    }

    /** The row of the post, or null when the post cannot be read. */
    public static SocialFeedItem create(MainPage page, JSONObject post) {
        if (post == null) return null;
        JSONObject data = post.optJSONObject("data");
        try {
            if (data != null && data.optJSONObject("episode") != null) {
                return new EpisodeFeedItem(page, post);
            }
            if (data != null && data.optJSONObject("playlist") != null) {
                return RelatedPodcastFactory.create(page, post); // a shared playlist: the feed's playlist row
            }
            return new SocialFeedImageItem(page, post);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
