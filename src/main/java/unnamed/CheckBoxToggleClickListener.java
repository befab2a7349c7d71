package unnamed;

import android.view.View;
import android.widget.CheckBox;

/** The label beside a dialog's checkbox: a tap on it toggles the checkbox. */
public final class CheckBoxToggleClickListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public CheckBoxToggleClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        this.checkBox.setChecked(!this.checkBox.isChecked());
    }
}
