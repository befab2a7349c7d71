package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import lanmevia.mb32.account.EmailLoginActivity;

/**
 * Lets EmailLoginActivity's continue button take input only while the typed address (trimmed) is
 * a well-formed e-mail address. (The first commit's name, EmailTextWatcher, is the watcher of the
 * force-EMS dialog's field.)
 */
public final class EmailLoginTextWatcher implements TextWatcher {
    public final EmailLoginActivity activity;

    public EmailLoginTextWatcher(EmailLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EmailLoginBinding binding = activity.binding;
        if (binding != null) {
            binding.continueButton.setEnabled(EmailValidator.isValidEmail(s.toString().trim()));
        }
    }
}
