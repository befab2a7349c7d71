/*
 * Generic supplier that hands out one value of type T through get.
 */
package unnamed;

public interface ValueSupplier<T> {
   T get();
}
