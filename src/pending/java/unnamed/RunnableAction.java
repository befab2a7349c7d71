/*
 * Runs a supplier as a Runnable, discarding whatever value it returns.
 */
package unnamed;

public final class RunnableAction implements Runnable {
    public final Supplier2 action;

    public RunnableAction(Supplier2 action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Supplier2 callback = this.action;
        Intrinsics.f(callback, "$tmp0");
        callback.invoke();
    }
}
