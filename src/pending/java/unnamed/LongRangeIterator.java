/*
 * Walks a long progression from first by step, yielding each value up to and including end. The
 * last value is found by equality with end, so end must be a value the progression reaches.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongValueIterator {
   public final long step;
   public final long end;
   public boolean hasNext;
   public long next;

   /**
    * A range pointing against the sign of step starts exhausted, with next parked at last.
    * Example: first 1, last 3, step 1 yields 1, 2, 3.
    */
   public LongRangeIterator(long first, long last, long step) {
      this.step = step;
      this.end = last;
      boolean inRange;
      if (step > 0L) {
         inRange = first <= last;
      } else {
         inRange = first >= last;
      }

      this.hasNext = inRange;
      this.next = this.hasNext ? first : last;
   }

   @Override
   public final long nextLong() {
      long value = this.next;
      if (value == this.end) {
         if (!this.hasNext) {
            throw new NoSuchElementException();
         }

         this.hasNext = false;
      } else {
         this.next = this.step + value;
      }

      return value;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNext;
   }
}
