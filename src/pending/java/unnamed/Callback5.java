/*
 * Adds no members; it only gives EventObserver another type name.
 */
package unnamed;

public interface Callback5<T> extends EventObserver<T> {}
