/*
 * When the bottom-sheet dialog appears, finds its sheet container by the design_bottom_sheet id,
 * attaches a BottomSheetStateListener to the container's behavior, sets the peek height to the
 * anchor view's current height, and reports the sheet's state to the host's context if that
 * context is a MainPage.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lanmevia.mb32.MainPage;

public final class BottomSheetShowListener5 implements DialogInterface.OnShowListener{
    public final FilterOptionDialog dialogHost;
    public final View anchorView;

    public BottomSheetShowListener5(FilterOptionDialog dialogHost, View anchorView){
        this.dialogHost=dialogHost;
        this.anchorView=anchorView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface){
        com.google.android.material.bottomsheet.BottomSheetDialog view = (com.google.android.material.bottomsheet.BottomSheetDialog)dialogInterface;
        // The variable first holds the container's view id and is reused below for the peek
        // height.
        int peekHeight = R.id.design_bottom_sheet;
        FrameLayout layout = (FrameLayout)view.findViewById(peekHeight);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
        behavior.addBottomSheetCallback(new BottomSheetStateListener(behavior));

        // The anchor's laid-out height, which is 0 if the anchor has not been measured yet.
        peekHeight = anchorView.getHeight();
        behavior.setPeekHeight(peekHeight);

        Context hostContext = dialogHost.context;
        if (hostContext instanceof MainPage) {
            ((MainPage) hostContext).onBottomSheetShown(behavior.getState());
        }
    }

}
