/*
 * Removes its key from a shared pending list and, when that empties the list, calls the parent
 * task's reset3.
 */
package unnamed;

import java.util.ArrayList;

public final class ReleaseOnEmpty extends BackgroundTask {
    public final ArrayList pendingKeys;
    public final String key;
    public final BackgroundTask parent;

    @Override
    public final void reset3() {
        boolean isEmpty;
        synchronized (this.pendingKeys) {
            this.pendingKeys.remove(this.key);
            // The size is read under the same lock as the removal, so when two keys are removed at
            // once only the removal that empties the list sees zero.
            isEmpty = this.pendingKeys.size() == 0;
        }
        if (isEmpty) {
            BackgroundTask backgroundTask = this.parent;
            if (backgroundTask != null) {
                backgroundTask.reset3();
            }
        }
    }

    public ReleaseOnEmpty(ArrayList arrayList, String str, UnlikedNotifier unlikedNotifier) {
        super();
        this.pendingKeys = arrayList;
        this.key = str;
        this.parent = unlikedNotifier;
    }
}
