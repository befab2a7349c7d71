/*
 * Callback told, with the error, when a consent form fails to load.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoadListener {
    /**
     * Consent form load failed.
     */
    void onConsentFormLoadFailure(@RecentlyNonNull ConsentFormError error);
}
