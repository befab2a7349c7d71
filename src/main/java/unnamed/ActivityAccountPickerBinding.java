/*
 * A plain holder for views that are already found: the constructor stores each reference exactly
 * as given and does no lookup or check of its own. getRoot returns the first argument, which the
 * ViewBinding interface exposes as the page's root view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_account_picker (missing own binding, written in the form of the
 * present ones; AccountPickerActivity binds it by hand and passes the views in this order, the
 * root twice: as root and as parentLayout).
 */
public final class ActivityAccountPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout mbAccountContainer;
    @NonNull
    public final TextView mbAccountContinue;
    @NonNull
    public final TextView mbAccountEmail;
    @NonNull
    public final TextView mbAccountSkip;
    @NonNull
    public final TextView mbAccountUserName;
    @NonNull
    public final ImageView mbBrandingLogo;
    @NonNull
    public final TextView mbPickerTitle;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ProgressBar progress;

    public ActivityAccountPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mbAccountContainer,
            @NonNull TextView mbAccountContinue, @NonNull TextView mbAccountEmail, @NonNull TextView mbAccountSkip,
            @NonNull TextView mbAccountUserName, @NonNull ImageView mbBrandingLogo, @NonNull TextView mbPickerTitle,
            @NonNull ConstraintLayout parentLayout, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.mbAccountContainer = mbAccountContainer;
        this.mbAccountContinue = mbAccountContinue;
        this.mbAccountEmail = mbAccountEmail;
        this.mbAccountSkip = mbAccountSkip;
        this.mbAccountUserName = mbAccountUserName;
        this.mbBrandingLogo = mbBrandingLogo;
        this.mbPickerTitle = mbPickerTitle;
        this.parentLayout = parentLayout;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object that was passed as rootView and never a copy.
        return rootView;
    }
}
