package unnamed;

import android.content.Context;

/**
 * The app's shared tracker for the personalized local push, created once on first use (callers
 * create it under a lock on this class) and holding the application context.
 */
public final class AnalyticsTracker {
    public static volatile AnalyticsTracker instance;
    /** Seconds before the next poll of a login e-mail's delivery status; a reply sets it back to 2. */
    public static int retryDelaySeconds = 2;

    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context.getApplicationContext();
    }
}
