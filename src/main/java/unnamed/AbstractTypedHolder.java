/*
 * Abstract BaseSerializableModel subclass with two empty constructors; the int argument is
 * ignored.
 */
package unnamed;

public abstract class AbstractTypedHolder<T> extends BaseSerializableModel<T> {
    public AbstractTypedHolder() {
    }

    public AbstractTypedHolder(int i) {
    }
}
