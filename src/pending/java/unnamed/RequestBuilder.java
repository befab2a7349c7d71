package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of the in-app ad request (AcpsWebHelper.requestInstallAppIds): the device and
 * app description (GeoCache.getDeviceInfo), the app ids to check that were saved on the first run,
 * whether the request is about installed apps, and the caller's extra fields.
 */
public final class RequestBuilder {
    private RequestBuilder() {
    }

    public static JSONObject build(Activity activity, JSONObject instData, boolean isInstallApp) throws JSONException {
        JSONObject body = new JSONObject(GeoCache.getDeviceInfo(activity));
        SharedPreferences pref = activity.getSharedPreferences(activity.getString(StringKeys.lib_shared_pref_name), 0);
        body.put("appIds", new JSONArray(pref.getString(activity.getString(StringKeys.iaa_app_ids), "[]")));
        body.put("isInstallApp", isInstallApp);
        if (instData != null) {
            for (Iterator<String> keys = instData.keys(); keys.hasNext(); ) {
                String key = keys.next();
                body.put(key, instData.get(key));
            }
        }
        return body;
    }
}
