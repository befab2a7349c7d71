package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The checkbox of a general dialog: the confirm button is enabled (full alpha) only while the box
 * is checked.
 */
public final class ConfirmEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final View confirmButton;

    public ConfirmEnableListener(View confirmButton) {
        this.confirmButton = confirmButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.confirmButton.setEnabled(isChecked);
        this.confirmButton.setAlpha(isChecked ? 1f : 0.5f);
    }
}
