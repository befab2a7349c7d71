/*
 * Runs one of many unrelated UI actions, chosen by kind, so that a single Runnable type serves all
 * of them. Most kinds hand the target to a static method or a member of the target. A few do the
 * work inline: picking the onboarding screen, advancing the episode download queue and clearing
 * the comment field. Any kind without its own case reaches the default, which refreshes a
 * DiscoverFragment.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.ui.dialogs.SponsorDialog;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;
import lanmevia.mb32.onboarding.NewOnboardingActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.room.MBRoom;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ActivityUiRunnable implements Runnable {
    /**
     * Selects the branch in run. It must match the runtime type of target, or that branch's cast
     * throws ClassCastException when run executes.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes target before kind, the reverse of the argument order SwitchClickListener2's
     * constructor uses.
     */
    public ActivityUiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int exitFlag = 0;
        switch (this.kind) {
            case 2:
                OnboardingFragment.onLoginDone((OnboardingFragment) this.target);
                return;
            case 3:
                SponsorDialog.onSponsorCancelled((SponsorDialog) this.target);
                return;
            case 4:
                UserProfileDialogFragment.updateFacebookButton((UserProfileDialogFragment) this.target);
                return;
            case 5:
                RoomFragment.leaveRoomOnRtmMessage((RoomFragment) this.target);
                return;
            case 6:
                RoomListFragment.runHeaderIconUpdate((RoomListFragment) this.target);
                return;
            // Chooses the next screen from the config in priority order: the account picker when
            // isMbIdEnable is on, otherwise the new onboarding when onboarding login is disabled,
            // otherwise OnBoardingActivity. Each path reuses the bridge's launch intent, so
            // setClass changes only its target and the extras carry over. Each path then finishes
            // the bridge so it does not stay behind the next screen.
            case 14:
                LoginBridge loginBridge = (LoginBridge) this.target;
                int mode = LoginBridge.mode;
                loginBridge.getClass();
                if (AdConfig.getConfig().isMbIdEnable()) {
                    Intent intent = loginBridge.launchIntent;
                    intent.setClass(loginBridge, MbIdAccountPickerActivity.class);
                    startActivitySafely(loginBridge, intent);
                    loginBridge.finish();
                    return;
                }
                if (!AdConfig.getConfig().getOnBoardingLogin().getEnable()) {
                    Intent intent2 = loginBridge.launchIntent;
                    intent2.setClass(loginBridge, NewOnboardingActivity.class);
                    startActivitySafely(loginBridge, intent2);
                    loginBridge.finish();
                    return;
                }
                Intent intent3 = loginBridge.launchIntent;
                intent3.setClass(loginBridge, OnBoardingActivity.class);
                startActivitySafely(loginBridge, intent3);
                loginBridge.finish();
                return;
            case 15:
                SponsorHashCallback sponsorHashCallback = (SponsorHashCallback) this.target;
                MainPage mainPage = sponsorHashCallback.page;
                // Visibility 0 is View.VISIBLE, and the badge is tinted with the theme's normal
                // background color.
                mainPage.tabBar.ivBadgeSponsor.setVisibility(0);
                mainPage.tabBar.ivBadgeSponsor.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                return;
            case 16:
                MainPage.ResultCallback resultCallback = (MainPage.ResultCallback) this.target;
                MainPage.onResultCallback(resultCallback.page);
                return;
            case 17:
                MainPageRequestCallback mainPageRequestCallback = (MainPageRequestCallback) this.target;
                AppCompatActivity activity = mainPageRequestCallback.page;
                MixerBoxUtils.showToast(0, activity, activity.getResources().getString(R.string.done));
                return;
            case 18:
                MyApplication myApplication = (MyApplication) this.target;
                boolean initialized = MyApplication.initialized;
                myApplication.getClass();
                // Both calls run only for their side effects; the returned objects are dropped.
                MessageStore.getInstance(myApplication);
                MBRoom.holder.getDatabase();
                return;
            case 19:
                MBEmailVerifyActivity verifyActivity = (MBEmailVerifyActivity) this.target;
                // Throws naming this$0 if the target is null, before anything is logged.
                Intrinsics.checkNotNullParameter(verifyActivity, "this$0");
                // Logs the conflict dialog with the action modifyEmail first, then leaves the
                // screen through back navigation.
                MBEmailVerifyActivity.logConflictedDialog(verifyActivity, "modifyEmail");
                verifyActivity.onBackPressed();
                return;
            case 20:
                RequestCallbackBase.runShowEmailReloginDialog((RequestCallbackBase) this.target);
                return;
            case 21:
                CommentFieldManager commentFieldManager = ((SocialCommentCallback) this.target).manager;
                commentFieldManager.mEditText.setText("");
                // getSystemService can return null, hence the guard. Flag 2 is HIDE_NOT_ALWAYS,
                // which leaves a keyboard that was shown with SHOW_FORCED.
                InputMethodManager inputMethodManager = (InputMethodManager) commentFieldManager.mMainPage.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(commentFieldManager.mEditText.getWindowToken(), 2);
                }
                // Focus is cleared and the page's hideKeyboard runs even when no input manager was
                // found.
                commentFieldManager.mEditText.clearFocus();
                commentFieldManager.mMainPage.hideKeyboard();
                return;
            case 22:
                EpisodeUndoReactCallback undoReactCallback = (EpisodeUndoReactCallback) this.target;
                // Writes the episode's liked value for its postId back into the reaction store of
                // the episode's page.
                ReactionStore.get(undoReactCallback.episode.page).updateReaction(undoReactCallback.episode.postId, undoReactCallback.episode.liked);
                return;
            case 23:
                PodcastEpisode podcastEpisode = (PodcastEpisode) this.target;
                // Event 5 goes out on the default bus before the queue is touched, so it is sent
                // even if the queue step fails.
                StringBuilderFactory.dispatchEvent(5, EventBus.getDefault());
                MainPage mainPage3 = podcastEpisode.page;
                String episodeId = podcastEpisode.episodeId;
                ArrayList<PodcastEpisode> downloadQueue = mainPage3.downloadQueue;
                if (downloadQueue.size() != 0) {
                    try {
                        // Removes only the first queued entry whose id matches. The break right
                        // after remove stops the for-each before its iterator would throw
                        // ConcurrentModificationException. A queued entry with a null episodeId
                        // throws here and lands in the catch.
                        for (PodcastEpisode queued : downloadQueue) {
                            if (queued.episodeId.equals(episodeId)) {
                                downloadQueue.remove(queued);
                                break;
                            }
                        }
                        // Example: queue [A, B] after A finishes becomes [B] and B.download()
                        // starts, while queue [A] becomes empty and event 9 is posted. If the
                        // finished id is not queued, the current head is still started.
                        if (downloadQueue.size() != 0) {
                            downloadQueue.get(0).download();
                            return;
                        } else {
                            EventBus.getDefault().post(new BusEvent(9));
                            return;
                        }
                    } catch (Exception e) {
                        // Any failure, including one from download(), is only logged; event 9 is
                        // not posted in that case.
                        MixerBoxUtils.logEvent(mainPage3, "DownloadNextEpisodeError", null);
                        return;
                    }
                }
                // An already empty queue skips the search and posts the same event 9 as a queue
                // that has just drained.
                EventBus.getDefault().post(new BusEvent(9));
                return;
            case 24:
                FeedCallback.refreshCounters((FeedCallback) this.target);
                return;
            case 25:
                AuthMergeDialog authMergeDialog = (AuthMergeDialog) this.target;
                Intrinsics.checkNotNullParameter(authMergeDialog, "this$0");
                // Builds the failed-merge dialog from string resources, using the membership
                // reason as its message and the understand label for its button.
                DialogFactory.createSimpleDialog(authMergeDialog.getContext(), authMergeDialog.getResources().getString(R.string.auth_merge_failed_title), authMergeDialog.getResources().getString(R.string.auth_merge_failed_reason_membership_message), authMergeDialog.getResources().getString(R.string.understand_button), null, authMergeDialog.mainThreadTask, null).show();
                return;
            case 26:
                StubDialog stubDialog = (StubDialog) this.target;
                int flags = StubDialog.STYLE_NONE;
                stubDialog.getClass();
                if (AdConfig.getConfig().getForceEmsDialog().getShouldClose()) {
                    stubDialog.getClass();
                    throw null;
                }
                return;
            case 27:
                SearchVideoCallback.dispatchFailure((SearchVideoCallback) this.target);
                return;
            case 28:
                ((SearchVideoCallback) this.target).searchDialog.progressBar.setVisibility(8);
                return;
            default:
                ((DiscoverFragment) this.target).refreshFeed();
                return;
        }
    }

    /**
     * Logs a fixed marker for the call, then starts the activity unless the intent is null.
     * Exceptions from startActivity, such as no matching activity, are not caught here.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
