/*
 * Supplies an ExecutorHolder around a fixed thread pool whose threads use a StrictMode policy that
 * detects every violation and logs it.
 */
package unnamed;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Creates the "Firebase Lite" executor.
 */
public final class ExecutorProvider implements TaskHolder {
    @Override
    public final Object get() {
        // Pool size is max(2, processors): one core gives 2 threads, eight give 8.
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                new NamedThreadFactory("Firebase Lite", 0, new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
        );
        return new ExecutorHolder(executor, ExecutorsRegistrar.d.get());
    }
}
