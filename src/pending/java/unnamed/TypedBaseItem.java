/*
 * Abstract typed holder whose constructor always passes zero to its superclass.
 */
package unnamed;

public abstract class TypedBaseItem<T> extends AbstractTypedHolder<T> {

    public TypedBaseItem(TypeInfo.Kind type) {
        super(0);
        if (type != TypeInfo.Kind.INT) {
            TypeInfo.Kind expected = TypeInfo.Kind.INT;
        }
    }
}
