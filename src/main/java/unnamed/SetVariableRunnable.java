package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Hands one variable to the ACPS page's script (ACPSWebView.setVariable, run on the UI thread):
 * setVariable(key, value, extra), the key quoted, the value and the extra inlined as their JSON
 * text, as the page's other calls (countByTrigger, didPerformActionByTrigger) are made. Failures
 * are only printed.
 */
public final class SetVariableRunnable implements Runnable {
    public final Object value;
    public final WebView webView;
    public final String key;
    public final String extraJson;
    /** The case number the R8-merged original was built with; this runnable has the one case. */
    public final int kind;

    public SetVariableRunnable(Object value, WebView webView, String key, String extraJson, int kind) {
        this.value = value;
        this.webView = webView;
        this.key = key;
        this.extraJson = extraJson;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            webView.loadUrl("javascript:setVariable(" + JSONObject.quote(key) + ", " + value + ", " + extraJson + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
