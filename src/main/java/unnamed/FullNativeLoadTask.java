/*
 * Defers one of many small UI or lifecycle actions as a Runnable. The constructor stores a target
 * object and an integer type, and run switches on the type, casts the target to the class that
 * case expects and calls into it. The cases cover fragment dialogs, starting MainPage from the
 * login or verify screens, toasts, badge and page refreshes, reloading a native ad, and restoring
 * comment or review state. A type paired with a target of another class fails with a
 * ClassCastException when run. Activity launches go through a static helper that logs the call and
 * skips a null intent.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class FullNativeLoadTask implements Runnable {
    /**
     * Selects the case in run; any value without its own case falls through to the
     * DiscoverFragment branch.
     */
    public final int type;
    /**
     * Object the chosen case acts on; its runtime class must match the cast in that case.
     */
    public final Object target;

    // Runs the action selected by type against target.
    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            case 5:
                OnboardingFragment.onFollowResponseDone((OnboardingFragment) this.target);
                return;
            case 6:
                BaseFragment.showQueuedDialog((BaseFragment) this.target);
                return;
            case 8:
                RoomFragment.showSponsorDialog((RoomFragment) this.target);
                return;
            case 9:
                RoomListFragment.runCreateRoomWarning((RoomListFragment) this.target);
                return;
            case 11:
                ((MediaCodec) this.target).start();
                return;
            case 15:
                LoginBridge loginBridge = (LoginBridge) this.target;
                // The intent that launched this activity is reused and retargeted at MainPage, so
                // its extras carry over; finishing afterwards removes the bridge from the back
                // stack.
                loginBridge.launchIntent.setClass(loginBridge, MainPage.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(loginBridge, loginBridge.launchIntent);
                loginBridge.finish();
                return;
            case 16:
                MainPage mainPage = ((SponsorHashCallback) this.target).page;
                // 0 is View.VISIBLE, so the sponsor badge is shown and tinted with the theme's
                // normal background color.
                mainPage.tabBar.ivBadgeSponsor.setVisibility(0);
                mainPage.tabBar.ivBadgeSponsor.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                return;
            case 17:
                AppCompatActivity activity = ((ActivityTask2) this.target).activity;
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again), 1);
                return;
            case 18:
                MainPage mainPage2 = ((MainPageAction3) this.target).mainPage;
                MixerBoxUtils.showToastMessage(mainPage2, mainPage2.getResources().getString(R.string.done), 0);
                mainPage2.refreshState();
                mainPage2.refreshPage();
                return;
            case 19:
                MyPageFragment myPageFragment = ((MainPage.PageCallback) this.target).owner.myPageFragment;
                return;
            case 20:
                MixerBox mixerBox = (MixerBox) this.target;
                Bundle bundle = MixerBox.intentExtras;
                mixerBox.getClass();
                // Stores whether the app may draw overlays into the static MyApplication.debugMode
                // flag.
                MyApplication.debugMode = OverlayPermissionHelper.canDrawOverlays(mixerBox);
                return;
            case 21:
                MBEmailVerifyActivity verifyActivity = (MBEmailVerifyActivity) this.target;
                // Throws if the activity is null, naming the Kotlin captured receiver in the
                // message.
                Intrinsics.checkNotNullParameter(verifyActivity, "this$0");
                // The activity's own intent is retargeted at MainPage and started; unlike case 15,
                // this activity is not finished here.
                verifyActivity.getIntent().setClass(verifyActivity, MainPage.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(verifyActivity, verifyActivity.getIntent());
                return;
            case 22:
                MbIdConnectActivity connectActivity = (MbIdConnectActivity) this.target;
                int connectValue = MbIdConnectActivity.ZERO;
                Intrinsics.checkNotNullParameter(connectActivity, "this$0");
                ActivityBinding binding = connectActivity.binding;
                // Each read of binding is null-checked, and an unset binding raises the Kotlin
                // uninitialized-property exception rather than a NullPointerException.
                if (binding != null) {
                    // 8 is View.GONE: the loading view hides and the connect button is enabled
                    // again.
                    binding.loadingView.setVisibility(8);
                    ActivityBinding binding2 = connectActivity.binding;
                    if (binding2 != null) {
                        binding2.connectButton.setEnabled(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 23:
                NativeAdLoader.LoaderConfig it = ((InterstitialAdManager) this.target).nativeLargeAd.state;
                // Nothing happens while the large native ad has no state or no loader.
                if (it != null) {
                    // Clearing loaded before the request means the old ad no longer counts as
                    // loaded while a new one is requested into the same ad view.
                    it.loaded = false;
                    MaxNativeAdLoader loader = it.loader;
                    if (loader != null) {
                        loader.loadAd(it.adView);
                        return;
                    }
                    return;
                }
                return;
            case 24:
                CommentFieldManager commentFieldManager = ((SocialCommentCallback) this.target).manager;
                MixerBoxUtils.showToastMessage(commentFieldManager.mMainPage, commentFieldManager.mMainPage.getString(R.string.try_again_later), 1);
                // After the failed send the button is shown again (0 is VISIBLE), mSending is
                // cleared, and a FlagHolder(false) event goes to subscribers on the default
                // EventBus.
                commentFieldManager.mSendButton.setVisibility(0);
                commentFieldManager.mSending = false;
                EventBus.getDefault().post(new FlagHolder(false));
                return;
            case 25:
                SocialFeedItem socialFeedItem = (SocialFeedItem) this.target;
                // Marks the reaction on the feed item's first post as false in this page's
                // ReactionStore.
                ReactionStore.get(socialFeedItem.mainPage).updateReaction(socialFeedItem.getFirstPostId(), false);
                return;
            case 26:
                ReviewItem ratingOwner = (ReviewItem) this.target;
                MainPage context = ratingOwner.mainPage;
                context.setReviewItemVisible(false);
                Dialog dialog = new ReviewQuestionnaireDialog(context).dialog;
                // The questionnaire is shown only if the dialog exists, is not already showing and
                // the page is not finishing.
                if (dialog != null && !dialog.isShowing() && !context.isFinishing()) {
                    dialog.show();
                }
                // Pushes the next review prompt 60 opens ahead: with opentimecount stored as 40,
                // nextshowreviewitemopentime becomes 100.
                int nextOpenTime = PreferenceCache.getInt(0, context, "opentimecount") + 60;
                PreferenceCache.putInt(nextOpenTime, context, "nextshowreviewitemopentime");
                ratingOwner.dismiss();
                return;
            case 27:
                ReplaceSongDialog replaceSongDialog = (ReplaceSongDialog) this.target;
                // Work happens only while the bottom sheet is showing; the yes button is refreshed
                // and the adapter, if set, receives the current items.
                if (replaceSongDialog.bottomSheet.isShowing()) {
                    replaceSongDialog.updateYesButton();
                    ItemAdapter itemAdapter = replaceSongDialog.adapter;
                    if (itemAdapter != null) {
                        itemAdapter.setItems(replaceSongDialog.items);
                        return;
                    }
                    return;
                }
                return;
            case 28:
                Fragment fragment = ((FragmentTask) this.target).fragment;
                MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again_later), 0);
                return;
            default:
                // Every type without its own case, such as 0 to 4, 7, 10, 12 to 14 or anything
                // above 28, lands here and casts target to DiscoverFragment.
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                discoverFragment.refreshLayout.setRefreshing(false);
                // Stops the pull-to-refresh spinner, sets isLoading to true and hides the
                // background view (8 is GONE).
                discoverFragment.isLoading = true;
                discoverFragment.backgroundView.setVisibility(8);
                return;
        }
    }

    /**
     * Arguments come target first, then type, the reverse of the field order.
     */
    public FullNativeLoadTask(Object param1, int param2) {
        this.type = param2;
        this.target = param1;
    }

    /**
     * The log line is written first; a null intent then returns without starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
