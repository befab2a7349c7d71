/*
 * Holds one shared EmptyValue2 instance, created once when the class loads.
 */
package unnamed;

public final class EmptyValue2 extends BaseValue {
    private static final long serialVersionUID = 1L;
    public static final EmptyValue2 INSTANCE;

    static {
        INSTANCE = new EmptyValue2();
    }
}
