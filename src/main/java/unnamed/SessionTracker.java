package unnamed;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Measures how long a screen stays in front: start() marks the time, stop() logs the seconds since
 * then (once per start) with the screen's kind.
 */
public final class SessionTracker {
    public final Context context;
    public final int kind;
    public long startedAt = -1;

    public SessionTracker(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public final void stop() {
        if (startedAt < 0) {
            return;
        }
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        startedAt = -1;
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("kind", kind);
            eventObject.put("duration", seconds);
            MixerBoxUtils.trackEvent(context, "ScreenSession", eventObject);
        } catch (Exception ignored) {
        }
    }
}
