/*
 * A WebChromeClient that handles requests from a page to open a new window. For each request it
 * creates a child WebView, adds it to the requesting view, and hands it back through the transport
 * message. Every URL the child then tries to load is shown in a simple web-view dialog instead, so
 * the child never loads pages itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DialogWebChromeClient extends WebChromeClient {
    public final Context context;

    public DialogWebChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView newWebView = new WebView(context);
        view.addView(newWebView);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
        // The page only receives the new window once the transport holds the child WebView and the
        // message has been sent.
        resultMsg.sendToTarget();

        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Dialog dialog = DialogFactory.createSimpleWebViewDialog(context, null, url, null, "ok", false, false);
                    // The context must be an Activity. Any other context causes a cast failure,
                    // which the catch block logs instead of showing the dialog.
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().logException(e);
                }
                // Returning true stops the child WebView from loading the URL, even when showing
                // the dialog failed.
                return true;
            }
        });

        return true;
    }
}
