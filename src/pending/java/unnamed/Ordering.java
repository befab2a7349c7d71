/*
 * Comparator base whose reverse() wraps this ordering in a ReverseOrdering.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering<T> implements Comparator<T> {
  public <S extends T> Ordering<S> reverse() {
    return new ReverseOrdering<S>(this);
  }
}
