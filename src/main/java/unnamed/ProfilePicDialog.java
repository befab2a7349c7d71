/*
 * Builds a Dialog in the ProfileDialog style that loads the image at the given URL into the
 * portrait view and hides the landscape view. The whole content view gets a
 * DismissDialogClickListener that holds this object. The dialog is created but not shown here;
 * callers reach it through the public dialog field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ProfilePicDialog {
    public Dialog dialog;

    public ProfilePicDialog(Context ctx, String str) {
        this.dialog = new Dialog(ctx, R.style.ProfileDialog);
        View inflated = LayoutInflater.from(ctx).inflate(R.layout.dialog_profile_pic, null);
        ImageView ivProfilePortrait = (ImageView) inflated.findViewById(R.id.iv_profile_portrait);
        ImageView ivProfileLandscape = (ImageView) inflated.findViewById(R.id.iv_profile_landscape);
        int v = MixerBoxUtils.getScreenWidth(ctx);
        // Half the screen width less 40 dp goes to the image loader; for a width of 1080 px at
        // density 3 this is 540 - 120 = 420.
        int i = v / 2;
        ivProfilePortrait.setVisibility(0);
        // 8 is View.GONE, so only the portrait view takes space in the layout.
        ivProfileLandscape.setVisibility(8);
        ImageLoader.loadUrlRounded(ctx, str, ivProfilePortrait, i - MixerBoxUtils.dpToPx(ctx, 40), 0, 0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
        this.dialog.setContentView(inflated);
        inflated.setOnClickListener(new DismissDialogClickListener(this));
    }
}
