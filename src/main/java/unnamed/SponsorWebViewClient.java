/*
 * Serves the sponsor sheet's WebView. Plain web pages load inside the sheet, while any other
 * scheme is turned into an Intent and handed to whichever app handles it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web client of the sponsor sheet: hides the progress bar once the page has loaded, and opens
 * links that leave the web (market:, intent:, mailto: ...) in the app that handles them.
 */
public final class SponsorWebViewClient extends WebViewClient {
    public final String title;
    public final Context context;
    public final Dialog dialog;
    public final View progressBar;

    public SponsorWebViewClient(String title, Context context, Dialog dialog, View progressBar) {
        this.title = title;
        this.context = context;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Nothing here shows the bar again, so it stays hidden after the first page finishes.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView itself load web links and a null url.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent;
            if (url.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // The browsable category, together with the cleared component and selector below,
                // limits the parsed intent to apps that accept browser links rather than a
                // component named inside the URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            // The context need not be an Activity, and starting an activity from a non-Activity
            // context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This returns true even when starting the app failed, for example when no app handles the
        // scheme, so the WebView never tries to load a non-web URL as a page.
        return true;
    }
}
