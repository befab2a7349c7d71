package unnamed;

import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The chrome client of the sponsor sheet. The sheet's WebView allows multiple windows: a page that
 * opens a new window gets it loaded in the same WebView.
 */
public final class SponsorChromeClient extends WebChromeClient {
    public final Context context;

    public SponsorChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        WebView popup = new WebView(context);
        popup.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView popupView, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        transport.setWebView(popup);
        resultMsg.sendToTarget();
        return true;
    }
}
