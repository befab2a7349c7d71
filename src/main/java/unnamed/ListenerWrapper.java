package unnamed;

import org.json.JSONObject;

/**
 * Holds the config status listener of one config request (Analytics.init makes one per request)
 * and hands the loaded config on to it.
 */
public final class ListenerWrapper implements ConfigStatusListener {
    public final ConfigStatusListener listener;

    public ListenerWrapper(ConfigStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigLoaded(JSONObject config) {
        if (listener != null) {
            listener.onConfigLoaded(config);
        }
    }
}
