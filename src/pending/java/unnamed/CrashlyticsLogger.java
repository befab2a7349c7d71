/*
 * Handles Crashlytics log events by checking whether the FirebaseCrashlytics tag is loggable at
 * level 3, Log.DEBUG.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

public final class CrashlyticsLogger implements CrashlyticsListener {
    
    @Override
    public void handle(@Nullable final LogEvent logEvent) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
