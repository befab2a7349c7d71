package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Builds the list item of one social feed post from its JSON (MixerBoxUtils.parseAndAddItem, type
 * "socialFeed"; the feed callbacks). The attachment in the post's "data" that each row reads (what
 * the post editor shares: shareMusic "music", sharePlaylist "playlist", sharePodcastEpisode
 * "episode") picks the song, playlist or episode row; else the post item (SocialFeedImageItem)
 * shows the text and the image attachments it finds. Null when the post cannot be read, so the
 * caller leaves it out. Written from its callers (the first commit names it but does not hold it);
 * the song and playlist rows' shared-post classes, lost too, describe the post by its author as
 * the other post rows do.
 */
public final class RelatedPodcastFactory {
    private RelatedPodcastFactory() {
    }

    public static SocialFeedItem create(MainPage page, JSONObject json) {
        if (page == null || json == null) {
            return null;
        }
        JSONObject data = json.optJSONObject("data");
        try {
            if (data != null && data.has("music")) {
                return new ShareFeedFragment(page, json) {
                    @Override
                    public CharSequence getDescription() {
                        return author.name;
                    }
                };
            }
            if (data != null && data.has("playlist")) {
                return new ContentViewFragment(page, json) {
                    @Override
                    public CharSequence getDescription() {
                        return author.name;
                    }
                };
            }
            return data != null && data.has("episode") ? new EpisodeFeedItem(page, json) : new SocialFeedImageItem(page, json);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    public static SocialFeedItem fromJson(Context context, JSONObject json) {
        return context instanceof MainPage ? create((MainPage) context, json) : null;
    }
}
