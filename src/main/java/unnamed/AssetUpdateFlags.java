/*
 * Answers whether asset-only updates are on, from a map of flags guarded by the object's lock. The
 * first read fills in the default of false, and a missing or non-Boolean value also reads as
 * false.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetUpdateFlags {
    public final HashMap values = new HashMap();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final synchronized boolean isAssetOnlyUpdates() {
        if (!this.initialized.get()) {
            resetDefaults();
        }
        Object obj = this.values.get("assetOnlyUpdates");
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false;
    }

    public final synchronized void resetDefaults() {
        this.values.put("assetOnlyUpdates", Boolean.FALSE);
        this.initialized.set(true);
    }
}
