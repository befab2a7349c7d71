package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_force_ems_full_page (missing own binding, written in the form of the
 * present ones; ForceEmsDialogFragment binds it by hand and passes the views in this order).
 */
public final class ForceEmsDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView subContentView;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button okButton;

    public ForceEmsDialogBinding(@NonNull ConstraintLayout root, @NonNull EditText emailInput, @NonNull TextView subContentView,
            @NonNull TextView closeView, @NonNull TextView contentView, @NonNull TextView titleView,
            @NonNull Button okButton) {
        this.root = root;
        this.emailInput = emailInput;
        this.subContentView = subContentView;
        this.closeView = closeView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
