package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

/**
 * The "following podcasts" carousel of the main page (MixerBoxUtils.parseAndAddItem, local id
 * "followingPodcasts"): the podcasts the user follows, from the main page's database, as in the
 * podcast tab's follow section. Written from its caller (the first commit names it but does not
 * hold it).
 */
public final class FollowingPodcastsManager {
    public static FollowingPodcastsManager instance;

    /**
     * Null when the context is not a MainPage or no podcast is followed, so no empty carousel is
     * shown.
     */
    public static CarouselItem createCarousel(Context context) {
        if (!(context instanceof MainPage)) {
            return null;
        }
        MainPage page = (MainPage) context;
        try {
            JSONArray subscribed = page.getPodcastManager().getFollowingPodcasts();
            if (subscribed == null || subscribed.length() == 0) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("items", subscribed);
            json.put("title", page.getResources().getString(R.string.podcast_tab_follow_shows_title));
            return new CarouselItem(json, page);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
