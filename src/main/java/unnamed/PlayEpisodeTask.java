/*
 * Runs an update on a podcast show fragment's adapter. Type 0 only tells the adapter that its data
 * changed, and any other type passes it the fragment's current items list.
 */
package unnamed;

public final class PlayEpisodeTask implements Runnable {
    public final int type;
    public final PodcastShowFragment owner;

    public PlayEpisodeTask(PodcastShowFragment podcastShowFragment, int i) {
        this.type = i;
        this.owner = podcastShowFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        PodcastShowFragment podcastShowFragment = this.owner;
        // Type 0 redraws rows from data the adapter already holds, while other types replace the
        // adapter's items with the fragment's list.
        switch (i) {
            case 0: {
                int index = PodcastShowFragment.DEFAULT_INDEX;
                podcastShowFragment.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                int index = PodcastShowFragment.DEFAULT_INDEX;
                podcastShowFragment.adapter.setItems(podcastShowFragment.items);
                return;
            }
        }
    }
}
