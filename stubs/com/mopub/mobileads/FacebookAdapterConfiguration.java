// Stand-in for MoPub's Audience Network adapter configuration (com.mopub.mobileads, shipped with
// MoPub's mediation adapters): keeps the parameters the app's adapters cache.
package com.mopub.mobileads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FacebookAdapterConfiguration {
    private final Map<String, String> cachedParameters = new HashMap<>();

    public void setCachedInitializationParameters(Context context, Map<String, String> parameters) {
        if (parameters != null) {
            cachedParameters.putAll(parameters);
        }
    }

    public Map<String, String> getCachedInitializationParameters(Context context) {
        return new HashMap<>(cachedParameters);
    }
}
