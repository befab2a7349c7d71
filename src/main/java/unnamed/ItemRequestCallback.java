/*
 * Request callback for liking a podcast episode. It updates the episode's liked flag and the like
 * view's tag from the outcome, after running the base handling. On success it also starts a
 * background task and posts a bus event carrying the episode guid and liked state. Both paths
 * finish with work posted to the UI thread.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

public final class ItemRequestCallback extends RequestCallbackBase {

    public final PodcastEpisode episode;
    public final View likeView;

    public ItemRequestCallback(
            final PodcastEpisode p, final MainPage admain, final View v) {
        super(admain);
        episode = p;
        likeView = v;
    }

    @Override
    public final void failure(final String s, final Response r, final Throwable t) {
        // Base handling runs first, before the episode and view are changed.
        super.failure(s, r, t);
        episode.liked = false;
        likeView.setTag(episode.liked);
        // A failure sets liked to false and lowers the count by one.
        episode.likeCount -= 1;
        runOnUIThread(new androidx.core.app.a(this, 24));
    }

    @Override
    public final void success(final String s, final Response r, final Request req) {
        super.success(s, r, req);
        episode.liked = true;
        new Thread(new BannerLoadTask(this, 21)).start();
        likeView.setTag(episode.liked);
        // Event code 4 with guid and liked state lets other subscribers update the same episode.
        final BusEvent event = new BusEvent(4);
        event.guid = episode.guid;
        event.data = episode.liked;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        runOnUIThread(new androidx.core.app.a(this, 26));
    }
}
