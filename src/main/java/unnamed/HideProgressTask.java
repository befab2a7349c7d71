package unnamed;

import android.app.Activity;
import android.widget.Toast;

import lanmevia.mb32.classes.PlaylistItem;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * A UI-thread task that ends a page's loading, by kind. Written for the build from its callers
 * (the first commit names it but does not hold it); the kinds here are the music screens' ones:
 * 11 stops the library list's refresh spinner, 15 tells that the radio station did not load, 18
 * redraws a vector page after a native ad row was added. Kinds 1 and 10 are the core ones: 1 stops
 * the WebView of a web dialog that was cancelled (DialogFactory.createWebViewDialog's default), 10
 * hides a page's progress bars when its page request got no response (ResponseCallback). 19: the
 * local notification service has read its settings (NotificationConfigCallback) and offers the
 * first of the user's own, then of the subscribed, playlists not notified yet, else asks the
 * server for recommendations. 6: the FAQ list has loaded (QuestionListCallback): the FAQ page
 * lists its top questions and its categories. The other kinds end their callers' loads as the
 * callers' own steps name them: 13 a show's episode page (ShowEpisodesCallback), 4 the artists'
 * refresh (ArtistsCallback), 7 a show page (ShowPageCallback), 14 the podcast tab's followed
 * shows, 17 the theme page's refresh, 20 the onboarding's account picker, 21 the next showcase
 * hint, 24 puts a post above its comments (SocialFeedCallback2).
 */
public final class HideProgressTask implements Runnable {
    public final Object target;
    public final int kind;

    public HideProgressTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                android.webkit.WebView webView = (android.webkit.WebView) target;
                webView.stopLoading();
                webView.loadUrl("about:blank");
                return;
            }
            case 10: {
                PageFragment page = ((ResponseCallback) target).pageState;
                if (page.progressBar != null) {
                    page.progressBar.setVisibility(android.view.View.GONE);
                }
                if (page.bottomProgressBar != null) {
                    page.bottomProgressBar.setVisibility(android.view.View.GONE);
                }
                if (page.swipeRefreshLayout != null) {
                    page.swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            case 12: {
                // A page request ended (ResponseCallback): the list shows the items it has now.
                ((PageFragment) target).refreshAdapter();
                return;
            }
            case 13:
                // A page of a show's episodes is in (ShowEpisodesCallback): the list shows them, the
                // spinners go and the "more episodes" row loads the next page the answer named.
                ((ShowEpisodesCallback) target).fragment.showItems();
                return;
            case 4:
                ArtistsCallback.hideProgress((ArtistsCallback) target);
                return;
            case 7:
                ShowPageCallback.hideProgress((ShowPageCallback) target);
                return;
            case 14: {
                // The followed podcasts changed: the podcast tab's list is built again.
                PodcastFragment fragment = (PodcastFragment) target;
                if (fragment.pagerAdapter != null) {
                    fragment.pagerAdapter.refreshItems();
                }
                return;
            }
            case 17: {
                // The theme page's pull to refresh: the themes are listed again and the spinner stops.
                RefreshHost host = (RefreshHost) target;
                host.loadItems();
                host.swipeRefresh.setRefreshing(false);
                return;
            }
            case 20:
                // The onboarding's login settings ask for the account picker at once.
                new OnBoardingClickListener((lanmevia.mb32.onboarding.OnBoardingActivity) target, 1).onClick(null);
                return;
            case 21:
                ((OnboardingHelper.ShowcaseSequence) target).showNext();
                return;
            case 24: {
                // A post's comments page: the post goes in the list above its comments (index 0
                // keeps it above the comments loaded later).
                PostCommentsFragment fragment = ((SocialFeedCallback2) target).fragment;
                fragment.items.add(0, fragment.feedModel);
                fragment.adapter.setItems(fragment.items);
                return;
            }
            case 11: {
                PlaylistFragment fragment = (PlaylistFragment) target;
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                return;
            }
            case 15: {
                RadioInfoCallback callback = (RadioInfoCallback) target;
                Activity activity = callback.radio.getActivity();
                if (activity != null) {
                    Toast.makeText(activity, activity.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 18: {
                VectorFragment fragment = (VectorFragment) target;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 6:
                ((FaqFragment) target).populateMenus();
                return;
            case 19: {
                lanmevia.mb32.notifications.LocalNotificationService service = (lanmevia.mb32.notifications.LocalNotificationService) target;
                PlaylistItem mine = service.findFirstPlaylist(true);
                PlaylistItem playlist = mine != null ? mine : service.findFirstPlaylist(false);
                if (playlist == null) {
                    service.fetchRecommendations();
                    return;
                }
                service.sourceType = mine != null ? 1 : 2;
                service.showNotification(playlist, mine != null ? "clientPlaylist" : "clientSubscription");
                service.releaseAndStop();
                return;
            }
            default:
        }
    }
}
