package unnamed;

import android.content.Context;

/**
 * The app's shared tracker for the personalized local push, created once on first use (callers
 * create it under a lock on this class) and holding the application context.
 */
public final class AnalyticsTracker {
    public static volatile AnalyticsTracker instance;

    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context.getApplicationContext();
    }
}
