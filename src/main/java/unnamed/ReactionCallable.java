package unnamed;

import java.util.concurrent.Callable;

import lanmevia.mb32.MainPage;

/** Reads whether the user likes the episode's post (from the stored reactions). */
public final class ReactionCallable implements Callable<Boolean> {
    public final int kind;
    public final MainPage page;
    public final PodcastEpisode episode;

    public ReactionCallable(int kind, MainPage page, PodcastEpisode episode) {
        this.kind = kind;
        this.page = page;
        this.episode = episode;
    }

    @Override
    public Boolean call() {
        return ReactionStore.get(page).isPostLiked(episode.postId);
    }
}
