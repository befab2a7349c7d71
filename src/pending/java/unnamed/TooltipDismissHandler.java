/*
 * Callback that, when invoked with a Tooltip, posts a FailureTask for the episode onto the
 * episode's item view and returns null.
 */
package unnamed;

import it.sephiroth.android.library.xtooltip.Tooltip;

public final class TooltipDismissHandler implements DrawableCallback {
    public final PodcastEpisode episode;

    public TooltipDismissHandler(PodcastEpisode podcastEpisode) {
        this.episode = podcastEpisode;
    }

    @Override
    public final Object invoke(Object obj) {
        Tooltip tooltip = (Tooltip) obj;
        this.episode.holder.itemView.post(new FailureTask(this.episode, 19));
        return null;
    }
}
