/*
 * Static helper whose prepare leaves the given ExoPlayer timestamp seeker untouched.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class TimestampSeekerHelper {
    public static void prepare(BinarySearchSeeker.TimestampSeeker seeker) {
    }
}
