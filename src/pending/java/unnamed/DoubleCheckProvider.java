/*
 * Memoizes a delegate provider so get always returns one instance. The first call takes a lock,
 * checks the volatile field a second time, asks the delegate, stores the result and drops the
 * delegate. Later calls read the cached value without locking.
 */
package unnamed;

public final class DoubleCheckProvider<T> implements Provider2<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider2<T> delegate;

  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(DelegateProvider delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  public static Provider2 of(DelegateProvider delegate) {

    // An already-wrapped provider is returned as is; null is not an instance, so a null delegate
    // still gets wrapped.
    if ((Object) delegate instanceof DoubleCheckProvider) {  // instanceof implicitly checks for null
      return delegate;
    }
    return new DoubleCheckProvider<>(delegate);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {

    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // If delegate.get() re-entered this get and stored a value, a different object now means
          // a circular dependency; the same object is accepted.
          Object currentInstance = instance;

          boolean alreadyInitialized = currentInstance != UNINITIALIZED;
          if (alreadyInitialized && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;
          // The delegate is released once instance holds the value, because it is never asked
          // again.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
