/*
 * Shows an account-picker error on screen. It posts a DispatchRunnable3, built with code 4, the
 * activity, the status text and the account key, to the activity's UI thread.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import lanmevia.mb32.model.Error;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;

public final class AccountPickerErrorListener implements AccountCallback {
    public final MbIdAccountPickerActivity activity;
    public final String accountKey;

    public AccountPickerErrorListener(MbIdAccountPickerActivity activity, String accountKey) {
        this.activity = activity;
        this.accountKey = accountKey;
    }

    @Override
    public final void onError(int status, @NonNull String statusText, @NonNull Error err) {
        this.activity.runOnUiThread(new DispatchRunnable3(4,
            activity, statusText, accountKey));
    }
}
