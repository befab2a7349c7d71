package unnamed;

import android.view.View;

/**
 * A tap on an episode's description in the feed: a description capped at two lines (tag TRUE)
 * opens to its full lineCount lines (tag FALSE); another tap caps it at two lines again.
 */
public final class TagClickListener implements View.OnClickListener {
    public final PodcastEpisode episode;
    public final int lineCount;

    public TagClickListener(PodcastEpisode episode, int lineCount) {
        this.episode = episode;
        this.lineCount = lineCount;
    }

    @Override
    public final void onClick(View v) {
        android.widget.TextView description = episode.holder.episodeDescription;
        if (Boolean.TRUE.equals(description.getTag())) {
            description.setTag(Boolean.FALSE);
            description.setMaxLines(lineCount);
        } else {
            description.setTag(Boolean.TRUE);
            description.setMaxLines(2);
        }
    }
}
