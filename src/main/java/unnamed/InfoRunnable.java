package unnamed;

import com.synelix.commonlib.init.ACPSWebView;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Runnable whose behaviour depends on kind; the four untyped fields are cast differently in each
 * branch.
 */
public final class InfoRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        // Every kind treats the fields as web view, key, info JSON and cta string (kind 0, a media
        // load event, is dispatched by ExoPlayer itself).
        switch (this.kind) {
            default:
                ACPSWebView webView = (ACPSWebView) this.first;
                String key = (String) this.second;
                JSONObject info = (JSONObject) this.third;
                String cta = (String) this.fourth;
                int state = ACPSWebView.STATE_IDLE;
                // These checks throw before the script is built, so a null argument never reaches
                // loadUrl.
                Intrinsics.checkNotNullParameter(webView, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(info, "$info");
                Intrinsics.checkNotNullParameter(cta, "$cta");
                // info is inserted unquoted because its JSON text is already an object literal.
                // Any exception is printed and swallowed, so run never throws.
                try {
                    // quote() escapes the values so they stay JavaScript string literals
                    webView.loadUrl("javascript:didReactOnDialogActionByTrigger(" + JSONObject.quote(key) + ", " + info + ", " + JSONObject.quote(cta) + ")");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    public InfoRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
