/*
 * Runs one of many small UI or state actions against a target object given at construction, with
 * an integer id choosing the action. The constructor stores the id and the target. run() switches
 * on the id, casts the target to the type that branch expects and acts on it, so the pair must
 * match or the cast throws ClassCastException. Being a Runnable, an instance can be handed to a
 * Handler, a thread or runOnUiThread. Branches that start activities go through
 * startActivitySafely, which skips a null intent.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;


import app.draritra.vlive.agora.rtm.RtmMessageListener;
import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.ui.dialogs.SponsorDialog;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.safedk.android.utils.Logger;


import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.account.EmailLoginActivity;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class DismissListener2 implements Runnable {
  /**
   * Selects the switch branch in run(); any id without a case of its own runs the default branch.
   */
  public final int actionId;
  /**
   * Held as Object and cast inside each branch, so its runtime type has to be the one the chosen
   * id's branch casts to.
   */
  public final Object target;
  
  public DismissListener2(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }
  
  @Override
  public final void run() {
    // Ids 4 to 7, 11 and 15 to 28 have their own case (the library's own ids 0 to 3, 8 to 10 and
    // 12 to 14 are gone). Any other id falls through to the default branch.
    switch (this.actionId) {
      case 4:
        ((RtmMessageListener) this.target).onRtmLeaveMessage();
        return;
      case 5:
        OnboardingFragment.runDelayedAction((OnboardingFragment) this.target);
        return;
      case 6:
        SponsorDialog.onSponsorCancelled((SponsorDialog) this.target);
        return;
      case 7:
        RoomListFragment.refreshRoomList((RoomListFragment) this.target);
        return;
      case 15: {
        LoginBridge bridge = (LoginBridge) this.target;
        // Points the bridge's launch intent at MainPage, leaving its extras in place, then
        // finishes the bridge once the activity has been started.
        bridge.launchIntent.setClass(bridge, MainPage.class);
        startActivitySafely(bridge, bridge.launchIntent);
        bridge.finish();
        return;
      }
      case 16: {
        MainPage page = ((SponsorHashCallback) this.target).page;
        // 0 is View.VISIBLE: shows the sponsor badge on the tab bar and tints it with the theme's
        // normal background color.
        page.tabBar.ivBadgeSponsorOldUser.setVisibility(0);
        page.tabBar.ivBadgeSponsorOldUser.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
        return;
      }
      case 17: {
        MainPage page = ((MainPage.RefreshTask) this.target).page;
        EmailValidator emailValidator = page.emailValidator;
        // Both flags are set before refresh() so the refresh runs with them already on.
        page.refreshPending = true;
        emailValidator.enabled = true;
        page.refresh();
        return;
      }
      case 18: {
        MyApplication myApplication = (MyApplication) this.target;
        boolean initialized = MyApplication.initialized;
        // debugMode ends up true exactly when the app is allowed to draw overlays.
        MyApplication.debugMode = OverlayPermissionHelper.canDrawOverlays(myApplication);
        return;
      }
      case 19: {
        EmailLoginActivity activity = (EmailLoginActivity) this.target;
        int stabilityFlags = EmailLoginActivity.STATE_IDLE;
        EmailLoginBinding formViewBinding = activity.binding;
        // Each read of binding is checked again, as a Kotlin lateinit would be; a null binding
        // throws UninitializedPropertyAccessException rather than a NullPointerException.
        if (formViewBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // 8 is View.GONE: the spinner is removed, and the continue button is re-enabled and given
        // its normal label.
        formViewBinding.progressBar.setVisibility(8);
        formViewBinding = activity.binding;
        if (formViewBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        formViewBinding.continueButton.setEnabled(true);
        formViewBinding = activity.binding;
        if (formViewBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String str = activity.getString(R.string.dialog_continue);
        formViewBinding.continueButton.setText(str);
        return;
      }
      case 20: {
        MBEmailVerifyActivity activity = (MBEmailVerifyActivity) this.target;
        MBEmailVerifyActivity.logConflictedDialog(activity, "cancel");
        // Posted as sticky so a subscriber that registers later still receives this event, marked
        // as failed.
        BusEvent busEvent = new BusEvent(30);
        busEvent.success = false;
        EventBus.getDefault().postSticky(busEvent);
        MixerBoxUtils.startLoginWithBundle(activity, null);
        return;
      }
      case 21: {
        MbIdConnectActivity activity = (MbIdConnectActivity) this.target;
        int stabilityFlags = MbIdConnectActivity.ZERO;
        Dialog dialog = activity.dialog;
        // The dialog is dismissed only when it is non-null and isShowing() is true.
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
        return;
      }
      case 22:
        RequestCallbackBase.runHandleFailureAction((RequestCallbackBase) this.target);
        return;
      case 23:
        ((SocialCommentCallback) this.target).manager.mSendButton.setVisibility(0);
        ((SocialCommentCallback) this.target).manager.mSending = false;
        return;
      case 24: {
        PodcastEpisode episode = ((EpisodeUndoReactCallback) this.target).episode;
        // Resets the like icon to a fixed drawable resource and writes the count as text, so a
        // likeCount of 12 shows "12", then logs the unlike event.
        episode.holder.likeIcon.setImageDrawable(episode.page.getResources().getDrawable(2131231853));
        episode.holder.likeCountText.setText("" + episode.likeCount);
        episode.logEvent("unlikeEpisodeFeed");
        return;
      }
      case 25: {
        PodcastEpisode episode = (PodcastEpisode) this.target;
        // Clears the download state on both the episode and the page, emptying the URL to "",
        // before broadcasting BusEvent(5) and logging the failure.
        episode.downloading = false;
        MainPage page = episode.page;
        page.isDownloading = false;
        page.downloadingUrl = "";
        EventBus.getDefault().post(new BusEvent(5));
        episode.logEvent("DownloadEpisodeFail");
        return;
      }
      case 26: {
        SocialFeedItem feedItem = (SocialFeedItem) this.target;
        // Updates the stored reaction for the item's first post, passing true.
        ReactionStore.get(feedItem.mainPage).updateReaction(feedItem.getFirstPostId(), true);
        return;
      }
      case 27:
        FeedCallback.refreshCounters((FeedCallback) this.target);
        return;
      case 28: {
        RatingOwner ratingOwner = (RatingOwner) this.target;
        MainPage mainPage = ratingOwner.mainPage;
        // Hides the review item before leaving for the store page.
        mainPage.setReviewItemVisible(false);
        String packageName = mainPage.getPackageName();
        try {
          // Tries the market: scheme first; if no activity handles it, startActivity throws
          // ActivityNotFoundException and the same details page opens as a web URL instead.
          startActivitySafely(mainPage, new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException activityNotFoundException) {
          startActivitySafely(mainPage, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Schedules the review item to reappear 120 opens later: with opentimecount at 30,
        // nextshowreviewitemopentime becomes 150.
        PreferenceCache.putInt(PreferenceCache.getInt(0, mainPage, "opentimecount") + 120, mainPage, "nextshowreviewitemopentime");
        ratingOwner.dismiss();
        return;
      }
      default: {
        // All unmatched ids land here, so the target must be the ReplaceSongDialog whose
        // similar-songs request failed.
        ReplaceSongDialog replaceSongDialog = (ReplaceSongDialog) this.target;
        // The null check lets this branch run even when the progress view was never set.
        View progressBar = replaceSongDialog.progressBar;
        if (progressBar != null)
          progressBar.setVisibility(8);
        Dialog bottomSheet = replaceSongDialog.bottomSheet;
        // The toast is shown only when the bottom sheet was actually showing and has just been
        // dismissed.
        if (bottomSheet != null && bottomSheet.isShowing()) {
          replaceSongDialog.bottomSheet.dismiss();
          Context context = replaceSongDialog.context;
          MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 0);
        }
        return;
      }
    }
  }

    /**
     * Logs the call through Logger, then starts the activity from context; a null intent returns
     * without starting anything. An ActivityNotFoundException from startActivity reaches the
     * caller, and case 28 relies on that.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
