package unnamed;

import android.app.Activity;
import android.webkit.WebView;

public final class PageLoadWebViewClient extends IaaWebDialog.IaaWebViewClient {
    @Override
    public final void onPageFinished(WebView view, String url) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        KotlinIntrinsics.checkNotNullParameter(url, "url");
    }

    public PageLoadWebViewClient(IaaWebDialog dialog, Activity currentActivity, AdLoader.LoadOptions loadOptions) {
        // The qualified super call binds this inner client to the given dialog.
        dialog.super(currentActivity, loadOptions);
    }
}
