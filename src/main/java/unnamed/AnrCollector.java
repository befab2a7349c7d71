package unnamed;

import android.os.HandlerThread;

/**
 * Starts the background thread used for ANR collection.
 */
public final class AnrCollector {

    private static final String THREAD_NAME = "bugsnag-anr-collector";
    public final HandlerThread anrThread = new HandlerThread(THREAD_NAME);

    /**
     * Each instance starts its own thread as soon as it is constructed.
     */
    public AnrCollector() {
        anrThread.start();
    }
}
