/*
 * Thin static forwarders to Android framework calls on frame metrics, pointer icons, job triggers
 * and locale lists, each passing its arguments straight through.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.Context;
import android.os.LocaleList;
import android.view.FrameMetrics;
import android.view.PointerIcon;

public final class PlatformApis2 {

    /**
     * Reads the command-issue duration metric, in nanoseconds.
     */
    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION);
    }

    public static PointerIcon getSystemPointerIcon(int type, Context context) {
        return PointerIcon.getSystemIcon(context, type);
    }

    public static void noOp() {}

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri contentUri) {
        builder.addTriggerContentUri(contentUri);
    }

    /**
     * The arguments are swapped so the LocaleList decides equality; a null first gives false.
     */
    public static boolean localeListEquals(Object first, LocaleList second) {
        return second.equals(first);
    }
}
