package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Runs on the UI thread of a show page that was opened to play its n-th episode
 * (playEpisodeIndex): the row of that episode is clicked, which starts it, and scrolled to.
 */
public final class PlayEpisodeClickTask implements Runnable {
    public final PodcastShowFragment fragment;
    public final int kind;

    public PlayEpisodeClickTask(PodcastShowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        PodcastShowFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || fragment.listView == null) return;
        int current = 1;
        for (int i = 0; i < fragment.items.size(); i++) {
            if (!(fragment.items.get(i) instanceof PodcastEpisode)) continue;
            if (current == fragment.playEpisodeIndex) {
                // Position i+1: the list has a header view above the items.
                new ItemClickScrollTask(i + 1, activity, fragment).run();
                return;
            }
            current++;
        }
    }
}
