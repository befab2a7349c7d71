/*
 * Always returns an empty list of stream keys, whatever period or stream list is passed in.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class StreamKeysProvider {
    public static List getStreamKeys(MediaPeriod player, List streams) {
        return Collections.emptyList();
    }
}
