/*
 * Base for a SET value over Elements, with a flag telling whether the array is already in encoding
 * order. toCanonical produces a sorted ArrayMessageEncoder on demand, and toPlain wraps the same
 * array and flag in a MessageArray. valueEquals and hashCode both ignore element order. Sorting
 * compares each element's encoded bytes through lessThan.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public abstract class DerSet extends ByteString implements Iterable {
   /**
    * Builds a set from a parsed sequence by delegating to the sequence's toSet.
    */
   public static final TypeDescriptor TYPE = new TypeDescriptor(DerSet.class) {
      @Override
      public final ByteString fromSequence(ElementSequence sequence) {
         return sequence.toSet();
      }
   };
   public final Element[] elements;
   public final boolean canonical;

   /**
    * Orders two encodings by the first byte with bit 0x20 cleared, then by unsigned bytes from
    * index 1. The last compared index is decided with <=, so equal encodings count as ordered.
    * Example: {02 01 05} against {02 01 07} ties at bytes 0 and 1, then 5 <= 7 returns true.
    */
   public static boolean lessThan(byte[] a, byte[] b) {
      int len1 = a[0] & -33;
      int len2 = b[0] & -33;
      if (len1 != len2) {
         return len1 < len2;
      } else {
         len1 = Math.min(a.length, b.length) - 1;

         for(int i = 1; i < len1; ++i) {
            byte ai = a[i];
            byte bi = b[i];
            if (ai != bi) {
               return (ai & 255) < (bi & 255);
            }
         }

         return (a[len1] & 255) <= (b[len1] & 255);
      }
   }

   /**
    * Sorts by encoding: the two largest elements seen so far are kept in locals,
    * smaller ones are inserted into the already sorted prefix.
    */
   public static void sortElements(Element[] elements) {
      int count;
      Element first;
      Element second;
      if ((count = elements.length) >= 2) {
         first = elements[0];
         second = elements[1];
         byte[] firstBytes = encodedBytes(first);
         byte[] secondBytes = encodedBytes(second);
         byte[] swapBytes;
         Element swap;
         if (lessThan(secondBytes, firstBytes)) {
            swap = second;
            second = first;
            first = swap;
            swapBytes = secondBytes;
            secondBytes = firstBytes;
            firstBytes = swapBytes;
         }

         // Invariant: elements[0..i-3] is sorted and no greater than first, and first <= second
         // are the two largest seen. Example: with A<B<C stored as C,A,B, the swap gives first=A
         // and second=C. B then beats only first, so A goes to slot 0 and the tail writes B, C.
         for(int i = 2; i < count; ++i) {
            Element next = elements[i];
            byte[] nextBytes = encodedBytes(next);
            if (lessThan(secondBytes, nextBytes)) {
               elements[i - 2] = first;
               first = second;
               firstBytes = secondBytes;
               second = next;
               secondBytes = nextBytes;
            } else {
               if (lessThan(firstBytes, nextBytes)) {
                  elements[i - 2] = first;
                  first = next;
                  firstBytes = nextBytes;
               } else {
                  // Next orders below both kept values. Prefix entries are shifted right from slot
                  // i-2 until one orders before next, and the prefix then covers 0..i-2.
                  int start = i - 1;
                  while (--start > 0) {
                     Element previous = elements[start - 1];
                     if (lessThan(encodedBytes(previous), nextBytes)) {
                        break;
                     }
                     elements[start] = previous;
                  }

                  elements[start] = next;
               }
            }
         }

         elements[count - 2] = first;
         elements[count - 1] = second;
      }
   }

   public DerSet() {
      this.elements = ElementVector.EMPTY_ARRAY;
      this.canonical = true;
   }

   public DerSet(boolean either, Element[] elements) {
      this.elements = elements;
      // Zero or one element is already in order, so canonical holds whatever the flag says.
      this.canonical = either || elements.length < 2;
   }

   public DerSet(ElementVector elementVector) {
      if (elementVector == null) {
         throw new NullPointerException("'elementVector' cannot be null");
      } else {
         this.elements = elementVector.toArray();
         this.canonical = this.elements.length < 2;
      }
   }

   /**
    * Encoding failures surface as IllegalArgumentException, so sorting and comparison never throw
    * IOException.
    */
   public static byte[] encodedBytes(Element element) {
      try {
         return element.getResult().encode();
      } catch (IOException e) {
         throw new IllegalArgumentException("cannot encode object added to SET");
      }
   }

   @Override
   public final boolean isCompound() {
      return true;
   }

   @Override
   public ByteString toCanonical() {
      Element[] arr = this.elements;
      if (!this.canonical) {
         // Sorts a clone so this set's own array keeps its stored order.
         arr = (Element[])arr.clone();
         sortElements(arr);
      }

      return new ArrayMessageEncoder(arr);
   }

   @Override
   public ByteString toPlain() {
      return new MessageArray(this.canonical, this.elements);
   }

   @Override
   public final boolean valueEquals(ByteString other) {
      if (!(other instanceof DerSet)) {
         return false;
      } else {
         DerSet that = (DerSet)other;
         int count = this.elements.length;
         if (that.elements.length != count) {
            return false;
         } else {
            // Compares sorted copies, so sets holding the same elements in different orders are
            // equal; the count check above avoids sorting when sizes differ.
            DerSet thisValue = (ArrayMessageEncoder)this.toCanonical();
            DerSet thatValue = (ArrayMessageEncoder)that.toCanonical();

            for(int i = 0; i < count; ++i) {
               ByteString mine = thisValue.elements[i].getResult();
               ByteString theirs = thatValue.elements[i].getResult();
               if (mine != theirs && !mine.valueEquals(theirs)) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      Element[] arr = this.elements;
      int pos = arr.length;
      // Seeded with length + 1 and summed, so element order does not change the hash; an empty set
      // hashes to 1.
      int hc = pos + 1;

      while(--pos >= 0) {
         hc += arr[pos].getResult().hashCode();
      }

      return hc;
   }

   @Override
   public final Iterator<Element> iterator() {
      Element[] elems = this.elements;
      // Iterates over a copy; an empty set uses the shared empty array instead.
      return new ByteArrays2.ArrayIterator<>(elems.length < 1 ? ElementVector.EMPTY_ARRAY : (Element[])elems.clone());
   }

   @Override
   public final String toString() {
      Element[] elems = this.elements;
      int num = elems.length;
      if (num == 0) {
         return "[]";
      } else {
         StringBuffer buf = new StringBuffer();
         buf.append("[");
         int i = 0;

         while(true) {
            buf.append(elems[i]);
            ++i;
            if (i >= num) {
               buf.append(']');
               return buf.toString();
            }

            buf.append(", ");
         }
      }
   }
}
