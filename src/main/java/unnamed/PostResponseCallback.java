package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The episode details (getEpisodes) of an episode comments page: the episode at the top of the
 * list is rebuilt from the full record, keeping its post and comment count, and the list redrawn.
 */
public final class PostResponseCallback extends RequestCallbackBase {
    public final EpisodeCommentsFragment fragment;
    public final MainPage mainPage;

    public PostResponseCallback(EpisodeCommentsFragment fragment, MainPage mainPage) {
        super(mainPage);
        this.fragment = fragment;
        this.mainPage = mainPage;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        try {
            // An empty or malformed answer throws here and is reported; the page keeps its episode.
            final JSONObject details = new JSONObject(str).getJSONArray("getEpisodes").getJSONObject(0);
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded() || fragment.items.isEmpty() || !(fragment.items.get(0) instanceof PodcastEpisode)) {
                        return;
                    }
                    PodcastEpisode old = (PodcastEpisode) fragment.items.get(0);
                    PodcastEpisode episode = PodcastEpisode.fromJson(mainPage, details);
                    if (episode.postId == null || episode.postId.isEmpty()) {
                        episode.postId = old.postId;
                    }
                    episode.commentCount = old.commentCount;
                    episode.actionsVisible = old.actionsVisible;
                    fragment.episodeItem = episode;
                    fragment.items.set(0, episode);
                    fragment.refreshItems();
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
