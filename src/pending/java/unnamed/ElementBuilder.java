/*
 * Declares a collector that takes elements one at a time, produces a built result and wraps
 * arbitrary objects.
 */
package unnamed;

public interface ElementBuilder<E>
{
  public abstract void add(E paramE);

  public abstract Object build();

  public abstract WrappedElement wrap(Object paramObject);
}
