/*
 * Sends java.util.logging-style messages to Android's Log under the fixed tag "EventBus", mapping
 * each level to a priority. Messages at Level.OFF are dropped.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public final class AndroidLogger implements Lifecycle2 {

    public final String tag;

    public AndroidLogger()
    {
        this.tag = "EventBus";
    }

    @Override
    public final void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), tag, msg);
        }
    }

    @Override
    public final void log(Level level, String msg, Throwable ex)
    {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), tag, msg + "\n" + Log.getStackTraceString(ex));
        }
    }

    /**
     * Values below 500 map to VERBOSE, 500–799 to DEBUG, 800–899 to INFO, 900–999 to WARN, and
     * anything else to ERROR. For example, CONFIG (700) becomes DEBUG.
     */
    public static int toAndroidPriority(Level level)
    {
        int value = level.intValue();

        if (value < 800 /* INFO */) {
            if (value < 500 /* FINE */) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        }

        if (value < 900 /* WARNING */) {
            return Log.INFO;
        }

        if (value < 1000 /* SEVERE */) {
            return Log.WARN;
        }

        return Log.ERROR;
    }
}
