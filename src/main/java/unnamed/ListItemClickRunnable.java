/*
 * Runnable that replays a tap on a podcast show's episode list: it prepares playback on the
 * hosting MainPage, performs a click on the row at playEpisodeIndex and scrolls that row into view
 * below the action bar.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ListItemClickRunnable implements Runnable {
    public final PodcastShowFragment fragment;

    public ListItemClickRunnable(PodcastShowFragment podcastShowFragment) {
        this.fragment = podcastShowFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PodcastShowFragment podcastShowFragment = this.fragment;
        // A fragment no longer attached has no context, so nothing is done.
        if (podcastShowFragment.getContext() == null) {
            return;
        }
        ((MainPage) podcastShowFragment.getContext()).prepareEpisodePlayback();
        ObservableListView observableListView = podcastShowFragment.listView;
        // The click is performed with a null view and the adapter's item id for that position, so
        // listeners must not rely on the view argument.
        observableListView.performItemClick(null, podcastShowFragment.playEpisodeIndex, observableListView.getAdapter().getItemId(podcastShowFragment.playEpisodeIndex));
        int actionBarHeight = MixerBoxUtils.getActionBarHeight(podcastShowFragment.getContext());
        // The action bar height is the top offset, so the row is not hidden under the bar.
        podcastShowFragment.listView.smoothScrollToPositionFromTop(podcastShowFragment.playEpisodeIndex, actionBarHeight);
    }
}
