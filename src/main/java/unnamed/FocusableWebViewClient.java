/*
 * Web view client that shows the owner's dialog once, when the first page finishes loading in the
 * focusable web view. It passes the activity and options to the IaaWebViewClient constructor
 * through the owner instance, because that client is an inner class of IaaWebDialog. On each
 * finished load it checks that the activity is neither finishing nor destroyed, then consumes the
 * view's showDialogOnLoad flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.synelix.commonlib.iaa.html.FocusableWebView;

public final class FocusableWebViewClient extends IaaWebDialog.IaaWebViewClient {
    // A reference to the original activity and the outer class.
    public final FocusableWebView webView;
    public final Activity activity2;
    public final IaaWebDialog owner;
    public final AdLoader.LoadOptions listener;

    public FocusableWebViewClient(Activity activity, FocusableWebView webView, AdLoader.LoadOptions listener, IaaWebDialog owner) {
        owner.super(activity, listener);
        this.activity2 = activity;
        this.webView = webView;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Activity activity = this.activity2;
        boolean isActive;
        // A finishing or destroyed activity skips the whole step, so the flag stays set.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            isActive = true;
        } else {
            isActive = false;
        }

        if (isActive) {
            FocusableWebView bridge = this.webView;
            // Show the dialog only after the first finished page load
            if (bridge.showDialogOnLoad) {
                // The flag is cleared before showing, so later finished loads never show the
                // dialog again, even if show() throws.
                bridge.showDialogOnLoad = false;

                try {
                    AcpsWebHelper.UrlLoadingClient callback = this.listener.listener;
                    Dialog dialog = this.owner.dialog;
                    // The owner's dialog may be unset; nothing is shown then, and the flag stays
                    // cleared.
                    if (dialog != null) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
