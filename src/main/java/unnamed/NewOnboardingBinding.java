package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout_new_onboarding_exp (missing own binding, written in the form of the
 * present ones; NewOnboardingActivity binds it by hand and passes the views in this order).
 */
public final class NewOnboardingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvDescription1;
    @NonNull
    public final TextView tvDescription2;
    @NonNull
    public final TextView tvDescription3;
    @NonNull
    public final TextView tvMainCta;
    @NonNull
    public final TextView tvTitle;

    public NewOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription1, @NonNull TextView tvDescription2,
            @NonNull TextView tvDescription3, @NonNull TextView tvMainCta, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDescription1 = tvDescription1;
        this.tvDescription2 = tvDescription2;
        this.tvDescription3 = tvDescription3;
        this.tvMainCta = tvMainCta;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
