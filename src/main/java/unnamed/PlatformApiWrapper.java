/*
 * Static one-call pass-throughs to Android APIs added in API level 30 (routing sessions, window
 * insets animation and controller, MediaParser, process exit reasons), plus one empty method; each
 * call needs API level 30 or higher at runtime.
 */
package unnamed;

import android.app.ActivityManager;
import android.media.MediaParser;
import android.media.RoutingSessionInfo;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;
import java.util.List;

/**
 * Static wrappers around newer platform APIs.
 */
public final class PlatformApiWrapper {

    public static RoutingSessionInfo.Builder createSessionInfoBuilder(RoutingSessionInfo sessionInfo) {
        return new RoutingSessionInfo.Builder(sessionInfo);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int type, DecelerateInterpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(type, interpolator, durationMillis);
    }

    /**
     * Any IOException thrown by the parser reaches the caller unchanged.
     */
    public static void advanceParser(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static void applySystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // The same value is passed as both appearance and mask, so only those bits are switched on
        // and the other appearance flags are left unchanged.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void doNothing() {
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package means the calling app's own package, pid 0 matches every process, and a
        // maximum of 0 returns all available records.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setIgnoreAvcStream(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", bool);
    }
}
