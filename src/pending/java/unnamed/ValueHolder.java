/*
 * A TypedSource that also exposes its value through getValue.
 */
package unnamed;

public interface ValueHolder<T> extends TypedSource<T> {
    T getValue();
}
