package unnamed;

/**
 * Implements {@link SelectionContract} with no-op stubs for the lifecycle callbacks.
 * All methods are empty and return {@code void}.
 * <p>
 * Calling these methods has no effect; they are provided to satisfy the contract
 * when no lifecycle-specific behavior is needed.
 */
public final class NoOpLifecycleObserver implements SelectionContract {

    /**
     * There are no fields, so one instance can serve any number of callers.
     */
    @Override public void onDestroy() { }

    @Override public void onStart() { }

    @Override public void onStop() { }
}
