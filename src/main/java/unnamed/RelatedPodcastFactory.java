package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Builds the list item of one social feed post from its JSON (MixerBoxUtils.parseAndAddItem, type
 * "socialFeed"; the feed callbacks). The post item (SocialFeedImageItem) shows the text and the
 * image attachments it finds. Null when the post cannot be read, so the caller leaves it out.
 * Written from its callers (the first commit names it but does not hold it).
 */
public final class RelatedPodcastFactory {
    private RelatedPodcastFactory() {
    }

    public static SocialFeedItem create(MainPage page, JSONObject json) {
        if (page == null || json == null) {
            return null;
        }
        try {
            return new SocialFeedImageItem(page, json);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    public static SocialFeedItem fromJson(Context context, JSONObject json) {
        return context instanceof MainPage ? create((MainPage) context, json) : null;
    }
}
