/*
 * Helpers for swapping listeners of the com.applovin.exoplayer2.d.f type. replaceListener does
 * nothing when both arguments are the same reference. Otherwise it calls a with null on the new
 * listener, then b with null on the old one, skipping whichever is null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ListenerUtil {

    public static void replaceListener(@Nullable com.applovin.exoplayer2.d.f oldListener, @Nullable com.applovin.exoplayer2.d.f newListener) {
        if (oldListener == newListener) {
            return;
        }

        if (newListener != null) {
            newListener.a((com.applovin.exoplayer2.d.g.a) null);
        }

        if (oldListener != null) {
            oldListener.b(null);
        }
    }

    /**
     * Always returns false, whatever listener is passed.
     */
    public static boolean hasPendingListener(com.applovin.exoplayer2.d.f listener) {
        return false;
    }
}
