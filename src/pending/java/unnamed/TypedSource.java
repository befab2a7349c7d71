/*
 * Adds no members of its own beyond what Flow2 declares for T.
 */
package unnamed;

public interface TypedSource<T> extends Flow2<T> {}
