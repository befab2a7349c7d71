/*
 * Singleton stream that hands each subscriber to NoOpDisposable.complete and, used as a supplier,
 * always returns null.
 */
package unnamed;

public final class CompletedNullDeferred extends StreamSource<Object> implements ValueSupplier<Object> {
    /**
     * The class keeps no per-instance state, so this one shared instance serves every caller.
     */
    public static final CompletedNullDeferred INSTANCE = new CompletedNullDeferred();

    @Override
    public final void subscribeObserver(StreamObserver<? super Object> observer) {
        NoOpDisposable.complete(observer);
    }

    @Override
    public final Object get() {
        return null;
    }
}
