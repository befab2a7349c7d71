/*
 * Typed item whose constructor fixes its kind to ValueType.Kind.INT.
 */
package unnamed;

public final class IntArgType extends TypedBaseItem<Object> {
    public IntArgType() {
        super(ValueType.Kind.INT);
    }
}
