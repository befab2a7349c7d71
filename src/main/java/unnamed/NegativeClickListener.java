/*
 * Handles the negative button of a dialog by reporting the choice to the web layer and then
 * handling the negative scheme URL. The key and info passed at construction identify which web
 * request the answer belongs to.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import org.json.JSONObject;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final String key;
    public final JSONObject info;
    public final Activity activity;
    public final String negativeScheme;

    public NegativeClickListener(String key, JSONObject info, Activity activity, String negativeScheme) {
        this.key = key;
        this.info = info;
        this.activity = activity;
        this.negativeScheme = negativeScheme;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String key = this.key;
        // Each captured field is checked for null before use, so a null passed to the constructor
        // fails here at click time with a message that names the field.
        Intrinsics.checkNotNullParameter(key, "$key");
        JSONObject info = this.info;
        Intrinsics.checkNotNullParameter(info, "$info");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String negativeScheme = this.negativeScheme;
        Intrinsics.checkNotNullParameter(negativeScheme, "$negativeScheme");
        // The web view is told "negative" before the URL is handled, so it gets the answer even if
        // handling the scheme fails.
        AcpsWebHelper.notifyWebViewWithData(key, "negative", info);
        try {
            AcpsWebHelper.UrlLoadingClient client = AcpsWebHelper.INSTANCE.getWebViewClient();
            // Falls back to a fresh client when the helper has none set, so the scheme is still
            // handled.
            if (client == null) {
                client = new AcpsWebHelper.UrlLoadingClient();
            }
            client.handleUrl(activity, null, negativeScheme);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
