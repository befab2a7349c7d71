package unnamed;

import kotlin.jvm.functions.Function1;

import lanmevia.mb32.MainPage;

/**
 * Runs when an episode row's "Free Download!" tooltip (RefreshTask 24) closes: the podcast page,
 * when it is shown, goes on to its next hint (PodcastFragment.showDownloadHint, which waits for the
 * download hint to have been shown). Written for the build from its caller.
 */
public final class TooltipHideListener implements Function1<Object, Object> {
    public final PodcastEpisode episode;

    public TooltipHideListener(PodcastEpisode episode) {
        this.episode = episode;
    }

    @Override
    public final Object invoke(Object tooltip) {
        MainPage page = this.episode.page;
        PodcastFragment podcastFragment = page.podcastFragment;
        if (podcastFragment != null && podcastFragment.isAdded()) {
            podcastFragment.showDownloadHint();
        }
        return null;
    }
}
