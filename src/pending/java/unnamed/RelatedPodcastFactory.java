package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Makes the feed row of one social-feed post (missing own class, written from its callers:
 * MixerBoxUtils' item lists, the show page's posts, the social feed and a post's comment page).
 * A post the row can't read gives null, and the callers leave it out.
 */
public final class RelatedPodcastFactory {

    private RelatedPodcastFactory() {
    }

    public static SocialFeedItem create(MainPage page, JSONObject post) {
        if (page == null || post == null) {
            return null;
        }
        try {
            return new SocialFeedItem(page, post);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    public static SocialFeedItem fromJson(Context context, JSONObject post) {
        return context instanceof MainPage ? create((MainPage) context, post) : null;
    }
}
