/*
 * Holds one reference to each view of the e-mail verification layout, so the screen reaches its
 * inputs and buttons through fields instead of repeated lookups; the constructor stores its
 * sixteen arguments unchanged and getRoot hands back the top container.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of mb_email_verify (missing own binding, written in the form of the present
 * ones; MBEmailVerifyActivity binds it by hand and passes the views in this order, the root twice:
 * as root and as clBackground).
 */
public final class EmailVerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clBackground;
    @NonNull
    public final TextView openEmailButton;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView backButton;
    /**
     * The six code inputs take one digit each, in order, matching codeDigit1 to codeDigit6 of
     * EmailCodeViewModel.
     */
    @NonNull
    public final EditText codeInput1;
    @NonNull
    public final EditText codeInput2;
    @NonNull
    public final EditText codeInput3;
    @NonNull
    public final EditText codeInput4;
    @NonNull
    public final EditText codeInput5;
    @NonNull
    public final EditText codeInput6;
    /**
     * EmailVerifyListener clicks this view through RunnableClickListener kind 2 to ask for a new
     * code, so it must stay the resend control.
     */
    @NonNull
    public final TextView resendButton;
    @NonNull
    public final TextView sendToText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Arguments are positional and many share a type (six EditTexts, six TextViews, two
     * ConstraintLayouts), so a swapped pair still compiles but wires the wrong view; keep the
     * caller's order in step with this signature.
     */
    public EmailVerifyBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clBackground,
            @NonNull TextView openEmailButton, @NonNull TextView emailText, @NonNull TextView hintText,
            @NonNull ImageView backButton, @NonNull EditText codeInput1, @NonNull EditText codeInput2,
            @NonNull EditText codeInput3, @NonNull EditText codeInput4, @NonNull EditText codeInput5,
            @NonNull EditText codeInput6, @NonNull TextView resendButton, @NonNull TextView sendToText,
            @NonNull TextView titleText, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.clBackground = clBackground;
        this.openEmailButton = openEmailButton;
        this.emailText = emailText;
        this.hintText = hintText;
        this.backButton = backButton;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeInput5 = codeInput5;
        this.codeInput6 = codeInput6;
        this.resendButton = resendButton;
        this.sendToText = sendToText;
        this.titleText = titleText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
