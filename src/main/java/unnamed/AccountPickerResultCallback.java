package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * Result of the cross-app account picker (AccountPickerActivity): action 0 asks the login API to
 * send a code to the picked account's address, whose answer goes on to the code page; skip (1),
 * no account (-1) or a cancelled picker go on to the onboarding login screen with the extras this
 * screen was opened with.
 */
public final class AccountPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MbIdAccountPickerActivity activity;

    public AccountPickerResultCallback(MbIdAccountPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        int action = data == null ? -1 : data.getIntExtra("keyExtraAction", -1);
        AccountUserData userData = data == null ? null : (AccountUserData) data.getParcelableExtra("keyExtraMBIDInfo");
        if (action == 0 && userData != null && userData.getEmail() != null && !userData.getEmail().isEmpty()) {
            activity.trackAction(MbIdAccountPickerActivity.PageAction.CONTINUE.getActionStr());
            activity.onEmailSelected(userData.getEmail());
            // the code is sent to the address; the answer opens the code page (onSuccess, MB_LOGIN)
            LoginRequests.requestMbIdCode(activity, userData.getEmail(), "crossAppLogin", "crossAppLogin", activity);
        } else {
            activity.trackAction(MbIdAccountPickerActivity.PageAction.CANCEL.getActionStr());
            activity.resultIntent.setClass(activity, OnBoardingActivity.class);
            activity.startActivity(activity.resultIntent);
        }
        activity.finish();
    }
}
