package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared dispatcher: post runs a task on the main thread (from services and players that
 * update the UI); dispatch and execute run background work (preference writes, database set-up) on
 * one shared worker thread, in the order given.
 */
public final class MainThreadDispatcher {
    private static final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "app-background");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile Handler mainHandler;

    private MainThreadDispatcher() {
    }

    public static void dispatch(Runnable runnable) {
        background.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }

    public static void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
