package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Background work of a parsed episode whose JSON carries the user's reaction ("myReactionMode"):
 * the like state is stored, so that the episode shows it where the server leaves it out.
 */
public final class ReactionTask implements Runnable {
    public final int kind;
    public final MainPage page;
    public final PodcastEpisode episode;

    public ReactionTask(int kind, MainPage page, PodcastEpisode episode) {
        this.kind = kind;
        this.page = page;
        this.episode = episode;
    }

    @Override
    public void run() {
        ReactionStore.get(page).updateReaction(episode.postId, episode.liked);
    }
}
