/*
 * Comparator that picks its comparison from the kind given at construction. Kind 0 compares
 * InstrumentData objects through CrashHandler.Companion.b, and any other value compares CacheSpan
 * objects through LeastRecentlyUsedCacheEvictor.a.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import java.util.Comparator;

public final class ComparatorByKind implements Comparator {

    /**
     * Fixed per instance, so one comparator handles one element type; passing the other type
     * throws ClassCastException.
     */
    public final int kind;

    public ComparatorByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((CrashHandler.Companion) null).b((InstrumentData) obj, (InstrumentData) obj2);
            default:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
        }
    }
}
