/*
 * An abstract source that tests a FilterQuery and builds items for it.
 */
package unnamed;

public abstract class FilterSource<F> {
    public abstract Continuation2[] createItems(FilterQuery filter);

    public abstract boolean matches(FilterQuery filter);
}
