/*
 * Registers listeners on executors and receives results of finished Task2 objects.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ResultListener {
  void addListener(Executor executor, Listener listener);

  void onResult(Task2 task);
}
