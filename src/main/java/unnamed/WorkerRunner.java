/*
 * Runs a Task2 and returns its result; meant for worker-thread use.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerRunner {

    interface Task2<T>{
        T execute();
    }

    <T> T runTask(final Task2<T> task);

}
