package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/** Takes the like state read for an episode (false when the read failed) into the episode. */
public final class ReactionConsumer implements Consumer<Boolean> {
    public final PodcastEpisode episode;
    public final int kind;

    public ReactionConsumer(PodcastEpisode episode, int kind) {
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean liked) {
        episode.setLiked(Boolean.TRUE.equals(liked));
    }
}
