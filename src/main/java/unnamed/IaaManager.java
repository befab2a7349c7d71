package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * In-app ads (IAA) of the gift module: ads for other apps shown when the page resumes. This build
 * has no IAA campaigns, so a load finds none and the callback is not called; openApp opens an app by
 * its package.
 */
public class IaaManager {
    public interface Callback {
        void onResult(String gameId, String iaaId);
    }

    static boolean enabled;

    public static void init(Activity activity, boolean enable) {
        enabled = enable;
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void load(Activity activity, boolean force, String gameId, Callback callback) {
        Log.d("fennetia", "no in-app ad campaign");
    }

    public static void loadById(Activity activity, int iaaId, Callback callback) {
        Log.d("fennetia", "no in-app ad campaign " + iaaId);
    }

    public static void show(Activity activity, String gameId, boolean force) {
    }

    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
