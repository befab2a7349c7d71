/*
 * Captures a snapshot of system memory information from the activity manager at construction,
 * alongside the process runtime.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoProvider {
    static {
        Logger.get();
    }

    public final Runtime runtime = Runtime.getRuntime();
    public final ActivityManager.MemoryInfo memoryInfo;
    public final ActivityManager activityManager;

    public MemoryInfoProvider(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // The snapshot is filled once here; nothing in this class refreshes it later.
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}
