// Stand-in for Flurry Analytics (com.flurry.android:analytics): the app logs trace events through
// it; here the events go nowhere.
package com.flurry.android;

import java.util.Map;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
    }

    /** Flurry's session builder: the settings are kept by nobody here; build starts nothing. */
    public static final class Builder {
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public void build(android.content.Context context, String apiKey) {
        }
    }
}
