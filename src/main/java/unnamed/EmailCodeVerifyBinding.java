package unnamed;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_onboarding_email_code_login_verification (missing own binding,
 * written in the form of the present ones; MBEmailVerifyActivity binds it by hand and passes the
 * views in this order, the root twice: as root and as clBackground). The "open mail" button is
 * the view that gives way to the progress while a code is checked; openMailButton, onboardingView
 * and statusView are further names for it (okButton), used by the error handler, the success
 * handlers and the code watcher, so those names hold the same view.
 */
public final class EmailCodeVerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ConstraintLayout clBackground;
    @NonNull
    public final TextView instructionContent;
    @NonNull
    public final TextView instructionTitle;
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
    @NonNull
    public final TextView okButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView userEmailText;
    @NonNull
    public final TextView verifyText;
    @NonNull
    public final TextView openMailButton;
    @NonNull
    public final TextView onboardingView;
    @NonNull
    public final TextView statusView;

    public EmailCodeVerifyBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelButton,
            @NonNull ConstraintLayout clBackground, @NonNull TextView instructionContent,
            @NonNull TextView instructionTitle, @NonNull EditText codeInput1, @NonNull EditText codeInput2,
            @NonNull EditText codeInput3, @NonNull EditText codeInput4, @NonNull EditText codeInput5,
            @NonNull EditText codeInput6, @NonNull TextView okButton, @NonNull ProgressBar progressBar,
            @NonNull TextView noticeText, @NonNull TextView userEmailText, @NonNull TextView verifyText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.clBackground = clBackground;
        this.instructionContent = instructionContent;
        this.instructionTitle = instructionTitle;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeInput5 = codeInput5;
        this.codeInput6 = codeInput6;
        this.okButton = okButton;
        this.progressBar = progressBar;
        this.noticeText = noticeText;
        this.userEmailText = userEmailText;
        this.verifyText = verifyText;
        this.openMailButton = okButton;
        this.onboardingView = okButton;
        this.statusView = okButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
