/*
 * Click handler that updates the stored picker in a fixed order: it sets one control's enabled
 * state, toggles another, hands that control back to the picker, then makes one more call.
 */
package unnamed;

import android.view.View;

public final class ToggleButtonClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.g picker;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.google.android.material.datepicker.g picker = this.picker;
        picker.y.setEnabled(picker.p().P());
        picker.w.toggle();
        picker.u(picker.w);
        picker.t();
    }

    public ToggleButtonClickListener(com.google.android.material.datepicker.g picker) {
        this.picker = picker;
    }
}
