/*
 * Runs a close-time action picked by an integer mode when a dialog is dismissed. The listener
 * holds the host activity and casts it to the type its mode expects.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class DismissAction implements DialogInterface.OnDismissListener {

    public final int mode;
    public final AppCompatActivity activity;

    public DismissAction(AppCompatActivity appCompatActivity, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;

    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Mode 0 expects an MBEmailVerifyActivity, and any other mode expects an
        // OnBoardingActivity. A host of the wrong type throws ClassCastException here.
        switch (this.mode) {
            case 0: 
            {
                MBEmailVerifyActivity emailVerifyActivity = (MBEmailVerifyActivity)this.activity;
                // The shared ActivityHelper is created lazily on first use, so it exists before
                // the dismissal is reported.
                if (ActivityHelper.instance == null) {
                    ActivityHelper.instance = new ActivityHelper();
                }
                ActivityHelper.onDialogDismissed(emailVerifyActivity);
                break;
            }
            default: 
            {
                ((OnBoardingActivity)this.activity).hideKeyboard();
            }
        }
    }
}
