package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.ViewModel;

/**
 * The email-login screens' view model; isValidEmail is the address check that every login entry
 * (onboarding, login prompt, email login, re-login) applies before it goes on.
 */
public class EmailValidator extends ViewModel {

    /** A non-empty address of the form name@domain.tld. */
    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
