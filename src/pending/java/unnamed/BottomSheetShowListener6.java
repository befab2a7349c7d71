/*
 * When the bottom-sheet dialog is shown, it attaches a state callback and sets the behavior from
 * the content view's current height. It then caps the list view (id lv) at 40% of the screen
 * height. The final list height is reported to MainPage or WindowMusicService so each can size
 * itself. It runs on show because heights are only meaningful once the views are laid out.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class BottomSheetShowListener6 implements DialogInterface.OnShowListener {
    public final View view;
    public final Context context;

    public BottomSheetShowListener6(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material frame that wraps the dialog content;
        // BottomSheetBehavior is attached to it.
        BottomSheetBehavior from = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        from.D(new BottomSheetStateCallback(from));
        View view = this.view;
        from.F(view.getHeight());
        Context context = this.context;
        // The list is limited to 40% of the screen height
        int screenHeight = (int) (MixerBoxUtils.getScreenHeight(context) * 0.4d);
        int height = view.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lv).getHeight();
        // Example: on a 2000-pixel screen the cap is 800. A 1200-pixel list is shrunk to 800 and
        // 800 is reported, while a 500-pixel list is left alone and 500 is reported.
        if (height > screenHeight) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lv).getLayoutParams();
            layoutParams.height = screenHeight;
            view.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.lv).setLayoutParams(layoutParams);
            i = screenHeight;
        } else {
            i = height;
        }
        // Any other context type gets no height report.
        if (context instanceof MainPage) {
            ((MainPage) context).setListHeight(i);
        } else if (context instanceof WindowMusicService) {
            ((WindowMusicService) context).clampShrinkY(i);
        }
    }
}
