// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which needs Google
// services and a network: reported exceptions and log lines are kept in memory and written to the
// log instead of being sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            recorded.add(throwable);
            Log.w("FirebaseCrashlytics", "recorded", throwable);
        }
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", String.valueOf(message));
    }

    /** The exceptions recorded since start, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
