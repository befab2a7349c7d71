/*
 * Keeps the yes button of SubscribeEmailFragment in step with the typed text: after every edit the
 * fragment's view model checks the text, and the button is enabled at full opacity or disabled at
 * half opacity.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class ButtonStateTextWatcher implements TextWatcher {

    public final SubscribeEmailFragment owner;

    public ButtonStateTextWatcher(SubscribeEmailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int n, int n1, int n2) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int n, int n1, int n2) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        SubscribeEmailFragment owner = this.owner;
        // The whole current text is checked, not just the changed span, so deleting characters can
        // disable the button again.
        boolean valid = owner.viewModel.isValidInput(s.toString());
        if (valid) {
            owner.binding.tvYesBtn.setAlpha(1.0f);
            owner.binding.tvYesBtn.setEnabled(true);
        }
        else {
            owner.binding.tvYesBtn.setAlpha(0.5f);
            owner.binding.tvYesBtn.setEnabled(false);
        }
    }
}
