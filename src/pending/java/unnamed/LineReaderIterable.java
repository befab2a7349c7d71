package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Every iterator() call reads from the same reader, so lines consumed by one iterator are gone for
 * the next.
 */
public final class LineReaderIterable implements LazySequence<String> {
  public final BufferedReader reader;

  public LineReaderIterable(BufferedReader reader) {
    this.reader = reader;
  }
  /**
   * Returns an iterator that reads the lines of the reader lazily, one per step.
   */
  @Override
  public final Iterator<String> iterator() {

    final class LineIterator implements Iterator, BaseInterface {
      public String nextLine;
      public boolean finished;

      @Override
      public final boolean hasNext() {
        try {
          // Reads at most one line ahead, so repeated hasNext calls consume nothing extra. Once
          // readLine returns null, the reader is not read again.
          if (nextLine == null && !finished) {
            nextLine = reader.readLine();
            if (nextLine == null) {
              finished = true;
            }
          }
          return nextLine != null;
        } catch (Throwable error) {
          // IOException and other checked errors are rethrown unchanged, without being wrapped.
          throw rethrow(error);
        }
      }

      @Override
      public final Object next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        String result = nextLine;
        // Clearing nextLine lets the next hasNext read a fresh line.
        nextLine = null;
        return result;
      }

      /** Removal is not supported by this iterator. */
      @Override
      public final void remove() {
        throw new UnsupportedOperationException(
            "Operation is not supported for read-only collection");
      }

      /** Rethrows any throwable, checked or not, without declaring it. */
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    return new LineIterator();
  }
}
