/*
 * Shows the ad-loading screen as a full-screen dialog with a transparent window background that
 * neither the back key nor an outside tap can cancel. onCreateView inflates the layout and fills
 * binding. onViewCreated then reads binding, so binding must be set before onViewCreated runs.
 * onViewCreated hides the hint and the text and routes taps on the close image to a shared click
 * dispatcher, while onStart stretches the window to the screen.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

public final class AdLoadingDialogFragment extends DialogFragment {
    /**
     * Holds the same value as View.VISIBLE.
     */
    public static final int VISIBLE = 0;
    /**
     * Stays null until onCreateView finds every required child view; onViewCreated throws if it is
     * still null.
     */
    public AdLoadingBinding binding;

    @Override // androidx.fragment.app.DialogFragment
    public final void dismiss() {
        // Does nothing when the dialog is not associated with a fragment manager.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background leaves only the layout's own drawing visible.
                window.setBackgroundDrawableResource(R.color.transparent);
            }
            // With both calls neither an outside tap nor the back key closes the dialog, so it
            // closes only through code.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        View inflate = layoutInflater.inflate(R.layout.dialog_ad_loading, viewGroup, false);
        // missingId is updated just before each lookup, so the exception below names the first
        // child that was not found.
        int missingId = R.id.ad_loading_hint;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ad_loading_hint);
        if (textView != null) {
            missingId = R.id.ad_loading_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ad_loading_text);
            if (textView2 != null) {
                missingId = R.id.img_close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_close);
                if (imageView != null) {
                    // The progress bar must exist but is not kept in the binding.
                    if (((ProgressBar) ViewBindings.findChildViewById(inflate, app.draritra.R.id.progress_bar)) != null) {
                        this.binding = new AdLoadingBinding((ConstraintLayout) inflate, textView, textView2, imageView);
                        return inflate;
                    }
                    missingId = app.draritra.R.id.progress_bar;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AdLoadingBinding adLoadingBinding = this.binding;
        if (adLoadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView adLoadingHint = adLoadingBinding.adLoadingHint;
        Intrinsics.checkNotNullExpressionValue(adLoadingHint, "mBinding.adLoadingHint");
        // 8 is View.GONE, so the hint and the text take no space in the layout.
        adLoadingHint.setVisibility(8);
        AdLoadingBinding adLoadingBinding2 = this.binding;
        if (adLoadingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView adLoadingText = adLoadingBinding2.adLoadingText;
        Intrinsics.checkNotNullExpressionValue(adLoadingText, "mBinding.adLoadingText");
        adLoadingText.setVisibility(8);
        AdLoadingBinding adLoadingBinding3 = this.binding;
        if (adLoadingBinding3 != null) {
            // Close taps go to the shared click dispatcher, which gets this fragment and the
            // selector 16.
            adLoadingBinding3.imgClose.setOnClickListener(new ClickDispatcher4(this, 16));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
