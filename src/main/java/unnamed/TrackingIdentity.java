package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The user id that crash reports carry: after the shared uuid ("uniqueuuidv2") was copied into the
 * preferences, reports are tagged with it.
 */
public final class TrackingIdentity {
    private TrackingIdentity() {
    }

    /** Crash reports carry the uuid stored now. */
    public static void onUuidChanged(Context context) {
        FirebaseCrashlytics.getInstance().setUserId(PreferenceCache.getString(context, "uniqueuuidv2", ""));
    }
}
