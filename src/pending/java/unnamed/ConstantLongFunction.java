/*
 * One-argument lambda whose invoke ignores its argument and returns the stored long, boxed as a
 * Long.
 */
package unnamed;

public final class ConstantLongFunction extends Lambda implements DrawableCallback {
    public final long value;

    public ConstantLongFunction(long value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object props) {
        return value;
    }
}
