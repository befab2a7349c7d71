/*
 * Wraps one deferred action in a Runnable. The constructor stores an untyped target and an int
 * code, and run() casts the target to the type that code expects and performs a single step on it.
 * Nothing checks that the pair matches, so a target of the wrong type fails with
 * ClassCastException only when run() executes. Most cases end in a UI update such as a toast, a
 * hidden progress bar or an adapter refresh. One case adds a local account, and one reloads a
 * native ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.draritra.vlive.classes.ActionHandler;
import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.synelix.mbid.loginsdk.data.model.MbId;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.MbIdAuth;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

// One Runnable shared by many call sites; kind selects the action run on target.
public final class BannerLoadTask implements Runnable {
    public final int kind;
    public final Object target;

    public BannerLoadTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Animation animation = null;
        switch (this.kind) {
            case 6:
                // The JSON object is handed unchanged to ActionHandler.
                ActionHandler.handleAction((JSONObject) this.target);
                return;
            case 7:
                ((OnboardingFragment) this.target).showLoadingProgressBar();
                return;
            case 8:
                // The static heartbeat method receives the fragment as its argument rather than
                // being called on it.
                RoomFragment.runRoomHeartbeat((RoomFragment) this.target);
                return;
            case 15:
                LoginBridge loginBridge = (LoginBridge) this.target;
                int requestCode = LoginBridge.REQUEST_CODE;
                // Dereferences the bridge, so a null target throws here before anything is posted.
                loginBridge.getClass();
                // The user was logged out: on the bridge's UI thread it goes on to the login
                // screens (the account picker or onboarding), as a bridge started for a login does.
                loginBridge.runOnUiThread(new ActivityUiRunnable(loginBridge, 14));
                return;
            case 16:
                MainPage mainPage = ((SponsorHashCallback) this.target).page;
                // A visibility of 0 is View.VISIBLE, so the sponsor badge is shown and then tinted
                // with the theme's normal background color.
                mainPage.tabBar.ivBadgeSponsorOldUser.setVisibility(0);
                mainPage.tabBar.ivBadgeSponsorOldUser.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                return;
            case 17:
                AppCompatActivity appCompatActivity = ((MainPage.RetryCallback) this.target).outer;
                // The message is read from the outer activity's resources, and that same activity
                // hosts the toast.
                MixerBoxUtils.showToast(1, appCompatActivity, appCompatActivity.getResources().getString(R.string.try_again));
                return;
            case 18:
                AppCompatActivity appCompatActivity2 = ((MainPageAction3) this.target).mainPage;
                MixerBoxUtils.showToast(0, appCompatActivity2, appCompatActivity2.getResources().getString(R.string.try_again_later));
                return;
            case 19:
                MbIdAuth mbIdAuth = (MbIdAuth) this.target;
                try {
                    // TextUtils.isEmpty is true for both null and "", so a missing uuid, email or
                    // token becomes "" and MbId never gets null for those fields.
                    AccountManagerHelper.addLocalAccount(new MbId(0, !TextUtils.isEmpty(mbIdAuth.getMbidUuid()) ? mbIdAuth.getMbidUuid() : "", "", !TextUtils.isEmpty(mbIdAuth.getEmail()) ? mbIdAuth.getEmail() : "", "", !TextUtils.isEmpty(mbIdAuth.getIdentityToken()) ? mbIdAuth.getIdentityToken() : ""));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                NativeAdLoader.LoaderConfig loaderConfig = ((InterstitialAdManager) this.target).nativeSmallBannerAd.state;
                // Marks the small native banner as not loaded and reloads it into the same ad
                // view; with no config or no loader, nothing happens.
                if (loaderConfig != null) {
                    loaderConfig.loaded = false;
                    MaxNativeAdLoader maxNativeAdLoader = loaderConfig.loader;
                    if (maxNativeAdLoader != null) {
                        maxNativeAdLoader.loadAd(loaderConfig.adView);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                PodcastEpisode podcastEpisode = ((ItemRequestCallback) this.target).episode;
                // Stores the episode's liked flag under its post id, in the ReactionStore obtained
                // for the episode's page.
                ReactionStore.get(podcastEpisode.page).updateReaction(podcastEpisode.postId, podcastEpisode.liked);
                return;
            case 22:
                ReplaceSongDialog replaceSongDialog = (ReplaceSongDialog) this.target;
                ItemAdapter itemAdapter = replaceSongDialog.adapter;
                // The adapter may not exist yet, and in that case the items are simply not shown.
                if (itemAdapter != null) {
                    itemAdapter.setItems(replaceSongDialog.items);
                    return;
                }
                return;
            case 23:
                SelectSongDialog2 selectSongDialog2 = ((VideoSearchCallback) this.target).fragment;
                ItemAdapter itemAdapter2 = selectSongDialog2.songAdapter;
                if (itemAdapter2 != null) {
                    itemAdapter2.setItems(selectSongDialog2.songItems);
                }
                SelectSongDialog2.PagingScrollListener pagingScrollListener = selectSongDialog2.scrollListener;
                // Clears the listener's loading flag, then uses View.post so the ProgressBarTask
                // runs on the progress bar's UI thread.
                if (pagingScrollListener != null) {
                    pagingScrollListener.loading = false;
                    pagingScrollListener.owner.progressBar.post(new ProgressBarTask(pagingScrollListener));
                    return;
                }
                return;
            case 24:
                CommentsFragment2 commentsFragment2 = ((PlaylistCommentsCallback) this.target).adapter;
                // 8 is View.GONE; after the progress bar is hidden, the comments are shown and the
                // list scrolls back to the first row.
                commentsFragment2.progressBar.setVisibility(8);
                commentsFragment2.adapter.setItems(commentsFragment2.commentItems);
                commentsFragment2.commentsList.setSelection(0);
                return;
            case 25:
                Fragment fragment = ((FragmentTask) this.target).fragment;
                try {
                    // getActivity() returns null once the fragment is detached, and the catch then
                    // swallows the NullPointerException, so a late callback shows no toast instead
                    // of crashing.
                    MixerBoxUtils.showToast(0, fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again_later));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 26:
                PodcastShowFragment podcastShowFragment = (PodcastShowFragment) this.target;
                podcastShowFragment.progressBar.setVisibility(8);
                podcastShowFragment.adapter.setItems(podcastShowFragment.items);
                return;
            case 27:
                ((PageFragment.PageLoadMoreListener) this.target).fragment.progressBar.setVisibility(8);
                return;
            case 28:
                // notifyDataSetChanged makes every row of the sheet's list rebind.
                MixerBoxUtils.requireAdapter(((PlayerSheet) this.target).binding.recyclerView.getAdapter()).notifyDataSetChanged();
                return;
            default:
                // Every code not listed above, including 0 to 5 and 9 to 14, lands here and casts
                // the target to SearchResultsFragment, only hiding its circle progress layout.
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.target;
                int maxItems = SearchResultsFragment.DEFAULT_VALUE;
                searchResultsFragment.binding.circleProgressLayout.setVisibility(8);
                return;
        }
    }
}
