/*
 * Bundles sixteen small UI actions into one Runnable: the constructor pairs a target object with a
 * type code, and run() casts target to the class that case expects and performs that single
 * action. Since each action touches views, post it to a view or main-thread handler. A target of
 * the wrong class fails with ClassCastException when run, and a type outside 0 to 15 throws
 * IllegalArgumentException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.BaseAdapter;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.notifications.LocalNotificationService;

import okhttp3.RequestBody;

public final class DispatchRunnable5 implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable5(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AccountFragment accountFragment = (AccountFragment) this.target;
                // The token is revoked only when the fragment's activity is a MainPage. Its stored
                // Google access token goes in the query string of a POST with an empty body to
                // Google's OAuth revoke endpoint. Any other activity, or a detached fragment whose
                // activity is null, leads to no call.
                if (accountFragment.getActivity() instanceof MainPage) {
                    MainPage mainPage = (MainPage) accountFragment.getActivity();
                    MixerBoxApi.postBodyWithCallbackAsync(String.format("https://oauth2.googleapis.com/revoke?token=%s", mainPage.googleAccessToken), RequestBody.create(null, new byte[0]), new RequestCallbackBase(mainPage));
                    return;
                }
                return;
            case 1:
                // A failed artist list load (ArtistsSuccessCallback) ends the pull-to-refresh spinner.
                ArtistsSuccessCallback.hideProgress((ArtistsSuccessCallback) this.target);
                return;
            case 2:
                PageFragment pageFragment = ((ResponseCallback) this.target).pageState;
                PageFragment.PageLoadMoreListener pageLoadMoreListener = pageFragment.scrollListener;
                // Clearing loading lets the scroll listener start another page load. The two
                // follow-up tasks are posted to the progress bars, so they run after the current
                // UI work finishes.
                pageLoadMoreListener.loading = false;
                pageFragment.progressBar.post(new BannerLoadTask(pageLoadMoreListener, 27));
                pageFragment.bottomProgressBar.post(new ScrollToEpisodeTask(pageFragment, 10));
                return;
            case 3:
                View view = ((PanelHolder) this.target).panel.overlayView;
                if (view != null) {
                    // 8 is View.GONE, so the overlay stops taking layout space; a missing overlay
                    // is skipped.
                    view.setVisibility(8);
                    return;
                }
                return;
            case 4:
                // The podcast discover page parsed (PodcastDiscoverCallback): the list shows its items.
                PodcastFragment.PodcastPagerAdapter discover = ((PodcastDiscoverCallback) this.target).listener;
                discover.listAdapter.setItems(discover.pinnedItems);
                return;
            case 5:
                ((MainPage) ((RadioPlaylistCallback) this.target).fragment.getActivity()).setLoadingVisible(false);
                return;
            case 6:
                ((PlayerSheet) this.target).binding.refreshLayout.setRefreshing(true);
                return;
            case 7:
                SectionFragment sectionFragment = ((SwipeHolder) this.target).section;
                ((SwipeHolder) this.target).callback.onResult(sectionFragment.scrollListener);
                return;
            case 8:
                BaseAdapter baseAdapter = ((VectorFragment) this.target).adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 9:
                FadeView fadeView = (FadeView) this.target;
                // Fades the content to fully transparent over 300 ms; FadeView.FadeListener
                // receives the animation callbacks.
                fadeView.contentView.animate().alpha(0.0f).setDuration(300L).setListener(new FadeView.FadeListener(fadeView));
                return;
            case 10:
                ((LocalNotificationService) this.target).releaseAndStop();
                return;
            case 11:
                // A page of a post's comments arrived (SocialFeedCallback4).
                CommentsFragment commentsFragment = (CommentsFragment) this.target;
                LoadMoreItem loadMoreItem = commentsFragment.loadMoreItem;
                if (loadMoreItem != null) {
                    // Cancels any pending load-more request before the list is refilled from
                    // items.
                    loadMoreItem.cancel();
                }
                // 4 is View.INVISIBLE: the progress view is hidden but keeps its space, unlike
                // GONE.
                commentsFragment.progressView.setVisibility(4);
                commentsFragment.adapter.setItems(commentsFragment.items);
                return;
            case 12:
                WidgetUpdater.hideProgress(((PostCallback) this.target).fragment);
                // After the progress is hidden, a BusEvent with code 12 goes to the default
                // EventBus so subscribers elsewhere can react.
                org.greenrobot.eventbus.EventBus.getDefault().post(new BusEvent(12));
                return;
            case 13:
                ((Dialog) this.target).show();
                return;
            case 14:
                ((ImportDialogHost) ((TaskOwner) this.target)).showDialog();
                return;
            case 15:
                DeleteListener deleteListener = (DeleteListener) this.target;
                // A null target is allowed here and does nothing.
                if (deleteListener != null) {
                    deleteListener.onDelete();
                    return;
                }
                return;
            default:
                throw new IllegalArgumentException("type " + this.type);
        }
    }
}
