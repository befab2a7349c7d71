/*
 * Runs one of two deferred actions on an email verification screen, chosen by the type given at
 * construction. Type 0 logs a page view, shows the onboarding view when the changed onboarding UI
 * is on, and hides the progress bar. It then marks the extras as a log in and relaunches the
 * screen's own intent aimed at MainPage before finishing the screen. Any other type hands off to
 * AccountHelper.handleLogin. The static helper logs the call and then starts an activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.account.MBEmailVerifyActivity;

public final class EmailVerifyRunnable implements Runnable {
    public final int type;
    public final MBEmailVerifyActivity activity;

    public EmailVerifyRunnable(MBEmailVerifyActivity mBEmailVerifyActivity, int i) {
        this.type = i;
        this.activity = mBEmailVerifyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        MBEmailVerifyActivity mBEmailVerifyActivity = this.activity;
        switch (i) {
            case 0:
                int zero = MBEmailVerifyActivity.ZERO;
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                mBEmailVerifyActivity.logPageView("authLogin");
                // The binding is needed, and checked, only when the changed onboarding UI is on; a
                // null binding then throws instead of returning.
                if (mBEmailVerifyActivity.isChangeOnboardingUi) {
                    EmailCodeVerifyBinding binding = mBEmailVerifyActivity.emailCodeVerifyBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
                        throw null;
                    }
                    binding.onboardingView.setVisibility(0);
                }
                View view = mBEmailVerifyActivity.progressBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                // Extras are put back into the activity's own intent only if they exist, so the
                // reused intent carries isLogIn=true to MainPage.
                Bundle bundle = mBEmailVerifyActivity.intentExtras;
                if (bundle != null) {
                    bundle.putBoolean("isLogIn", true);
                    mBEmailVerifyActivity.getIntent().putExtras(bundle);
                }
                // Reuses the intent that started this screen: setFlags replaces its flags rather
                // than adding to them, and the target class is switched to MainPage.
                mBEmailVerifyActivity.getIntent().setFlags(335544320);
                mBEmailVerifyActivity.getIntent().setClass(mBEmailVerifyActivity, MainPage.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mBEmailVerifyActivity, mBEmailVerifyActivity.getIntent());
                // Finishing after the launch closes the verification screen.
                mBEmailVerifyActivity.finish();
                return;
            // Every type other than 0 takes this path.
            default:
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                AccountHelper.handleLogin(mBEmailVerifyActivity, "MBEmailVerifyActivity");
                return;
        }
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped quietly instead of being passed to startActivity; the log line
        // is written in both cases.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
