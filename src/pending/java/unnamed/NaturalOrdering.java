/*
 * Singleton comparator that orders Comparable values by their own compareTo and throws
 * NullPointerException when either side is null. reverse returns the ReverseNaturalOrdering
 * singleton.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering extends Ordering<Comparable> implements Serializable {

  public static final NaturalOrdering INSTANCE = new NaturalOrdering();

  @Override
  public int compare(Comparable left, Comparable right) {
    Objects.requireNonNull(left);
    Objects.requireNonNull(right);
    return left.compareTo(right);
  }

  /**
   * Deserializing yields the shared INSTANCE instead of a new copy.
   */
  private Object readResolve() {
    return INSTANCE;
  }

  @Override

  public <S extends Comparable> Ordering<S> reverse() {
    return (Ordering<S>) ReverseNaturalOrdering.INSTANCE;
  }

  @Override
  public String toString() {
    return "Ordering.natural()";
  }

  private static final long serialVersionUID = 0;
}
