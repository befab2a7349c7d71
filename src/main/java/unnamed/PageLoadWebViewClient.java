/*
 * Web view client for an IaaWebDialog whose page-finished hook only checks its arguments for null.
 * Because it does not call super, the parent's page-finished handling does not run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.webkit.WebView;

public final class PageLoadWebViewClient extends IaaWebDialog.IaaWebViewClient {
    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    public PageLoadWebViewClient(IaaWebDialog dialog, Activity currentActivity, AdLoader.LoadOptions loadOptions) {
        // The qualified super call binds this client to the given enclosing dialog instance.
        dialog.super(currentActivity, loadOptions);
    }
}
