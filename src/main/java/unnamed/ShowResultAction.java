package unnamed;

/**
 * Work the podcast tab posts on the UI thread. Kind 7: an episode post changed (BusEvent 4, matched
 * by guid to a pinned episode row): the row takes the post's id and comment count, and the tab's
 * lists are redrawn. Written for the build from its caller (PodcastFragment.onEvent), as the show
 * page's ItemUpdateTask does it.
 */
public final class ShowResultAction implements Runnable {
    public final int kind;
    public final PodcastFragment fragment;
    public final Object item;
    public final Object event;

    public ShowResultAction(int kind, PodcastFragment fragment, Object item, Object event) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
        this.event = event;
    }

    @Override
    public void run() {
        PodcastEpisode episode = (PodcastEpisode) item;
        BusEvent busEvent = (BusEvent) event;
        if (busEvent.postId != null && !busEvent.postId.isEmpty()) {
            episode.postId = busEvent.postId;
        }
        if (busEvent.count >= 0) {
            episode.setCommentCount(busEvent.count);
        }
        if (fragment.pagerAdapter != null) {
            fragment.pagerAdapter.featuredAdapter.notifyDataSetChanged();
            fragment.pagerAdapter.listAdapter.notifyDataSetChanged();
        }
    }
}
