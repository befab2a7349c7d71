package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The web page in-app ad (UrlSettings): a dialog with a header (the title, in the header's text
 * and background colours, and a close button) above a WebView that shows the ad's url. Links
 * opened in the page go to the caller's UrlLoadingClient.
 */
public final class IaaWebDialog extends AdLoader {
    public final UrlSettings config;

    public IaaWebDialog(UrlSettings config) {
        this.config = config;
    }

    @Override
    public void showDialog(Context context, LoadOptions loadOptions) {
        dismissDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(loadOptions == null || loadOptions.cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(parseColor(config.headerBgColor, Color.WHITE));
        TextView title = new TextView(context);
        title.setText(config.text);
        title.setTextColor(parseColor(config.headerTextColor, Color.BLACK));
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(parseColor(config.headerCloseBtnColor, Color.BLACK));
        close.setOnClickListener(v -> dismissDialog());
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WebView webView = new WebView(context);
        webView.setWebViewClient(new PageLoadWebViewClient(this, (Activity) context, loadOptions));
        webView.loadUrl(config.url);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        dialog.setContentView(root);
        this.dialog = dialog;
        dialog.show();
    }

    /** The colour written as "#RRGGBB" (or "#AARRGGBB"); the fallback when none or unreadable. */
    private static int parseColor(String color, int fallback) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * The web client of a page shown in this dialog: made with the presenting activity and the
     * caller's load options (FocusableWebViewClient, PageLoadWebViewClient extend it).
     */
    public class IaaWebViewClient extends WebViewClient {
        public final Activity activity;
        public final LoadOptions loadOptions;

        public IaaWebViewClient(Activity activity, LoadOptions loadOptions) {
            this.activity = activity;
            this.loadOptions = loadOptions;
        }

        /** A link opened in the page goes to the caller's link client (UrlLoadingClient.handleUrl). */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return loadOptions != null && loadOptions.listener != null && loadOptions.listener.handleUrl(activity, view, url);
        }
    }
}
