package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import lanmevia.mb32.MainPage;

/**
 * The link client of the ACPS web view (Analytics.init): a link that the main page takes as a
 * deep link opens there, other links load as AcpsWebHelper.UrlLoadingClient does.
 */
public final class AcpsWebViewClient extends AcpsWebHelper.UrlLoadingClient {
    public final Activity activity;

    public AcpsWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleUrl(Activity presentingActivity, WebView webView, String url) {
        // Ad loaders are released only when the deep link was taken.
        if (activity instanceof MainPage && url != null && new DeepLinkHandler((MainPage) activity).handleDeepLink(url)) {
            AcpsWebHelper.INSTANCE.releaseAdLoaders();
            return true;
        }
        return super.handleUrl(presentingActivity, webView, url);
    }
}
