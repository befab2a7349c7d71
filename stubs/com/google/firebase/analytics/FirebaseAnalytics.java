// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the app logs events
// through it; here events are kept in memory (last ones first lost) and go nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** The events logged so far in this process (name, then parameters). */
    public final List<Object[]> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            if (events.size() >= 500) events.remove(0);
            events.add(new Object[]{name, params});
        }
    }
}
