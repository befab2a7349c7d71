/*
 * Kotlin one-argument callback that ignores its argument, logs showPodcastDownloadHint for the
 * episode's page, sets the hasshowepisodedownloadhint preference to true and returns null.
 */
package unnamed;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class TooltipShownListener implements kotlin.jvm.functions.Function1<Object, Object> {
    public final PodcastEpisode owner;

    public TooltipShownListener(PodcastEpisode podcastEpisode) {
        this.owner = podcastEpisode;
    }

    @Override
    public final Object invoke(Object obj) {
        PodcastEpisode podcastEpisode = this.owner;
        MixerBoxUtils.logEvent(podcastEpisode.page, "showPodcastDownloadHint", null);
        PreferenceCache.putBoolean(podcastEpisode.page, "hasshowepisodedownloadhint", true);
        return null;
    }
}
