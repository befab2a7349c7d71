/*
 * Supplies static defaults: both key callbacks do nothing, and acquireDrmSession ignores all its
 * arguments.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

public final class DrmSessionEventDefaults {
    public static void onDrmKeysRestored(com.applovin.exoplayer2.d.h drmSessionManager) {
    }

    public static void onDrmKeysRemoved(com.applovin.exoplayer2.d.h drmSessionManager) {
    }

    public static com.applovin.exoplayer2.d.h.a acquireDrmSession(com.applovin.exoplayer2.d.h drmSessionManager, Looper looper,
            @Nullable com.applovin.exoplayer2.d.g.a eventDispatcher, com.applovin.exoplayer2.v format) {
        // Always returns the same shared static value, whatever looper, dispatcher or format is
        // given.
        return com.applovin.exoplayer2.d.h.a.b;
    }
}
