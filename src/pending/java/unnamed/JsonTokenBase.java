/*
 * Wraps a char array as a value that equals another only by content, hashes its chars, and encodes
 * them as a tagged field of two big-endian bytes per char; toString rebuilds the text.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class JsonTokenBase extends FieldType {
   public final char[] chars;

   public JsonTokenBase(char[] chars) {
      this.chars = chars;
   }

   @Override
   public final boolean equalsValue(FieldType other) {
      // Only another JsonTokenBase can match; two null arrays count as equal.
      if (!(other instanceof JsonTokenBase)) {
         return false;
      } else {
         char[] otherChars = ((JsonTokenBase)other).chars;
         return Arrays.equals(this.chars, otherChars);
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      char[] chars;
      if ((chars = this.chars) == null) {
         hash = 0;
      } else {
         hash = chars.length + 1;

         // Chars are folded from last to first, seeded with length plus one: for {'a'} the hash
         // starts at 2 and becomes 2*257 ^ 97 = 611. A null array hashes to 0.
         for(int index = chars.length; 0 <= --index; hash = hash * 257 ^ chars[index]) {
         }
      }

      return hash;
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final void encode(CodedOutput out, boolean withTag) throws IOException {
      char[] chars = this.chars;
      int length = chars.length;
      out.writeTag(30, withTag);
      out.writeLength(length * 2);
      // Each char is written as two big-endian bytes, four chars per write
      byte[] buffer = new byte[8];
      // length & -4 rounds down to a multiple of four: six chars give one 8-byte write and a
      // 4-byte tail.
      int blockEnd = length & -4;
      int index = 0;

      while (index < blockEnd) {
         char first = chars[index];
         char second = chars[index + 1];
         char third = chars[index + 2];
         char fourth = chars[index + 3];
         index += 4;
         buffer[0] = (byte)(first >> 8);
         buffer[1] = (byte)first;
         buffer[2] = (byte)(second >> 8);
         buffer[3] = (byte)second;
         buffer[4] = (byte)(third >> 8);
         buffer[5] = (byte)third;
         buffer[6] = (byte)(fourth >> 8);
         buffer[7] = (byte)fourth;
         out.writeBytes(buffer, 0, 8);
      }

      if (index < length) {
         int count = 0;
         do {
            char current = chars[index];
            ++index;
            buffer[count++] = (byte)(current >> 8);
            buffer[count++] = (byte)current;
         } while(index < length);

         out.writeBytes(buffer, 0, count);
      }

   }

   @Override
   public final int encodedLength(boolean withTag) {
      // The content length matches encode: two bytes per char.
      return CodedOutput.getEncodedLength(this.chars.length * 2, withTag);
   }

   @Override
   public final String toString() {
      return new String(this.chars);
   }
}
