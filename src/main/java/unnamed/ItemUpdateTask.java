package unnamed;

import android.content.Context;

import org.json.JSONArray;

/**
 * Work the show page posts: kind 6 takes an episode post's change (BusEvent 4, matched by guid)
 * into its episode row and redraws it; kind 7 runs a while after a show is opened from an episode
 * push, and offers the show's related podcasts that the user does not have yet.
 */
public final class ItemUpdateTask implements Runnable {
    public final int kind;
    public final PodcastShowFragment fragment;
    public final Object first;
    public final Object second;

    public ItemUpdateTask(int kind, PodcastShowFragment fragment, Object first, Object second) {
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        PodcastShowFragment fragment = this.fragment;
        switch (kind) {
            case 6: {
                PodcastEpisode episode = (PodcastEpisode) first;
                BusEvent event = (BusEvent) second;
                if (event.postId != null && !event.postId.isEmpty()) {
                    episode.postId = event.postId;
                }
                if (event.count >= 0) {
                    episode.setCommentCount(event.count);
                }
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                if (!fragment.isAdded() || second == null) return;
                fragment.loadRelatedPodcasts((Context) first, (JSONArray) second);
            }
        }
    }
}
