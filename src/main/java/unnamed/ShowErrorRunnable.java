package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.account.EmailLoginActivity;

/**
 * Shows a failed e-mail login request on EmailLoginActivity (run on the UI thread): the progress
 * goes, the continue button takes input again and the error message is shown as a toast.
 */
public final class ShowErrorRunnable implements Runnable {
    /** The case number the R8-merged original was built with; this runnable has the one case. */
    public final int kind;
    public final EmailLoginActivity activity;
    public final String errorMessage;

    public ShowErrorRunnable(int kind, EmailLoginActivity activity, String errorMessage) {
        this.kind = kind;
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        EmailLoginBinding binding = activity.binding;
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.continueButton.setEnabled(true);
        }
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
