/*
 * Handles the dialog's neutral button. It first tells the web layer which key was answered,
 * passing "neutral" and the info object. It then sends neutralScheme through the shared
 * URL-loading client as if the web view had requested that URL.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import org.json.JSONObject;

public final class NeutralClickListener implements DialogInterface.OnClickListener {
    public final String key;
    public final JSONObject info;
    public final Activity activity;
    public final String neutralScheme;

    public NeutralClickListener(String key, JSONObject info, Activity activity, String neutralScheme) {
        this.key = key;
        this.info = info;
        this.activity = activity;
        this.neutralScheme = neutralScheme;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each captured value is checked before anything is sent, so a listener built with a null
        // argument throws on click without notifying the web view.
        Intrinsics.checkNotNullParameter(key, "$key");
        JSONObject info = this.info;
        Intrinsics.checkNotNullParameter(info, "$info");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String neutralScheme = this.neutralScheme;
        Intrinsics.checkNotNullParameter(neutralScheme, "$neutralScheme");
        AcpsWebHelper.notifyWebViewWithData(key, "neutral", info);
        try {
            // Uses a fresh UrlLoadingClient when none is registered; if no activity can handle the
            // scheme, the error is only printed, since the web view was already notified.
            AcpsWebHelper.UrlLoadingClient urlLoadingClient = AcpsWebHelper.INSTANCE.getWebViewClient();
            if (urlLoadingClient == null) urlLoadingClient = new AcpsWebHelper.UrlLoadingClient();
            urlLoadingClient.handleUrl(activity, null, neutralScheme);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
