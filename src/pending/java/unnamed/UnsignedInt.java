/*
 * Wraps an int whose 32 bits are read as an unsigned value. compareTo orders by unsigned
 * magnitude, and toString prints decimals from 0 to 4294967295. equals and hashCode use the raw
 * bits, so those two agree with each other.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
   public final int value;

   @Override
   public final int compareTo(Object other) {
      // A non-UnsignedInt argument throws ClassCastException here. For example, -1 flipped becomes
      // Integer.MAX_VALUE, so it sorts above 1.
      int otherValue = ((UnsignedInt)other).value;
      // flipping the sign bit makes the signed comparison order the values as unsigned
      return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof UnsignedInt) {
         int otherValue = ((UnsignedInt)other).value;
         if (this.value == otherValue) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final String toString() {
      // Masking the widened long drops sign extension: -1 prints as 4294967295, and
      // Integer.MIN_VALUE prints as 2147483648.
      return String.valueOf((long)this.value & 4294967295L);
   }

   public UnsignedInt(int value) {
      this.value = value;
   }

   @Override
   public final int hashCode() {
      int hash = this.value;
      return hash;
   }
}
