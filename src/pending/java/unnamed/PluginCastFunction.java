/*
 * Singleton function that returns its argument as a PluginContextElement when it is one and null
 * otherwise; the argument is first cast to i90.b.
 */
package unnamed;

public final class PluginCastFunction extends fu1 implements DrawableCallback {
    public static final PluginCastFunction INSTANCE = new PluginCastFunction();

    @Override
    public Object invoke(Object obj) {
        i90.b element = (i90.b) obj;
        if (!(element instanceof PluginContextElement)) {
            element = null;
        }
        return (PluginContextElement) element;
    }

    public PluginCastFunction() {
        super(1);
    }
}
