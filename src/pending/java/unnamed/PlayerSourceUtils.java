/*
 * Gives fixed answers for a player source: findFallbackSource always returns null, and
 * isSourceReady always returns true.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class PlayerSourceUtils {
    @Nullable
    public static com.applovin.exoplayer2.ba findFallbackSource(com.applovin.exoplayer2.h.p source) {
        return null;
    }

    public static boolean isSourceReady(com.applovin.exoplayer2.h.p source) {
        return true;
    }
}
