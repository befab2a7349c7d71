/*
 * Measures rendering smoothness for one activity by reading the FrameMetricsAggregator's
 * total-duration histogram. collectFrameCounts returns an empty MetricsOptional, after a warning,
 * unless recording is true and the aggregator has data. The per-fragment map starts empty.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public final class FrameMetricsRecorder {
    public final Activity activity;
    public final FrameMetricsAggregator frameMetricsAggregator;
    public final Map<Fragment, IntTriple> fragmentFrameMetrics;
    public boolean recording;
    public static final Logger4 LOGGER = Logger4.getInstance();

    public FrameMetricsRecorder(Activity activity) {
        FrameMetricsAggregator frameMetricsAggregator = new FrameMetricsAggregator();
        HashMap<Fragment, IntTriple> fragmentFrameMetrics = new HashMap();
        // recording starts false, so collectFrameCounts returns empty until something sets it.
        recording = false;
        this.activity = activity;
        this.frameMetricsAggregator = frameMetricsAggregator;
        this.fragmentFrameMetrics = fragmentFrameMetrics;
    }

    // Counts total, slow (over 16 ms) and frozen (over 700 ms) frames.
    public final MetricsOptional<IntTriple> collectFrameCounts() {
        if (!recording) {
            LOGGER.warn();
            return new MetricsOptional<>();
        }
        SparseIntArray[] sparseIntArrays = this.frameMetricsAggregator.b();
        if (sparseIntArrays == null) {
            LOGGER.warn();
            return new MetricsOptional<>();
        }
        // Slot 0 holds FrameMetricsAggregator's total-duration histogram: each key is a frame
        // duration in milliseconds and each value is how many frames took it.
        SparseIntArray sparseIntArray = sparseIntArrays[0];
        if (sparseIntArray == null) {
            LOGGER.warn();
            return new MetricsOptional<>();
        }
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < sparseIntArray.size(); i4++) {
            int sparseIntArrayKey = sparseIntArray.keyAt(i4);
            int valueAt = sparseIntArray.valueAt(i4);
            i3 += valueAt;
            // Thresholds are strict and independent, so a frozen frame is also counted as slow.
            // With {20:3, 800:1} this gives total 4, slow 4 and frozen 1; a 16 ms frame counts
            // only toward the total.
            if (sparseIntArrayKey > 700) {
                i2 += valueAt;
            }
            if (sparseIntArrayKey > 16) {
                i += valueAt;
            }
        }
        // The argument order is total, slow, frozen.
        return new MetricsOptional<>(new IntTriple(i3, i, i2));
    }

    @VisibleForTesting
    public FrameMetricsRecorder() {
        throw null;
    }
}
