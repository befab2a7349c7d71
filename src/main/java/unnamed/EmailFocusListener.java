package unnamed;

import android.view.View;

/**
 * Hides the keyboard when the e-mail prompt's input loses focus (missing own class, written from
 * ForceEmsDialogFragment and its hideKeyboard). The kind is the caller's case number; the prompt
 * uses 0.
 */
public final class EmailFocusListener implements View.OnFocusChangeListener {

    public final ForceEmsDialogFragment fragment;
    public final int kind;

    public EmailFocusListener(ForceEmsDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.hideKeyboard();
        }
    }
}
