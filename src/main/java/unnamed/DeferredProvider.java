/*
 * Holds a client holder that can be supplied later, so callers can register listeners before it
 * exists. addListener calls a listener at once if the delegate is no longer the UNINITIALIZED
 * sentinel. Otherwise it chains the listener onto the pending handler under this object's lock.
 * get forwards to whichever delegate is current at the time of the call.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

public final class DeferredProvider<T> implements ClientHolder<T>, Deferred<T> {

  public static final ListenerLambdas DEFAULT_LOADER = new ListenerLambdas(22);

  // Sentinel meaning no delegate has been supplied yet.
  public static final HolderLambdas UNINITIALIZED = new HolderLambdas(0);

  @GuardedBy("this")
  public Deferred.Listener<T> handler;

  public volatile ClientHolder<T> delegate;

  public DeferredProvider(ListenerLambdas handler, ClientHolder delegate) {
    this.handler = handler;
    this.delegate = delegate;
  }

  @Override
  public final void addListener(@NonNull Deferred.Listener<T> handler) {
    boolean available;
    ClientHolder<T> delegate1;
    ClientHolder<T> delegate2 = delegate;
    // The volatile read avoids locking once a delegate is set. The check is repeated under the
    // lock because the delegate can change between this read and taking the lock.
    if (delegate2 != UNINITIALIZED) {
      handler.handle(delegate2);
      return;
    }

    synchronized (this) {
      delegate1 = delegate;
      if (delegate1 != UNINITIALIZED) {
        available = true;
      } else {
        // Chain the new handler after the pending ones until a delegate arrives.
        Deferred.Listener<T> handler1 = this.handler;
        this.handler = new DeferredModuleInstallerProxy(7, handler1, handler);
        available = false;
      }
    }

    // The listener runs after the synchronized block ends, so the callback never runs while
    // holding this object's lock.
    if (available) {
      handler.handle(delegate1);
    }
  }

  @Override
  public final T get() {
    return this.delegate.get();
  }

}
