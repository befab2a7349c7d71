/*
 * A countdown timer that drives the resend button on the email verification screen. Each tick
 * rewrites the button label with the whole seconds left. When it finishes, it re-enables the
 * button, puts back the resend label and turns the text blue. Every callback reads the activity's
 * binding afresh, so the binding must be assigned before the timer starts; a null binding throws
 * from the uninitialized-property check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;

import java.util.Arrays;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.account.MBEmailVerifyActivity;

public final class EmailVerifyTimer extends CountDownTimer {
    /**
     * The screen whose binding is read on every callback; it is held for the timer's whole
     * lifetime.
     */
    public final MBEmailVerifyActivity activity;

    public EmailVerifyTimer(MBEmailVerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        EmailVerifyBinding emailVerifyBinding = activity.emailVerifyBinding;
        if (emailVerifyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailVerifyBinding");
            throw null;
        }
        // Turning the button back on comes first, so the user can request a new code even if a
        // later step throws.
        emailVerifyBinding.resendButton.setEnabled(true);

        EmailVerifyBinding emailVerifyBinding2 = activity.emailVerifyBinding;
        if (emailVerifyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailVerifyBinding");
            throw null;
        }
        emailVerifyBinding2.resendButton.setText(activity.getResources().getString(R.string.email_verification_code_resend_button));

        EmailVerifyBinding emailVerifyBinding3 = activity.emailVerifyBinding;
        if (emailVerifyBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailVerifyBinding");
            throw null;
        }
        emailVerifyBinding3.resendButton.setTextColor(activity.getResources().getColor(R.color.blue));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        EmailVerifyBinding emailVerifyBinding = activity.emailVerifyBinding;
        if (emailVerifyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailVerifyBinding");
            throw null;
        }
        String string = activity.getResources().getString(R.string.email_verification_code_resend_countdown);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…on_code_resend_countdown)");
        // Seconds come from integer division, which truncates: 4,999 ms left shows 4, and 999 ms
        // shows 0.
        String str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf((int) (millisUntilFinished / 1000))}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        emailVerifyBinding.resendButton.setText(str);
    }
}
