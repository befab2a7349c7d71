/*
 * Holds the eight views of dialog_prompt_login_new: the root, the email input, a LinearLayout for
 * the list, three TextViews and two buttons. Nothing here inflates or looks views up; the
 * constructor stores what it is given, and getRoot hands back the root.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_prompt_login_new (missing own binding, written in the form of the
 * present ones; LoginPromptDialog binds it by hand and passes the views in this order).
 */
public final class PromptLoginNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final Button noButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button yesButton;

    /**
     * listLayout is the only LinearLayout, so the compiler catches it if it is misplaced. The
     * three TextViews share one type, and so do the two Buttons, so a swap among them compiles and
     * binds the wrong view.
     */
    public PromptLoginNewBinding(@NonNull ConstraintLayout root, @NonNull EditText emailInput, @NonNull LinearLayout listLayout,
            @NonNull TextView closeText, @NonNull TextView contentText, @NonNull Button noButton,
            @NonNull TextView titleText, @NonNull Button yesButton) {
        this.root = root;
        this.emailInput = emailInput;
        this.listLayout = listLayout;
        this.closeText = closeText;
        this.contentText = contentText;
        this.noButton = noButton;
        this.titleText = titleText;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
