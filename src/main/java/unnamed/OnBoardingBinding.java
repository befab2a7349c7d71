/*
 * Finds 22 child views of the onboarding layout by id and keeps them, with the root, in typed
 * final fields for the activity to use. inflate creates the layout and hands it to bind. bind
 * looks up each id from a fixed array in order and then casts the found views by their position
 * into the constructor. The order of the ids array, the casts and the constructor parameters must
 * match one to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Holds the views of activity_on_boarding (missing own binding, written in the form of the present
 * ones). inflate either returns all views or throws, naming the first required view that is
 * missing.
 */
public final class OnBoardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView helpButton;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout dividerLayout;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final TextView accountPickerText;
    @NonNull
    public final ImageView accountPickerIcon;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView alreadyHaveAccountText;
    @NonNull
    public final ImageView caretIcon;
    @NonNull
    public final TextView alreadyHaveAccountArea;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final FrameLayout focusedLayout;

    /**
     * Takes the views in the same order as the ids in bind. The fields are final, so a binding
     * always refers to one inflated layout.
     */
    public OnBoardingBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton, @NonNull ImageView helpButton,
            @NonNull TextView skipButton, @NonNull ImageView logoImage, @NonNull TextView titleText,
            @NonNull TextView contentText, @NonNull EditText emailInput, @NonNull TextView errorText,
            @NonNull TextView continueButton, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout dividerLayout,
            @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull TextView accountPickerText,
            @NonNull ImageView accountPickerIcon, @NonNull TextView hint, @NonNull TextView alreadyHaveAccountText,
            @NonNull ImageView caretIcon, @NonNull TextView alreadyHaveAccountArea, @NonNull TextView loginText,
            @NonNull TextView footerText, @NonNull FrameLayout focusedLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.skipButton = skipButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.continueButton = continueButton;
        this.progressBar = progressBar;
        this.dividerLayout = dividerLayout;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.accountPickerText = accountPickerText;
        this.accountPickerIcon = accountPickerIcon;
        this.hint = hint;
        this.alreadyHaveAccountText = alreadyHaveAccountText;
        this.caretIcon = caretIcon;
        this.alreadyHaveAccountArea = alreadyHaveAccountArea;
        this.loginText = loginText;
        this.footerText = footerText;
        this.focusedLayout = focusedLayout;
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and is added by hand afterwards, so the binding's
        // root is the layout itself and not the parent. The parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OnBoardingBinding bind(@NonNull View view) {
        // Index i here becomes views[i] below. For example, index 6 is et_email, which is cast to
        // EditText and passed as emailInput. Adding or moving an id means changing the casts and
        // the constructor arguments as well.
        int[] ids = {R.id.iv_back, R.id.iv_help, R.id.tv_skip, R.id.iv_logo, R.id.tv_title, R.id.tv_content,
                R.id.et_email, R.id.tv_email_warning, R.id.bt_yes, R.id.progress, R.id.cl_divide_layout,
                R.id.divider_left, R.id.divider_right, R.id.tv_pick_account, R.id.iv_pick_account, R.id.hint,
                R.id.tv_already_have_account, R.id.iv_arrow, R.id.tv_already_have_account_bottom, R.id.tv_login,
                R.id.tv_footer, R.id.fl_email_auto_complete_bottom_sheet};
        // One slot for each id, filled in id order.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.a(ids[i], view);
            if (views[i] == null) {
                // The name comes from the root's resources, so the message shows the id's resource
                // name instead of a bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself is cast to ConstraintLayout, so bind must be given the layout's root
        // view. dividerLeft and dividerRight stay plain Views and need no cast.
        return new OnBoardingBinding((ConstraintLayout) view, (ImageView) views[0], (ImageView) views[1], (TextView) views[2],
                (ImageView) views[3], (TextView) views[4], (TextView) views[5], (EditText) views[6], (TextView) views[7],
                (TextView) views[8], (ProgressBar) views[9], (ConstraintLayout) views[10], views[11], views[12],
                (TextView) views[13], (ImageView) views[14], (TextView) views[15], (TextView) views[16],
                (ImageView) views[17], (TextView) views[18], (TextView) views[19], (TextView) views[20],
                (FrameLayout) views[21]);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same view that bind was given, whether inflate created it or the caller passed it.
        return rootLayout;
    }
}
