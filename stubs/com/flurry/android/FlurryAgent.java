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
}
