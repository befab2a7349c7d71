/*
 * Copies the three frame counts of an IntTriple onto a performance Trace as the total, slow and
 * frozen metrics, then flushes the shared logger.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

public final class FrameMetricsReporter {
    public static final Logger4 logger = Logger4.create();

    public static void putFrameMetrics(Trace trace, IntTriple frames) {
        // A count of zero or below is skipped. Counts (120, 0, 3) set FRAMES_TOTAL to 120 and
        // FRAMES_FROZEN to 3 and leave FRAMES_SLOW unset.
        int value = frames.firstValue;
        if(value > 0) {
            trace.putMetric(FrameCounterName.FRAMES_TOTAL.toString(), value);
        }

        int value1 = frames.secondValue;
        if(value1 > 0) {
            trace.putMetric(FrameCounterName.FRAMES_SLOW.toString(), value1);
        }

        int value2 = frames.thirdValue;
        if(value2 > 0) {
            trace.putMetric(FrameCounterName.FRAMES_FROZEN.toString(), value2);
        }

        String traceName = trace.f;
        FrameMetricsReporter.logger.flush();
    }
}
