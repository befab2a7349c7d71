package unnamed;

import android.content.DialogInterface;
import android.webkit.CookieManager;

/** Runs when the sponsor sheet closes: writes the session cookies the page set to storage. */
public final class SponsorDismissListener implements DialogInterface.OnDismissListener {
    public SponsorDismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        CookieManager.getInstance().flush();
    }
}
