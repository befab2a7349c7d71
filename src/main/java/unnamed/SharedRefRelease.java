/*
 * Drops one key from an owner list shared with other releasers, and when that removal leaves the
 * list empty, passes the release on to the parent listener. The list object itself is the lock.
 */
package unnamed;

import java.util.ArrayList;

public final class SharedRefRelease extends DeleteListener {
    public final String key;
    public final ArrayList owners;
    public final DeleteListener parent;

    public SharedRefRelease(ArrayList arrayList, String str, DialogDismisser dialogDismisser) {
        this.owners = arrayList;
        this.key = str;
        this.parent = dialogDismisser;
    }

    @Override
    public final void reset3() {
        boolean z;
        // Removal and size check run under one lock, so no other release on this list can slip
        // between them.
        synchronized (this.owners) {
            // ArrayList removes only the first matching entry, so a key listed twice needs two
            // releases.
            this.owners.remove(this.key);
            z = this.owners.size() == 0;
        }
        // The last owner gone releases the parent as well
        if (z) {
            DeleteListener deleteListener = this.parent;
            if (deleteListener != null) {
                deleteListener.reset3();
            }
        }
    }
}
