/*
 * Tracks typing in one of six single-digit code boxes on the email verification screen, with one
 * watcher per box. Each watcher writes its box's text into the matching slot of the activity's
 * shared codeDigits list, then clears and focuses the next box. Once the joined slots reach six
 * characters, it shows progress, saves the code in AdConfig, sends a tracking event and starts
 * verification. Verification is either an authConnect POST or a LoginHelper login, chosen by the
 * MB ID flag and the source screen. Deleting a character empties the slot, and an incomplete code
 * resets the text colour of every box.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.TimeZone;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.MbIdVerify;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class EmailCodeTextWatcher implements TextWatcher {
    /**
     * The owning screen holds the six boxes, the shared digit list and every setting that the
     * request branches read.
     */
    public final MBEmailVerifyActivity activity;
    /**
     * This is the box this watcher serves. It is compared with codeInput1 to codeInput6 to pick
     * the slot index, so it must be one of those six views.
     */
    public final View editText;

    public EmailCodeTextWatcher(EditText editText, MBEmailVerifyActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * A positive count means characters were inserted. A count of zero means text was only
     * removed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int color;
        boolean equals;
        View getEditText = this.editText;
        MBEmailVerifyActivity activity = this.activity;
        if (count > 0) {
            equals = Intrinsics.areEqual(getEditText, activity.codeInput1);
            ArrayList<String> arrayList = activity.codeDigits;
            // Store the typed digit and move focus to the next input
            if (equals) {
                EditText input = activity.codeInput1;
                arrayList.set(0, String.valueOf(input != null ? input.getText() : null));
                TextView nextText = activity.codeInput2;
                if (nextText != null) {
                    // Clearing the next box fires that box's own watcher with count 0. If the box
                    // held one digit, its before is 1, so its slot is emptied too and the code
                    // cannot complete on stale digits.
                    nextText.setText("");
                }
                View nextView = activity.codeInput2;
                if (nextView != null) {
                    nextView.requestFocus();
                }

            } else if (Intrinsics.areEqual(getEditText, activity.codeInput2)) {
                EditText input = activity.codeInput2;
                arrayList.set(1, String.valueOf(input != null ? input.getText() : null));
                TextView nextText = activity.codeInput3;
                if (nextText != null) {
                    nextText.setText("");
                }
                View nextView = activity.codeInput3;
                if (nextView != null) {
                    nextView.requestFocus();
                }

            } else if (Intrinsics.areEqual(getEditText, activity.codeInput3)) {
                EditText input = activity.codeInput3;
                arrayList.set(2, String.valueOf(input != null ? input.getText() : null));
                TextView nextText = activity.codeInput4;
                if (nextText != null) {
                    nextText.setText("");
                }
                View nextView = activity.codeInput4;
                if (nextView != null) {
                    nextView.requestFocus();
                }

            } else if (Intrinsics.areEqual(getEditText, activity.codeInput4)) {
                EditText input = activity.codeInput4;
                arrayList.set(3, String.valueOf(input != null ? input.getText() : null));
                TextView nextText = activity.codeInput5;
                if (nextText != null) {
                    nextText.setText("");
                }
                View nextView = activity.codeInput5;
                if (nextView != null) {
                    nextView.requestFocus();
                }

            } else if (Intrinsics.areEqual(getEditText, activity.codeInput5)) {
                EditText input = activity.codeInput5;
                arrayList.set(4, String.valueOf(input != null ? input.getText() : null));
                TextView nextText = activity.codeInput6;
                if (nextText != null) {
                    nextText.setText("");
                }
                View nextView = activity.codeInput6;
                if (nextView != null) {
                    nextView.requestFocus();
                }

            } else if (Intrinsics.areEqual(getEditText, activity.codeInput6)) {
                EditText input = activity.codeInput6;
                arrayList.set(5, String.valueOf(input != null ? input.getText() : null));

            }
            // This counts characters, not filled slots, so it relies on each box holding at most
            // one character. For example, slots "1","2","3","","5","6" join to "12356", which has
            // length 5 and is not complete.
            boolean equals2 = String.join("", this.activity.codeDigits).length() == 6;
            if (equals2) {
                // The onboarding layout also hides its status view. A binding that was never set
                // throws UninitializedPropertyAccessException instead of continuing.
                if (this.activity.isChangeOnboardingUi) {
                    EmailCodeVerifyBinding binding = this.activity.emailCodeVerifyBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
                        throw null;
                    } else {
                        // 4 is View.INVISIBLE, hiding the "open mail" button while the request is in flight.
                        binding.statusView.setVisibility(4);

                    }
                }
                View progressBar = this.activity.progressBar;
                if (progressBar != null) {
                    // 0 is View.VISIBLE.
                    progressBar.setVisibility(0);
                }
                // Both request branches read the code back from AdConfig, so it must be stored
                // before they run.
                AdConfig.getInstance().setMbVerifyCode(String.join("", this.activity.codeDigits));
                JSONObject up = new JSONObject();
                // A failure while building or sending the tracking event is wrapped and discarded,
                // so verification still proceeds.
                try {
                    up.put("code", AdConfig.getInstance().getMbVerifyCode());
                    up.put("email", this.activity.userEmail);
                    up.put("from", this.activity.fromSource);
                    MixerBoxUtils.trackEvent(this.activity, "mbIdRequest", up);

                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
                AccountCallback errorCallback = this.activity.errorCallback;
                // There are three routes: MB ID enabled and source "mbIdConnect" sends the
                // authConnect POST; MB ID enabled with any other source calls loginWithMbId; MB ID
                // disabled calls loginWithSavedCredentials.
                if (AdConfig.getInstance().isMbIdEnable()) {
                    boolean isConnect = Intrinsics.areEqual(this.activity.fromSource, "mbIdConnect");
                    if (isConnect) {
                        String typeStr = this.activity.connectType.getTypeStr();
                        DialogFactory.TextInputListener cancelClickListener = this.activity.cancelClickListener;

                        MbIdVerify mbIdVerify = new MbIdVerify();
                        AuthConnectRequestCallback authConnectCallback = new AuthConnectRequestCallback(this.activity, this.activity, typeStr, cancelClickListener, this.activity.errorCallback);
                        // The request body carries the challenge response, the verify token and
                        // the six-digit code, all taken from AdConfig, and Gson serializes it.
                        mbIdVerify.getMbIdAuth().setChallengeResponse(AdConfig.getInstance().getMbChallengeResponse());
                        mbIdVerify.getMbIdAuth().setVerifyToken(AdConfig.getInstance().getMbIdToke());
                        mbIdVerify.getMbIdAuth().setCode(AdConfig.getInstance().getMbVerifyCode());
                        Gson gson = new Gson();
                        String str = MixerBoxApi.apiBasePath;
                        String format = String.format("%1$s%2$s%3$s", "https://api.service.example/", str, "authConnect");
                        StringBuilder stringBuilder = new StringBuilder(format);
                        // The raw offset is in milliseconds and ignores daylight saving. For
                        // example, UTC+8 gives "?timeZoneOffset=28800000", appended after
                        // "authConnect".
                        String timeZoneParam = (String.format("?timeZoneOffset=%d", new Object[]{Integer.valueOf(TimeZone.getDefault().getRawOffset())}));
                        MixerBoxApi.postJson(stringBuilder.append(timeZoneParam).toString(), gson.toJson(mbIdVerify), authConnectCallback);

                    } else {
                        String mbVerifyCode = AdConfig.getInstance().getMbVerifyCode();
                        String mbIdToke = AdConfig.getInstance().getMbIdToke();
                        String mbChallengeResponse = AdConfig.getInstance().getMbChallengeResponse();
                        String typeStr = this.activity.connectType.getTypeStr();
                        // The first two credential fields are null; this login relies only on the
                        // code, token and challenge response.
                        LoginHelper.loginWithMbId(activity, new AuthCredentials(null, null, mbVerifyCode, mbIdToke, mbChallengeResponse), new EmailVerifyTask(activity, 0), errorCallback, typeStr);

                    }
                } else {
                    String typeStr = this.activity.connectType.getTypeStr();
                    LoginHelper.loginWithSavedCredentials(activity, new EmailVerifyRunnable(activity, 0), typeStr, errorCallback);

                }
            } else {
                // While the code is incomplete, every box goes back to the normal text colour:
                // white over a custom background, otherwise black.
                if (activity.hasCustomBackground) {
                    color = R.color.white;
                } else {
                    color = R.color.black;
                }
                TextView input1 = activity.codeInput1;
                if (input1 != null) {
                    input1.setTextColor(ContextCompat.getColor(activity, color));
                }
                TextView input2 = activity.codeInput2;
                if (input2 != null) {
                    input2.setTextColor(ContextCompat.getColor(activity, color));
                }
                TextView input3 = activity.codeInput3;
                if (input3 != null) {
                    input3.setTextColor(ContextCompat.getColor(activity, color));
                }
                TextView input4 = activity.codeInput4;
                if (input4 != null) {
                    input4.setTextColor(ContextCompat.getColor(activity, color));
                }
                TextView input5 = activity.codeInput5;
                if (input5 != null) {
                    input5.setTextColor(ContextCompat.getColor(activity, color));
                }
                TextView input6 = activity.codeInput6;
                if (input6 != null) {
                    input6.setTextColor(ContextCompat.getColor(activity, color));
                }
            }
        } else {
            // Only a single removed character clears the slot, as with a backspace over one digit.
            // Removals of more characters leave the slot as it was.
            if (before == 1) {
                if (Intrinsics.areEqual(getEditText, activity.codeInput1)) {
                    activity.codeDigits.set(0, "");

                } else if (Intrinsics.areEqual(getEditText, activity.codeInput2)) {
                    activity.codeDigits.set(1, "");

                } else if (Intrinsics.areEqual(getEditText, activity.codeInput3)) {
                    activity.codeDigits.set(2, "");

                } else if (Intrinsics.areEqual(getEditText, activity.codeInput4)) {
                    activity.codeDigits.set(3, "");

                } else if (Intrinsics.areEqual(getEditText, activity.codeInput5)) {
                    activity.codeDigits.set(4, "");

                } else if (Intrinsics.areEqual(getEditText, activity.codeInput6)) {
                    activity.codeDigits.set(5, "");

                }
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
