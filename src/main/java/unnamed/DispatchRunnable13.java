package unnamed;

import android.content.Context;
import android.widget.Toast;

import lanmevia.mb32.account.AccountHelper;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * One runnable type for several deferred steps, chosen by kind (a merged dispatcher whose class
 * the first commit does not hold; written for the build from its callers):
 * <ul>
 * <li>20: the e-mail of the forced e-mail prompt (ForceEmsDialogFragment) was confirmed in the
 * "verified e-mail" dialog: the e-mail login starts with it and the prompt closes;</li>
 * <li>21: the profile picture upload of the edit-info page failed: the user is told.</li>
 * </ul>
 * Kind 18 (DialogDismissHandler, whose PromptDialog the first commit does not hold) has no action
 * that its caller shows, and does nothing.
 */
public final class DispatchRunnable13 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable13(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                ForceEmsDialogFragment emsDialog = (ForceEmsDialogFragment) target;
                String email = (String) argument;
                Context context = emsDialog.getActivity();
                if (context == null) {
                    return;
                }
                emsDialog.viewModel.email = email;
                AccountHelper.loginWithEmail(context, email, "randomPop");
                emsDialog.dismissAllowingStateLoss();
                return;
            }
            case 21: {
                Context context = (Context) argument;
                Toast.makeText(context, context.getString(R.string.update_profile_photo_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
        }
    }
}
