/*
 * One click listener shared by several screens. The constructor stores an integer case, a target
 * and an argument; onClick casts both objects to the types that case expects and runs its action.
 * Cases 0 and 1 delegate to static helpers. Case 2 blanks a web view and dismisses its dialog.
 * Case 3 and the default log an openGmail event and start the stored Intent. Case 4 tracks a
 * cancel event and dismisses an AlertDialog. Case 5 opens a MainPage fragment and configures it
 * for podcast subscriptions.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.draritra.vlive.onboarding.OnboardingPage;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

import com.synelix.commonlib.iaa.html.FocusableWebView;
import com.safedk.android.utils.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SwitchClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;
    public final Object argument;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A target or argument of the wrong type for the case throws ClassCastException only at
        // click time.
        int i = this.classId;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                OnboardingPage.openAvatarCropper((OnboardingPage) obj2, (String) obj, view);
                return;
            case 1:
                UserProfileDialogFragment.openInstagramProfile((UserProfileDialogFragment) obj2, (ConnectInstagramResponse) obj, view);
                return;
            case 2:
                WebView focusableWebView = (FocusableWebView) obj2;
                AdLoader iaaWebDialog = (IaaWebDialog) obj;
                // These checks throw if either captured object is null.
                Intrinsics.checkNotNullParameter(focusableWebView, "$focusableWebView");
                Intrinsics.checkNotNullParameter(iaaWebDialog, "this$0");
                // Replaces the page with a blank one before the dialog closes.
                focusableWebView.loadUrl("about:blank");
                iaaWebDialog.dismissDialog();
                return;
            case 3:
                int i2 = MBEmailVerifyActivity.ZERO;
                MBEmailVerifyActivity mBEmailVerifyActivity = (MBEmailVerifyActivity) obj2;
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                mBEmailVerifyActivity.logButtonClick("openGmail");
                startActivitySafely(mBEmailVerifyActivity, intent);
                return;
            case 4:
                MixerBoxUtils.trackEvent((Context) obj2, "CancelNewReviewPrompt", null);
                ((AlertDialog) obj).dismiss();
                return;
            case 5:
                int i3 = PodcastShowFragment2.VERSION_CODE;
                PodcastShowFragment2 podcastShowFragment2 = (PodcastShowFragment2) obj2;
                Context context = (Context) obj;
                try {
                    // Any exception in this case, including a failed cast or a null from show, is
                    // recorded to Crashlytics and swallowed.
                    VectorFragment fragment = (VectorFragment) ((MainPage) context).openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), "", "", "").show();
                    JSONObject jSONObject = new JSONObject();
                    // A failure while adding the id is recorded, and the fragment still receives
                    // the JSON object, which then lacks the id.
                    try {
                        jSONObject.put("id", podcastShowFragment2.mbId);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    fragment.extraParams = jSONObject;
                    fragment.apiName = "queryPodcastSubscriptions";
                    fragment.reloadIfNeeded();
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    return;
                }
            // Handles every case value outside 0 to 5.
            default:
                int i4 = EmailVerificationLoginActivity.DEFAULT_VALUE;
                EmailVerificationLoginActivity emailVerificationLoginActivity = (EmailVerificationLoginActivity) obj2;
                Intent intent2 = (Intent) obj;
                emailVerificationLoginActivity.trackEvent("openGmail", false);
                startActivitySafely(emailVerificationLoginActivity, intent2);
                return;
        }
    }

    /**
     * Arguments are the case, then the target, then the argument; none is checked here.
     */
    public SwitchClickListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Logs a marker line, then ignores a null intent; exceptions from startActivity are not
     * caught.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
