package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The response listener of the ACPS config request of Analytics.init (kind 5): the config's
 * country becomes the cached geo result (AcpsWebHelper.getCountryCode), its subscribe list the
 * packages that in-app ads skip (AdSlots), and the config counts as loaded; then the status
 * listener is told.
 */
public final class ActionAdapter implements JsonRequestHelper.Listener {
    public final int kind;
    public final Activity activity;
    public final ListenerWrapper listener;

    public ActionAdapter(int kind, Activity activity, ListenerWrapper listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        if (response == null) {
            return;
        }
        String country = response.optString("country", "");
        if (!country.isEmpty()) {
            GeoCache.cachedConfig = country;
        }
        JSONArray subscribe = response.optJSONArray("subscribeList");
        if (subscribe != null) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < subscribe.length(); i++) {
                list.add(subscribe.optString(i));
            }
            GeoCache.subscribeList = list;
        }
        GeoCache.configLoaded = true;
        if (listener != null) {
            listener.onConfigLoaded(response);
        }
    }
}
