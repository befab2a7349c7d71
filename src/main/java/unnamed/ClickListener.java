package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;

/**
 * Click listener of several rows and pages; kind selects the action and the class target is cast
 * to: 7 the e-mail verification page's back arrow, 8 the local player's repeat button, 24 the
 * recommend page's search bar, 11 an episode post's share button (the episode
 * goes into a new post), 13 a feed post's preview comments (the post's comments open), 18 a
 * comment's user thumbnail (the commenter's page opens).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                ((MBEmailVerifyActivity) target).onBackPressed();
                return;
            case 11: {
                EpisodeFeedItem item = (EpisodeFeedItem) target;
                MainPage mainPage = item.mainPage;
                if (item.episode2 == null) return;
                WidgetUpdater.logEvent(mainPage, "ClickFeedNewPostSelectObject", "podcastEpisode", null);
                WidgetUpdater editor = WidgetUpdater.newInstance(null, null, item.episode2, null);
                mainPage.showFragment(editor, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
                return;
            }
            case 13:
                ((SocialFeedItem) target).openCommentDialog(false);
                return;
            case 18: {
                SocialCommentItem item = (SocialCommentItem) target;
                if (item.operator != null) {
                    item.onUserClicked(item.operator, "thumbnail");
                }
                return;
            }
            case 8: {
                // The local player's repeat button switches between repeat-one and no repeat.
                LocalPlayerView playerView = (LocalPlayerView) target;
                boolean repeatOne = !Boolean.TRUE.equals(playerView.repeatButton.getTag());
                playerView.setRepeatMode(repeatOne);
                if (playerView.serviceBinder != null) {
                    playerView.serviceBinder.getService().repeatEnabled = repeatOne;
                }
                return;
            }
            case 24:
                // The recommend page's search bar opens the search page.
                ((MainPage) ((RecommendFragment) target).requireActivity()).showSearchTab();
                return;
            default:
                throw new IllegalArgumentException("ClickListener kind " + kind);
        }
    }
}
