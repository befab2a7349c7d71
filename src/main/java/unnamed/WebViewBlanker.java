/*
 * Clears the web view stored as a tag on the given view by loading about:blank into it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import mb32r.musica.gratis.music.player.free.download.R;

public final class WebViewBlanker implements Runnable {
    public final View view;

    public WebViewBlanker(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The tag must hold a WebView; any other value, or no tag, makes the call throw.
        View view = this.view;
        ((WebView) view.getTag(R.id.dialog_webview_item_id)).loadUrl("about:blank");
    }
}
