package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to an undone like of a feed post (FeedReactClickListener): the click already showed
 * the like as removed. A taken request is broadcast (event 4 with the post's guid and the liked
 * state); a failed one shows the like again, as the like's callback (ItemRequestCallback) undoes a
 * failed like.
 */
public final class EpisodeUndoReactCallback extends RequestCallbackBase {
    public final PodcastEpisode episode;
    public final View likeView;

    public EpisodeUndoReactCallback(PodcastEpisode episode, MainPage page, View likeView) {
        super(page);
        this.episode = episode;
        this.likeView = likeView;
    }

    @Override
    public final void failure(String s, Response r, Throwable t) {
        super.failure(s, r, t);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                episode.like();
            }
        });
    }

    @Override
    public final void success(String s, Response r, Request req) {
        super.success(s, r, req);
        BusEvent event = new BusEvent(4);
        event.guid = episode.guid;
        event.data = episode.liked;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
