/*
 * Static helpers taking an a_2.a: getData and getFormat return null here, so callers must handle
 * null, and applyConfig has no effect.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.g.a_2;

public final class MediaSourceUtils {
    @Nullable
    public static byte[] getData(a_2.a mediaSource) {
        return null;
    }

    public static void applyConfig(a_2.a mediaSource, com.applovin.exoplayer2.ac.a config) {

    }

    @Nullable
    public static com.applovin.exoplayer2.v getFormat(a_2.a mediaSource) {
        return null;
    }
}
