package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.CallbackManager;

/**
 * Shares a promo link. Without the Facebook share SDK the link goes to the system share sheet (or
 * Messenger's package); onShared runs once the sheet was opened, onError when nothing can take it.
 */
public class ShareHelper {
    public static void shareLink(Activity activity, CallbackManager callbackManager, String link, String hashtag,
                                 SimpleCallback onShared, SimpleCallback onError) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, hashtag == null || hashtag.isEmpty() ? link : link + " " + hashtag);
        start(activity, Intent.createChooser(intent, null), onShared, onError);
    }

    public static void shareLinkToMessenger(Activity activity, CallbackManager callbackManager, String link, SimpleCallback onShared) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                .setPackage(SdkUtils.MESSENGER_PACKAGE);
        start(activity, intent, onShared, null);
    }

    static void start(Activity activity, Intent intent, SimpleCallback onShared, SimpleCallback onError) {
        try {
            activity.startActivity(intent);
            if (onShared != null) onShared.run();
        } catch (ActivityNotFoundException e) {
            if (onError != null) onError.run();
        }
    }
}
