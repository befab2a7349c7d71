/*
 * Callback interface, called with non-null callbacks once a consent form has loaded successfully.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoadListener2 {
    void onConsentFormLoadSuccess(@RecentlyNonNull Callbacks callbacks);
}
