package unnamed;

import android.content.Context;

/**
 * "Cancel" in the e-mail verified dialog: the old account is not to be synced into the new one,
 * then the completion runs as on "OK".
 */
public final class EmailVerifiedCancelAction implements Runnable {
    public final Context context;
    public final Runnable completion;

    public EmailVerifiedCancelAction(Context context, Runnable completion) {
        this.context = context;
        this.completion = completion;
    }

    @Override
    public final void run() {
        PreferenceCache.putBoolean(context, "shouldsynctonewaccount", false);
        completion.run();
    }
}
