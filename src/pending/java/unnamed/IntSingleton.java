/*
 * Shared typed item fixed to the INT number type, reused through INSTANCE.
 */
package unnamed;

public final class IntSingleton
extends TypedBaseItem<Object> {
    public static final IntSingleton INSTANCE = new IntSingleton();

    public IntSingleton() {
        super(NumberParser.NumberType.INT);
    }
}
