/*
 * Provides a single shared four-argument composable content function that draws nothing and
 * returns the unit value.
 */
package unnamed;

public final class NavEntryContentLambda extends AbstractLambda implements ComposeFunction5 {
    public static final NavEntryContentLambda instance = new NavEntryContentLambda();

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // The destination draws nothing.
        return UnitValue.instance;
    }

    public NavEntryContentLambda() {
        // The 4 matches the four parameters of invoke.
        super(4);
    }
}
