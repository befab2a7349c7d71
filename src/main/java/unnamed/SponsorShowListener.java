package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Opens the sponsor web sheet fully when it is shown.
 */
public final class SponsorShowListener implements DialogInterface.OnShowListener {
    public final View root;
    public final Context context;

    public SponsorShowListener(View root, Context context) {
        this.root = root;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The sheet opens fully, so its whole content is visible without dragging it up.
        View parent = (View) this.root.getParent();
        if (parent != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            behavior.setPeekHeight(this.root.getHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
