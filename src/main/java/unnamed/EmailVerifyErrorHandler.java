/*
 * Reacts on the email-verification activity to a failed verification request, branching on the
 * error code. Every branch hides the progress bar. Then one of these follows: the stored login is
 * cleared and a continue dialog appears; the six code digits are painted red; the account feature
 * is disabled and a new login is requested; edit or resend is offered for an expired code; the
 * server message is shown; or, for code 112, a merge dialog or a connect-failed dialog opens. All
 * state read or changed belongs to the activity, the preference cache or the shared ad config, and
 * any throwable is rethrown unchecked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.model.OtherUserInfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class EmailVerifyErrorHandler implements Runnable {

    /**
     * Captured at construction and read once in run; activity, error and message must be non-null
     * or run fails at its first checks before touching the UI.
     */
    public final MBEmailVerifyActivity activity;

    public final int errorCode;

    public final lanmevia.mb32.model.Error error;

    public final String message;

    public EmailVerifyErrorHandler(MBEmailVerifyActivity activity, int errorCode, lanmevia.mb32.model.Error error, String message) {
        this.activity = activity;
        this.errorCode = errorCode;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            MBEmailVerifyActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            lanmevia.mb32.model.Error error = this.error;
            Intrinsics.checkNotNullParameter(error, "$error");
            String message = this.message;
            Intrinsics.checkNotNullParameter(message, "$msg");
            // In the onboarding UI the "open mail" button, hidden while the code was checked, is
            // shown again. A binding that was never set throws as an uninitialized property.
            if (activity.isChangeOnboardingUi) {
                EmailCodeVerifyBinding binding2 = activity.emailCodeVerifyBinding;
                if (binding2 != null) {
                    binding2.openMailButton.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
                    throw null;
                }
            }
            // Codes are tested in the order 112, 9206, 9803, 9805, then the switch; 112 skips all
            // the others and goes straight to the merge handling at the end.
            int code = this.errorCode;
            if (code != 112) {
                if (code == 9206) {
                    View view = activity.progressBar;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    // The current email is saved as the last one before the email, tokens, login
                    // flag and pending-verification keys are blanked, so these writes happen even
                    // if the dialog is never shown.
                    PreferenceCache.putString(activity, "lastuseremail", activity.userEmail);
                    PreferenceCache.putString(activity, "useremail", "");
                    PreferenceCache.putString(activity, "mbidtoken", "");
                    PreferenceCache.putString(activity, "facebooktoken", "");
                    PreferenceCache.putBoolean(activity, "keyisfacebooklogin", false);
                    PreferenceCache.putString(activity, "currentverifyemail", "");
                    PreferenceCache.putString(activity, "currentverifyfrom", "");
                    String alertMessage = activity.getResources().getString(R.string.verification_error_and_logout_alert_message);
                    String continueLabel = activity.getResources().getString(R.string.dialog_continue);
                    EmailVerifyTask emailVerifyTask = new EmailVerifyTask(activity, 1);
                    Dialog logoutDialog = DialogFactory.createOkDialog(activity, null, alertMessage, continueLabel, emailVerifyTask);
                    // A finishing activity only skips showing the dialog; the preference changes
                    // above stay.
                    if (activity.isFinishing()) {
                        return;
                    }
                    logoutDialog.show();
                    return;
                }
                if (code == 9803) {
                    View view2 = activity.progressBar;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    Toast.makeText(activity, activity.getResources().getString(R.string.email_verification_code_invalid_message), 0).show();
                    // All six digit fields turn red one by one; a null field is skipped without
                    // stopping the rest, and the sixth check returns either way.
                    TextView textView = activity.codeInput1;
                    if (textView != null) {
                        textView.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                    }
                    TextView textView2 = activity.codeInput2;
                    if (textView2 != null) {
                        textView2.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                    }
                    TextView textView3 = activity.codeInput3;
                    if (textView3 != null) {
                        textView3.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                    }
                    TextView textView4 = activity.codeInput4;
                    if (textView4 != null) {
                        textView4.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                    }
                    TextView textView5 = activity.codeInput5;
                    if (textView5 != null) {
                        textView5.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                    }
                    TextView textView6 = activity.codeInput6;
                    if (textView6 != null) {
                        textView6.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));
                        return;
                    }
                    return;
                }
                if (code == 9805) {
                    View view3 = activity.progressBar;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    // Switches off the account-ID feature in the shared config before the re-login
                    // dialog is built, so it stays off even when the activity is finishing.
                    AdConfig.getInstance().setMbIdEnable(false);
                    String reloginMessage = activity.getResources().getString(R.string.verification_error_and_relogin_alert_message);
                    String gotItLabel = activity.getResources().getString(R.string.got_it);
                    EmailVerifyRunnable emailVerifyRunnable = new EmailVerifyRunnable(activity, 1);
                    Dialog reloginDialog = DialogFactory.createOkDialog(activity, null, reloginMessage, gotItLabel, emailVerifyRunnable);
                    if (activity.isFinishing()) {
                        return;
                    }
                    reloginDialog.show();
                    return;
                }
                // Codes 9201 to 9204 share the expired-code handling; any other code shows the
                // server message as a short toast.
                switch (code) {
                    case 9201:
                    case 9202:
                    case 9203:
                    case 9204:
                        View view4 = activity.progressBar;
                        if (view4 != null) {
                            view4.setVisibility(8);
                        }
                        Toast.makeText(activity, activity.getResources().getString(R.string.email_verification_code_expired_message), 0).show();
                        // Logs the impression first; the dialog then shows the expired-code text
                        // with the user's email, and the listeners tagged 0 and 1 are passed in
                        // the same order as the edit-email and resend labels.
                        MBEmailVerifyActivity.logVerificationCodeExpired(activity, "impression");
                        DialogFactory.createSimpleDialog(activity, activity.getResources().getString(R.string.email_verification_code_expired_message), activity.userEmail, activity.getResources().getString(R.string.email_verification_page_edit_email_button), activity.getResources().getString(R.string.email_verification_code_resend_button), new EmailVerifyListener(activity, 0), new EmailVerifyListener(activity, 1)).show();
                        return;
                    default:
                        View view5 = activity.progressBar;
                        if (view5 != null) {
                            view5.setVisibility(8);
                        }
                        Toast.makeText(activity, message, 0).show();
                        return;
                }
            }
            View view6 = activity.progressBar;
            if (view6 != null) {
                view6.setVisibility(8);
            }
            // Comparing with TRUE sends a null mergeable flag to the conflict dialog, the same as
            // false.
            if (Intrinsics.areEqual(error.getMergeable(), Boolean.TRUE)) {
                String mergeToken = error.getMergeToken();
                // A missing merge token or other-user id becomes an empty string before reaching
                // the dialog.
                if (mergeToken == null) {
                    mergeToken = "";
                }
                String otherUserId = error.getOtherUserId();
                String otherId = otherUserId != null ? otherUserId : "";
                OtherUserInfo otherUserInfo = error.getOtherUserInfo();
                // Takes the saved profile JSON from the cache when it holds the key, otherwise
                // from the second store; a malformed value makes the constructor below throw
                // outside the inner try, so the outer catch rethrows it.
                String storedString = PreferenceCache.contains(activity, "myinfo") ? PreferenceCache.getString(activity, "myinfo", "") : PreferenceCache.getStoredString(activity, "myinfo");
                Intrinsics.checkNotNullExpressionValue(storedString, "{\n            MixerBoxSh\u2026EY_MY_INFO, \"\")\n        }");
                JSONObject jSONObject = new JSONObject(storedString);
                try {
                    String myId = jSONObject.optString("id");
                    String myName = jSONObject.optString("name");
                    String myThumbnail = jSONObject.optString("imageUrl");
                    // The playlist count is the size of the parsed playlists array.
                    int size = MixerBoxUtils.parseStringList(jSONObject.optJSONArray("playlists"), true).size();
                    String depositCount = jSONObject.optString("deposit");
                    Intrinsics.checkNotNullExpressionValue(myName, "myName");
                    Intrinsics.checkNotNullExpressionValue(myThumbnail, "myThumbnail");
                    Intrinsics.checkNotNullExpressionValue(depositCount, "depositCount");
                    // parseInt fails on a missing or non-numeric deposit such as "12a"; the inner
                    // catch then ends the handler with no dialog.
                    OtherUserInfo myInfo = new OtherUserInfo(myName, myThumbnail, Integer.parseInt(depositCount), size);
                    // Without the other user's info nothing is shown, even though the merge flag
                    // was true.
                    if (otherUserInfo != null) {
                        new AuthMergeDialog();
                        MbIdConnectActivity.ConnectionType connectionType = activity.connectType;
                        String userEmail = activity.userEmail;
                        Intrinsics.checkNotNullExpressionValue(myId, "myId");
                        // The dialog gets the connection type, email, token, both ids and both
                        // profiles, and is added under the tag "mergeDialog".
                        AuthMergeDialog.newInstance(connectionType, userEmail, mergeToken, myId, myInfo, otherId, otherUserInfo).show(activity.getSupportFragmentManager(), "mergeDialog");
                        Unit unitResult = Unit.INSTANCE;
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    // Wraps the failure in a result value that is discarded, so any error from the
                    // merge step ends run quietly.
                    ResultKt.createFailure(th);
                    return;
                }
            }
            // Not mergeable: logs an impression and offers to change the email address.
            MBEmailVerifyActivity.logConflictedDialog(activity, "impression");
            String title = activity.getResources().getString(R.string.auth_connect_failed_title);
            String failedMessage = activity.getResources().getString(R.string.auth_connect_failed_message);
            String modifyLabel = activity.getResources().getString(R.string.modify_email_address);
            MbIdConnectActivity.ConnectionType connectionType = activity.connectType;
            String dismissLabel;
            // Only the onboarding connection labels the second button skip; every other type
            // labels it cancel.
            switch (connectionType) {
                case ON_BOARDING:
                    dismissLabel = activity.getResources().getString(R.string.auth_connect_skip_button);
                    break;
                default:
                    dismissLabel = activity.getResources().getString(R.string.auth_connect_cancel_button);
                    break;
            }
            // The listeners use tags 19 and 20 and go in the order of the modify and dismiss
            // labels.
            DialogFactory.createSimpleDialog(activity, title, failedMessage, modifyLabel, dismissLabel, new ActivityUiRunnable(activity, 19), new DismissListener2(activity, 20)).show();
        } catch (Throwable thrown) {
            // Runnable.run cannot declare checked exceptions, so rethrow passes any caught
            // throwable on unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original object is thrown as is; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
