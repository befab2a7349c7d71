/*
 * Runs one of many small, unrelated UI, analytics and navigation tasks, chosen by an integer fixed
 * at construction and applied to two untyped arguments. Each case in run casts both arguments to
 * the types it expects, so whoever builds an instance must pair the task number with matching
 * objects, or the cast throws ClassCastException. All three fields are final, so an instance
 * always does the same task and can be posted or run more than once. The static helper at the end
 * logs a marker and then starts an activity; the login-picker case uses it to move to the main
 * page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synelix.commonlib.init.ACPSWebView;
import com.synelix.mbid.loginsdk.PermissionsActivity;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.safedk.android.utils.Logger;


import it.sephiroth.android.library.xtooltip.Tooltip;


import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.AuthMergeResponse;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DispatchRunnable8 implements Runnable {
    /**
     * Picks the case in run; it cannot change after construction.
     */
    public final int taskType;
    /**
     * Untyped first argument, cast in each case to the object the task acts on, such as a
     * fragment, activity, service or view holder.
     */
    public final Object firstArg;
    /**
     * Untyped second argument, cast in each case to the data the task uses, such as a string,
     * response, song or view.
     */
    public final Object secondArg;

    // taskType selects which of the bundled task bodies runs with the two captured arguments
    @Override
    public final void run() {
        // Any taskType without its own case, including 15 and anything above 20, falls to the
        // default branch (the library's own types 0 to 6, 9 and 10 are gone) and must carry a Context and a String.
        switch (this.taskType) {
            case 7: {
                WebView webView = (ACPSWebView) this.firstArg;
                String info = (String) this.secondArg;
                int classInit = ACPSWebView.STATE_IDLE;
                Intrinsics.checkNotNullParameter(webView, "this$0");
                Intrinsics.checkNotNullParameter(info, "$info");
                try {
                    // The info string is placed unquoted inside the call, so it must already be a
                    // valid JavaScript expression; for example "{a:1}" yields
                    // "javascript:updateIAAInfo({a:1})". An exception from loadUrl is printed and
                    // swallowed.
                    webView.loadUrl("javascript:updateIAAInfo(" + info + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                int[] grantResults = (int[]) this.firstArg;
                PermissionsActivity activity = (PermissionsActivity) this.secondArg;
                boolean isRunning = PermissionsActivity.permissionRequested;
                Intrinsics.checkNotNullParameter(grantResults, "$grantResults");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean granted = false;
                // Only the first result is checked, and an empty array counts as a denial.
                if (grantResults.length != 0 && grantResults[0] == 0) {
                    granted = true;
                }
                // The callback is looked up by the activity's permission type in a shared static
                // map; when no callback is registered, a RuntimeException naming the type is
                // thrown instead of silently ignoring the result.
                PermissionsActivity.PermissionCallback permissionHandler = PermissionsActivity.pendingCallbacks.get(activity.permissionType);
                if (permissionHandler == null) {
                    throw new RuntimeException("Missing handler for permissionRequestType: " + activity.permissionType);
                }
                if (granted) {
                    permissionHandler.onPermissionGranted();
                } else {
                    permissionHandler.onPermissionDenied();
                }
                return;
            }
            case 11: {
                ActivityTask2 task = (ActivityTask2) this.firstArg;
                JSONObject response = (JSONObject) this.secondArg;
                MainPage mainPage = (MainPage) task.activity;
                // The progress indicator is hidden before the response is handed on, and the three
                // trailing arguments are passed as null.
                mainPage.setProgressVisible(false);
                MixerBoxApi2.handleAction(mainPage, response, null, null, null);
                return;
            }
            case 12: {
                ForceEmsDialogFragment handler = (ForceEmsDialogFragment) this.firstArg;
                String source = (String) this.secondArg;
                // Logs the redirect from the given source with the tag "randomPop", then builds a
                // bundle that marks the force EMS prompt as its origin.
                AccountHelper.logRedirect(null, source, "randomPop");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromForceEmsPromptDialog", true);
                bundle.putString("redirectFrom", "randomPop");
                // the call that would take this bundle has a null receiver
                throw null;
            }
            case 13: {
                Fragment fragment = (AuthMergeDialog) this.firstArg;
                AuthMergeResponse result = (AuthMergeResponse) this.secondArg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The text shown is the server's error message nested in the merge response, so
                // this case expects a response that carries a merge error.
                Toast.makeText(fragment.getContext(), result.getAuthMerge().getError().getMessage(), 1).show();
                return;
            }
            case 21: {
                // A merge refused for a reason the server names (codes 9200 and 9201): the failed
                // dialog with the server's message; its button runs the dialog's main-thread task.
                AuthMergeDialog authMergeDialog = (AuthMergeDialog) this.firstArg;
                AuthMergeResponse result = (AuthMergeResponse) this.secondArg;
                DialogFactory.createSimpleDialog(authMergeDialog.getContext(), authMergeDialog.getResources().getString(R.string.auth_merge_failed_title), result.getAuthMerge().getError().getMessage(), authMergeDialog.getResources().getString(R.string.understand_button), null, authMergeDialog.mainThreadTask, null).show();
                return;
            }
            case 14: {
                EditInfoFragment owner = (EditInfoFragment) this.firstArg;
                MainPage mainPage = (MainPage) this.secondArg;
                // The main page supplies both the context and the localized text for the toast;
                // the owner's progress is dismissed after the toast appears.
                Toast.makeText(mainPage, mainPage.getString(R.string.update_profile_photo_failed), 0).show();
                owner.dismissProgress();
                return;
            }
            case 16: {
                PodcastFragment fragment = (PodcastFragment) this.firstArg;
                View drawableRightView = (View) this.secondArg;
                Tooltip.b builder = new Tooltip.b(fragment.mainPage);
                builder.a(drawableRightView, -50, 0);
                builder.c = "Check out your podcast downloads, like & followed shows here!";
                builder.k = true;
                builder.h = true;
                // Seventy percent of the screen width, truncated by the int cast; for example,
                // 1080 px gives 756.
                builder.e = (int) (MixerBoxUtils.getScreenWidth(fragment.mainPage) * 0.7);
                builder.d(R.style.ToolTipAltStyle);
                builder.b(new TooltipAction(6));
                Tooltip build = builder.c();
                // The hint action is attached to the built tooltip, before it is shown below the
                // anchor view.
                build.M = new PodcastFragment.MyPodcastHintAction(fragment);
                build.e(drawableRightView, Tooltip.c.BOTTOM);
                return;
            }
            case 17: {
                LocalNotificationService service = (LocalNotificationService) this.firstArg;
                PlaylistItem playlist = (PlaylistItem) this.secondArg;
                // The notification is posted before the service releases its resources and stops,
                // so the playlist is shown even though the service is ending.
                service.showNotification(playlist, "serverRecommendation");
                service.releaseAndStop();
                return;
            }
            case 18: {
                MbIdAccountPickerActivity activity = (MbIdAccountPickerActivity) this.firstArg;
                AccountUserData userData = (AccountUserData) this.secondArg;
                int classInit = MbIdAccountPickerActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(userData, "$it");
                String email = userData.getEmail();
                JSONObject params = new JSONObject();
                Object outcome;
                try {
                    // Any Throwable from building the parameters or from tracking is captured as a
                    // Result failure instead of escaping, so the navigation below still runs.
                    params.putOpt("email", email);
                    params.putOpt("from", "onboarding");
                    params.putOpt("infoSource", AdConfig.getInstance().getMbIdTargetPackage());
                    MixerBoxUtils.trackEvent(activity, "CrossAppLogin", params);
                    outcome = Unit.INSTANCE;
                } catch (Throwable e) {
                    outcome = ResultKt.createFailure(e);
                }
                // A failed tracking attempt is reported as a separate error event without
                // parameters.
                if ((outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null) != null) {
                    MixerBoxUtils.trackEvent(activity, "CrossAppLoginError", null);
                }
                // launchExtras must be set before this task runs; otherwise an
                // uninitialized-property exception is thrown and no navigation happens.
                Bundle bundle = activity.launchExtras;
                if (bundle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bundle");
                    throw null;
                }
                // The picker's own intent is reused: the login flag is added, the intent is
                // retargeted to MainPage and started, and then the picker finishes.
                bundle.putBoolean("isLogIn", true);
                activity.getIntent().putExtras(bundle);
                activity.getIntent().setFlags(335544320);
                activity.getIntent().setClass(activity, MainPage.class);
                startActivityWithLog(activity, activity.getIntent());
                activity.finish();
                return;
            }
            case 19: {
                SongItem song = (SongItem) this.firstArg;
                String eventName = (String) this.secondArg;
                String[] stringConstants = WindowMusicService.qualityLabels;
                JSONObject params = new JSONObject();
                try {
                    // The song is serialized, parsed back and turned into a string again, so
                    // "info" holds a JSON string rather than a nested object.
                    params.put("info", new JSONObject(JsonMapper.INSTANCE.toJson(song)).toString());
                    params.put("playerType", "WindowsMusicService");
                    Analytics.triggerEvent(eventName, params);
                } catch (Exception e) {
                    // A failure in serialization or in sending the event is recorded in
                    // Crashlytics and not rethrown.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return;
            }
            case 20: {
                TitleHolder holder = (TitleHolder) this.firstArg;
                String text = (String) this.secondArg;
                // Writes the text straight into the holder's bound label.
                holder.binding.label.setText(text);
                return;
            }
            default:
                MixerBoxUtils.loadMyPage((Context) this.firstArg, (String) this.secondArg);
                return;
        }
    }

    public DispatchRunnable8(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * The marker is logged on every call, even when the intent is null; a null intent returns
     * without starting anything.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
