/*
 * A link span that first offers a clicked URL to a DeepLinkHandler for the main page, with tab
 * switching turned off. Only when handleDeepLink returns false does it open the URL through
 * MainPage.openUrl. Any exception on that path is recorded to Crashlytics instead of being thrown.
 */
package lanmevia.mb32.classes;

import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import lanmevia.mb32.MainPage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.DeepLinkHandler;

public class CustomURLSpan extends URLSpan {

    public final MainPage mainPage;

    public CustomURLSpan(String url, MainPage mainPage) {
        super(url);
        this.mainPage = mainPage;
    }

    @Override
    public final void onClick(@NonNull View view) {
        MainPage mainPage = this.mainPage;
        String rawUrl = getURL();
        Uri uri = Uri.parse(rawUrl);
        try {
            rawUrl = uri.toString();
            DeepLinkHandler deepLinkHandler = new DeepLinkHandler(mainPage);
            deepLinkHandler.shouldSetTab = false;
            if (!deepLinkHandler.handleDeepLink(rawUrl)) {
                mainPage.openUrl(rawUrl, false, false);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        uri.toString();
    }
}
