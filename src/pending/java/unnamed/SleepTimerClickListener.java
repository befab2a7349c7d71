package unnamed;

import android.view.View;

/**
 * Taps on a feed post's content and counts: kind 8 is an episode post's content (the episode page
 * opens), kind 9 the reaction count (the list of who reacted opens).
 */
public final class SleepTimerClickListener implements View.OnClickListener {
    public final SocialFeedItem item;
    public final int kind;

    public SleepTimerClickListener(SocialFeedItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SocialFeedItem item = this.item;
        switch (kind) {
            case 8: {
                EpisodeFeedItem episodeItem = (EpisodeFeedItem) item;
                if (episodeItem.episode2 != null) {
                    item.mainPage.openEpisode(episodeItem.episode2, false, false, "");
                }
                return;
            }
            default: {
                String postId = item.getFirstPostId();
                if (postId != null) {
                    new ReactionListDialog(item.mainPage, postId).show();
                }
            }
        }
    }
}
