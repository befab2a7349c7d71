package unnamed;

import org.json.JSONObject;

/** A config status listener that does nothing (Analytics.init does not wait for the config). */
public final class NoopNetworkStatus implements ConfigStatusListener {

    @Override
    public void onConfigLoaded(JSONObject config) {
    }
}
