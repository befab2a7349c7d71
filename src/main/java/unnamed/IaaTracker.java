package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports what happens to an in-app ad (loadIAA, showIAA, pressButton, ...) to the ACPS web view,
 * with the ad's attribution strings (SettingsProvider: iaa name, app from, app to, variant name).
 */
public final class IaaTracker {
    private IaaTracker() {
    }

    public static void trackEvent(Context context, String event, SettingsProvider tracking) {
        JSONObject extra = new JSONObject();
        if (tracking != null) {
            try {
                extra.putOpt("iaaName", tracking.first);
                extra.putOpt("appFrom", tracking.second);
                extra.putOpt("appTo", tracking.third);
                extra.putOpt("variantName", tracking.fourth);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Analytics.triggerEvent(event, extra);
    }
}
