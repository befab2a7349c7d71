/*
 * Wraps the Intent and Bundle getters that take a class argument, reading a PendingIntent extra
 * and a Uri list, and builds an empty resolve-info flag set for PackageManager queries.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public final class IntentBundleUtils {
    public static Object getPendingIntentExtra(Intent intent) {
        return intent.getParcelableExtra("pendingIntent", PendingIntent.class);
    }

    /**
     * Returns null when the bundle has no MEDIA_RESULT_URIS entry; every element is requested as a
     * Uri.
     */
    public static ArrayList getMediaResultUris(Bundle bundle) {
        return bundle.getParcelableArrayList("MEDIA_RESULT_URIS", Uri.class);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
