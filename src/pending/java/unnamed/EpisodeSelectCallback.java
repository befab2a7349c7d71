package unnamed;

import org.json.JSONObject;

import lanmevia.mb32.MainPage;

/**
 * An episode picked for a new feed post: like a picked song (SongSelectCallback), the post editor
 * opens with it, keeping the image the post row already had.
 */
public final class EpisodeSelectCallback implements SelectEpisodeDialogFragment.Listener {
    public final FeedPostFragment feedPostFragment;

    public EpisodeSelectCallback(FeedPostFragment feedPostFragment) {
        this.feedPostFragment = feedPostFragment;
    }

    @Override
    public final void onEpisodeSelected(JSONObject episode) {
        MainPage mainPage = feedPostFragment.mainPage;
        JSONObject properties = new JSONObject();
        try {
            properties.put("podcastId", episode.optString("mbId"));
            properties.put("guid", episode.optString("guid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        WidgetUpdater.logEvent(mainPage, "FeedNewPostSelectObjectDone", "podcastEpisode", properties);
        WidgetUpdater editor = WidgetUpdater.newInstance(null, null, episode, null);
        if (!feedPostFragment.pendingImageUrl.isEmpty()) {
            editor.imageUrl = feedPostFragment.pendingImageUrl;
        }
        mainPage.openPage(editor, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }
}
