package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * In-app ads (IAA) of the gift module: ads for other apps shown when the page resumes. A load asks
 * the IAA server for a campaign (AcpsWebHelper, by id when one is given); its answer fills the IAA
 * slot (AdSlots) and, when it holds an ad, calls the callback back; show shows the slot's ad, whose
 * links go through the app's link handling (AcpsWebHelper.UrlLoadingClient: store, market, Facebook).
 * openApp opens an app by its package.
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
        AcpsWebHelper.INSTANCE.requestInstallAppIds(activity, false, null, answer(activity, gameId, callback));
    }

    public static void loadById(Activity activity, int iaaId, Callback callback) {
        AcpsWebHelper.INSTANCE.requestInstallApps(activity, iaaId, answer(activity, null, callback));
    }

    public static void show(Activity activity, String gameId, boolean force) {
        AcpsWebHelper.INSTANCE.initAds(activity, new AcpsWebHelper.UrlLoadingClient(), true);
    }

    /** Hears the answer (AdSlots.handleIaa): an ad in it (its page event) calls back with the ad's id. */
    static AcpsWebHelper.UrlLoadingClient answer(Activity activity, String gameId, Callback callback) {
        return new AcpsWebHelper.UrlLoadingClient() {
            @Override
            public void onEvent(PageEvent event) {
                if (event != null) {
                    callback.onResult(gameId, AdSlots.lastIaaJson.optString(activity.getString(StringKeys.iaa_id)));
                }
            }
        };
    }

    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
