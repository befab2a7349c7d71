package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Splits character sequences into substrings according to a strategy.
 */
public final class Splitter {
  public final Strategy strategy;
  public final CharSelector trimmer;
  public final int limit;

  public Splitter(SplitStrategy strategy) {
      // No trimming by default.
      CharSelector.None defaultTrimmer = CharSelector.None.INSTANCE;
      this.strategy = strategy;
      this.trimmer = defaultTrimmer;
      // Integer.MAX_VALUE means no limit on the number of pieces.
      this.limit = Integer.MAX_VALUE;
  }
  /**
   * Splits {@code sequence} into string components and returns them as an unmodifiable list.
   *
   * @param sequence the sequence of characters to be split
   * @return the segments split from the parameter
   */
  public List<String> splitToList(CharSequence sequence) {
    Objects.requireNonNull(sequence);

    // The cast requires a SplitStrategy, which the only constructor guarantees.
    AbstractSplitIterator<String> iterator = new ResultIterator((SplitStrategy) strategy, this, sequence);
      ArrayList arrayList = new ArrayList();
    while (iterator.hasNext()) {
      arrayList.add((String) iterator.next());
    }

    // The result is a read-only list; callers cannot add or remove pieces.
    return Collections.unmodifiableList(arrayList);
  }

  /** Splitting strategy. */
  public interface Strategy {}
  public abstract static class SplittingIterator extends AbstractSplitIterator<String> {
    public int offset = 0;
    public final CharSequence sequence;
    public final boolean omitEmpty;
    public int limit;
    public final CharSelector trimmer;

    public SplittingIterator(Splitter splitter, CharSequence sequence) {
        trimmer = splitter.trimmer;
        // Empty pieces are always kept.
        omitEmpty = false;
        limit = splitter.limit;
      this.sequence = sequence;
    }
  }
}
