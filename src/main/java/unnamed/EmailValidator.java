package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The email-login screens' view model; isValidEmail is the address check that every login entry
 * (onboarding, login prompt, email login, re-login) applies before it goes on.
 */
public class EmailValidator extends ViewModel {

    // The e-mail subscription page and dialog (screens2) share these through the activity's model.
    /** Where the subscription was opened from, sent with its events. */
    public String source = "";
    /** The address typed last. */
    public String email = "";
    /** An address the mail server refused; the page asks for another one. */
    public String unsupportedEmail = "";
    /** True once the address is subscribed. */
    public final MutableLiveData<Boolean> subscribed = new MutableLiveData<>(false);

    /** The subscribe button is enabled only for a well-formed address. */
    public boolean isValidInput(String input) {
        return isValidEmail(input);
    }

    /** A non-empty address of the form name@domain.tld. */
    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The e-mail domains the login does not take, as the warning under the input lists them. */
    public String unsupportedDomains = "";
    /** The cache keys of the vector pages whose rows are kept (VectorFragment saves those only). */
    public final java.util.Set<String> cachedKeys = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
    /** The kept rows: the JSON of each page's last reply, by cache key. */
    public final java.util.concurrent.ConcurrentHashMap<String, String> cachedItems = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Whether the login takes this address: well formed, and its domain is none of those listed in
     * unsupportedDomains (comma or space separated).
     */
    public boolean isSupported(String email) {
        if (!isValidEmail(email)) return false;
        String domain = email.substring(email.lastIndexOf('@') + 1).trim().toLowerCase(java.util.Locale.ROOT);
        for (String listed : unsupportedDomains.toLowerCase(java.util.Locale.ROOT).split("[,\\s]+")) {
            String d = listed.trim();
            if (d.startsWith("@")) d = d.substring(1);
            if (!d.isEmpty() && d.equals(domain)) return false;
        }
        return true;
    }
    /** Records a finished login of email by method (e.g. "authMerge", "crossAppLogin") from a screen; false for a malformed address. */
    public boolean recordLogin(String email, String method, String from) {
        if (!isValidEmail(email)) {
            return false;
        }
        this.email = email;
        this.source = method;
        return true;
    }
    /** Whether e-mail login is offered on the page (set before the page refreshes its login content). */
    public boolean enabled = false;
}
