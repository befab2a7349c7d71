/*
 * Wraps a byte array as a field value that is written through CodedOutput with the number 28 and
 * compared by content. toString gives a hex form: the fixed prefix #1C, then the length, then
 * every byte as two uppercase hex digits. The array is kept as passed, so later changes to it show
 * in encoding, equality and hashing.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class HexBytesValue extends FieldType {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'};
    public final byte[] bytes;

    /**
     * Creates from a given byte[].
     */
    public HexBytesValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final void encodeTo(CodedOutput output, boolean forced)
            throws IOException {
        output.writeBytes(bytes, 28, forced);
    }

    @Override
    public final int encodedLength(boolean forced) {
        return CodedOutput.lengthFieldSize(bytes.length, forced);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean equalsPrimitive(FieldType data) {
        if (!(data instanceof HexBytesValue)) return false;
        byte[] bytes2 = ((HexBytesValue) data).bytes;

        // Compares contents, so two values holding different arrays with the same bytes are equal.
        return Arrays.equals(this.bytes, bytes2);
    }

    @Override
    public final int hashCode() {
        return ByteArrays2.hash(bytes);
    }

    @Override
    public final String toString() {
        int n = bytes.length;
        // Only sizes the buffer: two characters per byte plus the three-character prefix.
        int l = n + CodedOutput.varintSize(n);
        final StringBuffer buffer = new StringBuffer(2 * l + 3);

        buffer.append("#1C");

        // Lengths under 128 take a single byte, so a length of 5 prints as 05.
        if(n < 0x80)
            appendHexByte(n, buffer);
        else {
            // long form: 0x80 | count of length bytes, then the length bytes
            byte[] b = new byte[5];
            int val = n;
            int pos = 5;
            do {
                // Bytes fill from the end, low byte first, so they read big-endian; for 300, b[4]
                // is 2C and b[3] is 01.
                b[--pos] = (byte)val;
                val >>>= 8;
            } while(val != 0);
            int count = 5 - pos;
            // The lead byte is 0x80 plus the count; 300 needs two bytes, so its length prints as
            // 82012C.
            b[--pos] = (byte)(0x80 | count);

            do {
                appendHexByte(b[pos++], buffer);
            } while(pos < 5);
        }

        for(int i = 0; i < n ; i++)
            appendHexByte(bytes[i], buffer);

        return buffer.toString();
    }

    public static void appendHexByte(final int val, final StringBuffer buffer){
        // The shift and mask keep only the low 8 bits, so a negative byte such as -1 prints as FF.
        buffer.append(HEX_DIGITS[0xF & (val >>> 4)]);
        buffer.append(HEX_DIGITS[0xF & val]);
    }
}
