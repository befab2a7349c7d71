/*
 * Binds a TimeSeekController and an int so that invoking it with a Number calls seekTo with both,
 * plus that number as a long. super(1) declares one argument, and any argument that is not a
 * Number throws ClassCastException.
 */
package unnamed;

public final class TimestampInvoker extends Lambda implements DrawableCallback {
    public final int param;
    public final TimeSeekController owner;

    public TimestampInvoker(TimeSeekController timeSeekController, int param) {
        super(1);
        this.owner = timeSeekController;
        this.param = param;
    }

    @Override // unnamed.DrawableCallback
    public final Object invoke(Object obj) {
        return TimeSeekController.seekTo(this.owner, this.param, ((Number) obj).longValue());
    }
}
