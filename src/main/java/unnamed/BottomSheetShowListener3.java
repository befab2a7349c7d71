/*
 * When the song-selection dialog is shown, finds the bottom sheet behavior of the view holding the
 * owner's root view, stores it on the owner, and sets its peek height and state each time.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener3 implements DialogInterface.OnShowListener
{
    public final SelectSongDialog2 owner;

    public BottomSheetShowListener3(SelectSongDialog2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog)
    {
        // rootView's parent must carry a BottomSheetBehavior in CoordinatorLayout params, or
        // BottomSheetBehavior.from throws.
        owner.sheetBehavior = BottomSheetBehavior.from((View) owner.rootView.getParent());
        owner.sheetBehavior.setPeekHeight(-1);
        owner.sheetBehavior.setState(3);
    }
}
