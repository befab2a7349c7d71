package unnamed;

import android.view.View;

/**
 * Taps on a feed post's content and counts: kind 8 is an episode post's content (the episode page
 * opens), kind 9 the reaction count (the list of who reacted opens); kind 28 is the load-more
 * row of a post's comments (the next page of comments is asked for); kind 27 the close button of
 * a new post's attachment (the attachment is dropped).
 */
public final class SleepTimerClickListener implements View.OnClickListener {
    public final Object item;
    public final int kind;

    public SleepTimerClickListener(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 28: {
                PostCommentsFragment fragment = (PostCommentsFragment) this.item;
                // No next page (json null) means every comment is shown already.
                if (fragment.isAdded() && fragment.json != null) {
                    MixerBoxApi.getIgnoringResult(MixerBoxApi.objectCommentsUrl(fragment.json),
                            new SocialFeedCallback3(fragment, fragment.mainPage, false));
                }
                return;
            }
            case 27: {
                // The new post's attachment is dropped: its view goes and the text field fills
                // the page again.
                WidgetUpdater fragment = (WidgetUpdater) this.item;
                fragment.songItem = null;
                fragment.playlistItem = null;
                fragment.episodeItem = null;
                fragment.imageItems.clear();
                fragment.allImages.clear();
                fragment.previewImages.clear();
                if (fragment.mediaItemView != null) {
                    fragment.mediaContainer.removeView(fragment.mediaItemView);
                    fragment.mediaItemView = null;
                }
                fragment.setMediaMode(false);
                return;
            }
            case 8: {
                EpisodeFeedItem episodeItem = (EpisodeFeedItem) this.item;
                if (episodeItem.episode2 != null) {
                    episodeItem.mainPage.openEpisode(episodeItem.episode2, false, false, "");
                }
                return;
            }
            default: {
                SocialFeedItem item = (SocialFeedItem) this.item;
                String postId = item.getFirstPostId();
                if (postId != null) {
                    new ReactionListDialog(item.mainPage, postId).show();
                }
            }
        }
    }
}
