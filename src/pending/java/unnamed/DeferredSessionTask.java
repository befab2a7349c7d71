/*
 * Captures the arguments of a session scheduling call for later: apply takes the holder's object
 * as a SessionStore and forwards name, path, delay and supplier unchanged.
 */
package unnamed;

public final class DeferredSessionTask implements TaskRunner.Task {
    public final String name;
    public final String path;
    public final long delay;
    public final SessionSupplier supplier;

    @Override
    public final void apply(TaskHolder host) {
        final String name = this.name;
        final String path = this.path;
        final long delay = this.delay;
        final SessionSupplier supplier = this.supplier;
        // Throws ClassCastException if the holder holds anything other than a SessionStore.
        SessionStore sessionStore = (SessionStore) host.get();
        sessionStore.schedule(name, path, delay, supplier);
    }

    public DeferredSessionTask(String name, String path, long delay, SessionSupplier supplier) {
        this.name = name;
        this.path = path;
        this.delay = delay;
        this.supplier = supplier;
    }
}
