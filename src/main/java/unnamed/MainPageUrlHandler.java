/*
 * Routes URL loads from a web view. If the host fragment's activity is a MainPage and its
 * DeepLinkHandler accepts the URL, ad loaders are released and true is returned. Otherwise,
 * including when the activity is null, the parent client handles the URL.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;

public final class MainPageUrlHandler extends AcpsWebHelper.UrlLoadingClient {
  public final MailboxFragment host;

  public MainPageUrlHandler(MailboxFragment frag) {
    host = frag;
  }

  @Override
  public final boolean handleUrl(Activity activity, WebView webView, String url) {
    FragmentActivity hostActivity = host.getActivity();
    if (hostActivity instanceof MainPage && new DeepLinkHandler((MainPage) hostActivity).handleDeepLink(url)) {
      AcpsWebHelper.releaseAdLoaders();
      return true;
    } else {
      return super.handleUrl(activity, webView, url);
    }
  }
}
