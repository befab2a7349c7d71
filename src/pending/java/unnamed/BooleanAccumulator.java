/*
 * Fold step over coroutine context elements that turns the running flag true once any element is a
 * StateNode.
 */
package unnamed;

public final class BooleanAccumulator extends Lambda implements Function2 {
    public static final BooleanAccumulator INSTANCE = new BooleanAccumulator();

    public BooleanAccumulator() {
        super(2);
    }

    @Override
    public final Object invoke(Object accumulated, Object object) {
        boolean bl = (Boolean) accumulated;
        CoroutineContext.Element element = (CoroutineContext.Element) object;
        // Once true, the flag stays true.
        return bl || element instanceof StateNode;
    }
}
