/*
 * Thread factory whose threads are named glide-active-resources and run each task at background
 * priority through PriorityRunnable.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryImpl implements ThreadFactory {
    @Override
    public final Thread newThread(@NonNull final Runnable runnable) {
        return new Thread(new PriorityRunnable(runnable), "glide-active-resources");
    }
}
