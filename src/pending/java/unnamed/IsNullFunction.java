/*
 * One-argument function object whose invoke returns true exactly when its argument is null.
 */
package unnamed;

public final class IsNullFunction extends Lambda implements DrawableCallback {
    public static final IsNullFunction instance = new IsNullFunction();

    public IsNullFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object n) {
        return n == null;
    }
}
