/*
 * Turns a callback-style IndexedCallback into an EventSource. For each subscriber a fresh
 * SourceEmitter wraps the observer and is handed to onSubscribe first, so the observer can dispose
 * before anything is emitted. Then the source is subscribed to the emitter. Non-fatal exceptions
 * thrown by the source become an error on the emitter. SourceEmitter holds its current Disposable2
 * in itself, an AtomicReference, and delivers at most one error before disposing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class EmitterSource<T> extends EventSource<T> {
  
  public final IndexedCallback source;

  public EmitterSource(IndexedCallback source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer2<? super T> observer) {
    SourceEmitter<T> parent = new SourceEmitter<>(observer);
    observer.onSubscribe(parent);

    try {
      source.subscribe(parent);
    } catch (Throwable ex) {
      // Fatal throwables are rethrown here; all others are passed to the emitter's error method.
      FatalErrors.throwIfFatal(ex);
      parent.error(ex);
    }
  }

  
  /**
   * Used as the Disposable2 handed to the observer; its atomic value is what disposal checks and
   * replaces.
   */
  public static final class SourceEmitter<T>
  extends AtomicReference<Disposable2> implements Disposable2 {
    
    private static final long serialVersionUID = -3434801548987643227L;

    
    public final Observer2<? super T> downstream;

    public SourceEmitter(Observer2<? super T> downstream) {
      this.downstream = downstream;
    }

    

    // Errors arriving after disposal go to the global error handler
    public void error(Throwable t) {
      boolean onErrorCalled = false;
      if (!isDisposed()) {
        try {
          downstream.onError(t);
        } finally {
          // Disposal sits in a finally block, so the emitter ends up disposed even if onError
          // throws.
          dispose();
        }
        onErrorCalled = true;
      }
      if (!onErrorCalled) {
        RxErrorHandler.reportError(t);
      }
    }

    @Override
    public String toString() {
      return String.format("%s{%s}",
          SourceEmitter.class.getSimpleName(),
          super.toString());
    }

    public boolean isDisposed() {
      return DisposalHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
      DisposalHelper.dispose(this);
    }
  }

}
