package unnamed;

import android.content.Context;

import lanmevia.mb32.model.EmailAuthorizationModel;

/**
 * One poll of the login e-mail's delivery status, posted with a delay; the answer is read by
 * EmailVerificationCallback, which posts the next poll while the mail is still on its way.
 */
public final class DelayedDispatchRunnable implements Runnable {
    public final Context context;
    public final String from;
    public final EmailAuthorizationModel authorization;
    public final VerificationListener listener;
    public final int kind;

    public DelayedDispatchRunnable(Context context, String from, EmailAuthorizationModel authorization, VerificationListener listener, int kind) {
        this.context = context;
        this.from = from;
        this.authorization = authorization;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MixerBoxApi.getIgnoringResult(MixerBoxApi.emailDeliveryStatusUrl(authorization),
                new EmailVerificationCallback(context, from, authorization, listener));
    }
}
