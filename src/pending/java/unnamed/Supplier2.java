/*
 * A Function2 whose invoke takes no arguments and returns a value of type R.
 */
package unnamed;

public interface Supplier2<R> extends Function2<R> {
    R invoke();
}
