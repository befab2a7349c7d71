/*
 * Operation that writes a run of raw bytes into a bit array, preceded by length headers.
 */
package unnamed;

public final class RepeatOp extends Op {
    public final short offset;
    public final short length;

    public RepeatOp(Op prev, int repeatedIndex, int count) {
        super(prev);
        // Both values are narrowed to short, so counts above 32767 wrap.
        this.offset = (short) repeatedIndex;
        this.length = (short) count;
    }

    @Override
    public final void process(BitArray bits, byte[] parsedBytes) {
        for (int idx = 0; idx < length; idx++) {
            // For up to 62 bytes, a header is written before byte 0 and another before byte 31.
            // For example, length 40 writes 31 and 31 in five bits each, then bytes 0–30, then 31
            // and 9, then bytes 31–39. Above 62, one header holds 31 and then length minus 31 in
            // 16 bits.
            if (idx == 0 || (idx == 31 && length <= 62)) {
                bits.appendBits(31, 5);
                if (length > 62) {
                    bits.appendBits(length - 31, 16);
                } else if (idx == 0) {
                    bits.appendBits(Math.min(length, 31), 5);
                } else {
                    bits.appendBits(length - 31, 5);
                }
            }
            bits.appendBits(parsedBytes[offset + idx], 8);
        }
    }

    @Override
    public String toString() {
        // Shows the inclusive byte range, for example offset 5 and length 3 print as <5::7>.
        return "<" + (int) offset + "::" + (offset + length - 1) + '>';
    }
}
