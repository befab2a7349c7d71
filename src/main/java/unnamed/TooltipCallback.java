/*
 * Kotlin one-argument callback that, when given a tooltip, logs showListenEpisodeHint for the
 * episode's page.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import it.sephiroth.android.library.xtooltip.Tooltip;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class TooltipCallback implements Function1 {
    public final PodcastEpisode episodeItem;

    @Override
    public final Object invoke(Object obj) {
        Tooltip tooltip = (Tooltip) obj;
        MixerBoxUtils.trackEvent(this.episodeItem.page, "showListenEpisodeHint", null);
        // Returns null as the function's result.
        return null;
    }

    public TooltipCallback(PodcastEpisode podcastEpisode) {
        this.episodeItem = podcastEpisode;
    }
}
