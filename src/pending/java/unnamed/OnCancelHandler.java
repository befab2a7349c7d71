/*
 * Job node that passes the Throwable it is handled with straight to a stored callback.
 */
package unnamed;

public final class OnCancelHandler extends JobNode {
    public final DrawableCallback<Throwable, UnitResult> callback;

    public OnCancelHandler(final DrawableCallback<? super Throwable, UnitResult> callback) {
        this.callback = (DrawableCallback<Throwable, UnitResult>)callback;
    }

    @Override
    public final void handle(final Throwable t) {
        this.callback.invoke(t);
    }

    /**
     * Generic entry point: casts the argument to Throwable, runs handle, and returns
     * UnitResult.INSTANCE as the result.
     */
    @Override
    public final Object invoke(final Object o) {
        this.handle((Throwable)o);
        return UnitResult.INSTANCE;
    }
}
