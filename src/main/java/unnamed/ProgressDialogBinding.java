/*
 * Holds the views of a progress dialog layout: two buttons, a progress bar, message and title
 * texts, and the root ConstraintLayout returned by getRoot.
 */
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    /**
     * Argument order matters: button is the cancel button, button2 the confirm button, textView
     * the message and textView2 the title. Swapping them would wire the wrong views.
     */
    public ProgressDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.cancelButton = button;
        this.confirmButton = button2;
        this.progressBar = progressBar;
        this.messageView = textView;
        this.titleView = textView2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
