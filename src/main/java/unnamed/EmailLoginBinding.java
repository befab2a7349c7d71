package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_email_login (missing own binding, written in the form of the present
 * ones; EmailLoginActivity binds it by hand and passes the views in this order).
 */
public final class EmailLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ProgressBar progressBar;

    public EmailLoginBinding(@NonNull ConstraintLayout root, @NonNull Button continueButton,
            @NonNull EditText emailInput, @NonNull ImageView backButton, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.continueButton = continueButton;
        this.emailInput = emailInput;
        this.backButton = backButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
