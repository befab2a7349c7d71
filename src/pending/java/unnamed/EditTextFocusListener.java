/*
 * On each focus change of a watched view, hides the keyboard via hideKeyboard on that view unless
 * one of the edit texts still holds focus; with an empty array it always hides it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public EditTextFocusListener(EditText[] editTextArr) {
        this.editTexts = editTextArr;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        for (EditText editText : this.editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        WindowInsetsHelper.hideKeyboard(view, true);
    }
}
