package unnamed;

import android.view.View;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Work posted to the UI thread (or delayed) on a target, selected by kind. Written from its callers
 * (the first commit names it but does not hold it); each case does what its caller's comments and
 * the code around the post say. A kind no caller posts is an error.
 */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // VectorItemsHandler: the vector's items are in the dialog's list, the list shows them.
                PlaylistDialog dialog = ((VectorItemsHandler) this.target).params;
                dialog.adapter.setItems(dialog.items);
                return;
            }
            case 4:
                // DiscoverFragment.refreshFeed: the feed's list shows its items again.
                ((DiscoverFragment) this.target).adapter.notifyDataSetChanged();
                return;
            case 6: {
                // ChampionLoadTask: the leaderboard is loaded, its spinner goes (500 ms later).
                LeaderboardFragment fragment = (LeaderboardFragment) this.target;
                if (fragment.rootView != null) {
                    View spinner = fragment.rootView.findViewById(app.draritra.R.id.progress_bar);
                    if (spinner != null) {
                        spinner.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 7: {
                // ThemeDownloadCallback: the download failed, the user is told to try again.
                ThemeDownloadCallback callback = (ThemeDownloadCallback) this.target;
                MixerBoxUtils.showToastMessage(callback.context, callback.context.getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            }
            case 9:
                // ArtistsSuccessCallback: the artists are in the list, the refresh spinner stops.
                ArtistsSuccessCallback.hideProgress((ArtistsSuccessCallback) this.target);
                return;
            case 12: {
                // PodcastDiscoverCallback: the discover page did not load, its spinner goes.
                PodcastDiscoverCallback callback = (PodcastDiscoverCallback) this.target;
                callback.listener.progressBar.setVisibility(View.GONE);
                return;
            }
            case 13: {
                // RadioPlaylistCallback: the station has no playable url, the user is told.
                RadioPlaylistCallback callback = (RadioPlaylistCallback) this.target;
                if (callback.fragment.getActivity() != null) {
                    MixerBoxUtils.showToastMessage(callback.fragment.getActivity(),
                            callback.fragment.getActivity().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                }
                return;
            }
            case 16:
                // PopInfoView.showView: the popup is dismissed 3.5 s after it is shown.
                ((PopInfoView) this.target).hideCurrentView();
                return;
            case 17:
                // NotificationConfigCallback: without the settings the local notification service
                // has nothing to do and stops, as when the settings turn it off.
                ((LocalNotificationService) this.target).releaseAndStop();
                return;
            case 18: {
                // EmailVerificationLoginActivity: the login status request is over, the spinner goes
                // and the cancel button comes back.
                EmailVerificationLoginActivity activity = (EmailVerificationLoginActivity) this.target;
                activity.isRequesting = false;
                if (activity.binding != null) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.cancelButton.setVisibility(View.VISIBLE);
                    activity.binding.cancelButton.setEnabled(true);
                }
                return;
            }
            case 21:
                // SocialPostFragment.onResume: the comments are loading again.
                ((SocialPostFragment) this.target).progressBar.setVisibility(View.VISIBLE);
                return;
            case 15:
                // VectorFragment's endless list: after the delay, the next page (nextPageJson) loads.
                ((VectorFragment) this.target).fetchVector(false);
                return;
            case 25:
                // MixerBoxUtils.loadPagedItems: the page request is over, the loading indicator goes.
                ((VectorFragment) this.target).onLoadFinished(false);
                return;
            case 26:
                // LikeStateCallback: the like request is over; the listener (if any) is told.
                if (this.target != null) {
                    ((DeleteListener) this.target).reset3();
                }
                return;
            case 27:
                // MixerBoxUtils.followArtist: the follow is done, the caller's completion runs.
                if (this.target != null) {
                    ((Runnable) this.target).run();
                }
                return;
            case 0:
                // SearchVideoCallback: the found songs are in the picker's results, the list shows
                // them and its spinner goes.
                ((SearchVideoCallback) this.target).searchDialog.showResults();
                return;
            case 10:
                // PageFragment's next page is loading: the bottom spinner shows until the load
                // ends (ScrollToEpisodeTask 10 hides it).
                ((PageFragment.PageLoadMoreListener) this.target).fragment.bottomProgressBar.setVisibility(View.VISIBLE);
                return;
            case 20: {
                // SearchAdapter: the podcast row is laid out; the category hint shows under it
                // once, and that it was shown is kept.
                SearchAdapter adapter = (SearchAdapter) this.target;
                it.sephiroth.android.library.xtooltip.Tooltip.b builder = new it.sephiroth.android.library.xtooltip.Tooltip.b(adapter.context);
                builder.a(adapter.podcastRecycler, 0, 0);
                builder.c = "Find shows by category!";
                builder.k = true;
                builder.d(R.style.ToolTipAltStyle);
                builder.b(new TooltipAction(6));
                it.sephiroth.android.library.xtooltip.Tooltip tooltip = builder.c();
                tooltip.L = new kotlin.jvm.functions.Function1<Object, Object>() {
                    @Override
                    public Object invoke(Object shown) {
                        MixerBoxUtils.trackEvent(adapter.context, "showPodcastCategoryHint", null);
                        PreferenceCache.putBoolean(adapter.context, "hasshowpodcastcategoryhint", true);
                        return null;
                    }
                };
                tooltip.e(adapter.podcastRecycler, it.sephiroth.android.library.xtooltip.Tooltip.c.BOTTOM);
                return;
            }
            case 22:
                // WidgetUpdater.refreshLayout: the new media view is in; the editor lays out again.
                ((WidgetUpdater) this.target).scrollContainer.requestLayout();
                return;
            case 24:
                // WidgetUpdater.ImageCompressTask: the picked images are compressed; they show in
                // the editor as an edited post's images do.
                ((WidgetUpdater.ImageCompressTask) this.target).fragment.showImagePreview();
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
