package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} which can be hooked up to execute callbacks upon completion. */
public interface CallbackFuture<V> extends Future<V> {
  void addListener(Runnable runnable, Executor executor);
}
