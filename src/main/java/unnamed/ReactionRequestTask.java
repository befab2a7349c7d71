package unnamed;

/**
 * The delayed like (react) or undo request of a feed post, posted by the post's like button once
 * the toggling has settled. The answer's counts come back through FeedCallback, which also tracks
 * the reaction (react) or its undo.
 */
public final class ReactionRequestTask implements Runnable {
    public final SocialFeedItem item;
    public final String url;
    public final boolean react;
    public final String reaction;

    public ReactionRequestTask(SocialFeedItem item, String url, boolean react, String reaction) {
        this.item = item;
        this.url = url;
        this.react = react;
        this.reaction = reaction;
    }

    @Override
    public final void run() {
        MixerBoxApi.getIgnoringResult(url, new FeedCallback(item, item.mainPage, react, reaction));
    }
}
