/*
 * Holds the eight views of dialog_prompt_login_cross_reference: the root, the email input, five
 * TextViews and the two buttons. It has no inflate of its own, so whoever builds it looks the
 * views up and hands them to the constructor, which only stores them.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_prompt_login_cross_reference (missing own binding, written in the form
 * of the present ones; LoginPromptDialog binds it by hand and passes the views in this order).
 */
public final class PromptLoginCrossReferenceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView notSupportText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView emailTitleText;
    @NonNull
    public final Button noButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button yesButton;

    /**
     * The arguments do not follow view type: TextViews and Buttons alternate. Swapping two
     * TextViews, or the two Buttons, still compiles, so the argument order has to be checked
     * against the field each view is meant for.
     */
    public PromptLoginCrossReferenceBinding(@NonNull ConstraintLayout root, @NonNull EditText emailInput,
            @NonNull TextView notSupportText, @NonNull TextView contentText, @NonNull TextView emailTitleText,
            @NonNull Button noButton, @NonNull TextView titleText, @NonNull Button yesButton) {
        this.root = root;
        this.emailInput = emailInput;
        this.notSupportText = notSupportText;
        this.contentText = contentText;
        this.emailTitleText = emailTitleText;
        this.noButton = noButton;
        this.titleText = titleText;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root the constructor was given, unchanged.
        return root;
    }
}
