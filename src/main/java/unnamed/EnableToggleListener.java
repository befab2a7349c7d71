/*
 * Mirrors a checkable button onto a text view. Checked enables the view at full opacity with a
 * gray outlined background; unchecked disables it, fades it to half opacity and removes the
 * background.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

public final class EnableToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView targetView;

    public EnableToggleListener(TextView targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        if (isChecked) {
            targetView.setEnabled(true);
            targetView.setAlpha(1f);
            targetView.setBackgroundResource(R.drawable.bg_dialog_button_gray_stroke);
        } else {
            targetView.setEnabled(false);
            targetView.setAlpha(0.5f);
            // A resource id of 0 clears the background instead of naming a drawable.
            targetView.setBackgroundResource(0);
        }
    }
}
