package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** A config status listener that does nothing (Analytics.init does not wait for the config). */
public final class NoopNetworkStatus implements ConfigStatusListener {

    @Override
    public void onConfigLoaded(JSONObject config) {
    }

    /**
     * Ends a sysinfo fetch (SysInfoResponseHandler): the uninstall-survey flag and the forced and
     * optional update versions (-1: none) are what the response asked for; nothing in this tree
     * reads them, so only done (which ends the service or job) is run.
     */
    public static void notifyResult(Context context, boolean uninstallSurvey, int forcedVersion, int optionalVersion, Runnable done) {
        if (done != null) {
            done.run();
        }
    }

    /** Keeps one podcast end-play ad setting of the sysinfo response (an object with ids and settingLastUpdateTime). */
    public static void storeSettings(Context context, String key, JSONObject settings) {
        PreferenceCache.putString(context, key, settings.toString());
    }
}
