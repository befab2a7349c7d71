/*
 * Holds a KibanaClient made from a Context, a version starting at 1, and a volatile
 * shared-instance slot.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 {
    public static volatile ContextHolder2 instance;
    public long version = 1L;
    public final KibanaClient cache;

    public ContextHolder2(Context context) {
        cache = new KibanaClient(context);
    }
}
