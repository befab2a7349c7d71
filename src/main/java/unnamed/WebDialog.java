/*
 * Builds a plain Dialog whose whole content is a new WebView that starts loading the given url;
 * create is a static factory for it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

/** A dialog showing one web page (disclaimers, rules, terms). */
public class WebDialog extends Dialog {
    public WebDialog(Context context, String url) {
        super(context);
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        setContentView(webView);
    }

    public static WebDialog create(Context context, String url) {
        return new WebDialog(context, url);
    }
}
