package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The e-mail prompt's input watcher (missing own class, written from ForceEmsDialogFragment and
 * its twin ButtonStateTextWatcher on the subscription page): keeps the typed address in the view
 * model and enables the OK button only for a well-formed one.
 */
public final class EmailTextWatcher implements TextWatcher {

    public final ForceEmsDialogFragment owner;

    public EmailTextWatcher(ForceEmsDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.viewModel.email = s.toString();
        boolean valid = owner.viewModel.isValidInput(s.toString());
        owner.binding.okButton.setEnabled(valid);
        owner.binding.okButton.setAlpha(valid ? 1.0f : 0.5f);
    }
}
