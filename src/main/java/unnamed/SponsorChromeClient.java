package unnamed;

import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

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
        transport.setWebView(view);
        resultMsg.sendToTarget();
        return true;
    }
}
