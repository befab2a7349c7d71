package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.dialog_ad_loading (AdLoadingDialogFragment): its hint and countdown
 * texts and its close button. Written for the build from its one caller, in the form of the
 * generated bindings.
 */
public final class AdLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView adLoadingHint;

    @NonNull
    public final TextView adLoadingText;

    @NonNull
    public final ImageView imgClose;

    public AdLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLoadingHint,
                            @NonNull TextView adLoadingText, @NonNull ImageView imgClose) {
        this.rootView = rootView;
        this.adLoadingHint = adLoadingHint;
        this.adLoadingText = adLoadingText;
        this.imgClose = imgClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
