package unnamed;

import lanmevia.mb32.account.MBEmailVerifyActivity;

/**
 * The two buttons of the verification screen's expired-code dialog (EmailVerifyErrorHandler):
 * kind 0 edits the address (back to the previous screen), kind 1 asks for a new code the way the
 * screen's own resend button does. Both log the choice first.
 */
public final class EmailVerifyListener implements Runnable {
    public final MBEmailVerifyActivity activity;
    public final int kind;

    public EmailVerifyListener(MBEmailVerifyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MBEmailVerifyActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                MBEmailVerifyActivity.logVerificationCodeExpired(activity, "editEmail");
                activity.onBackPressed();
                return;
            default:
                MBEmailVerifyActivity.logVerificationCodeExpired(activity, "resend");
                EmailVerifyBinding binding = activity.emailVerifyBinding;
                // Only the older layout has a resend button; its listener sends the new code and
                // restarts the cooldown.
                if (binding != null) {
                    new RunnableClickListener(2, activity, binding).onClick(binding.resendButton);
                }
                return;
        }
    }
}
