package unnamed;

import org.json.JSONObject;

/** Told when the ACPS client config (Analytics.init) was loaded. */
public interface ConfigStatusListener {
    void onConfigLoaded(JSONObject config);
}
