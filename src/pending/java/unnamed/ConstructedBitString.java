/*
 * Holds BIT STRING contents as one byte array whose first byte is the count of unused bits in the
 * last byte. It encodes them as a single primitive BIT STRING, or as an indefinite-length
 * constructed BIT STRING when built from parts or longer than 1000 bytes. encode and encodedLength
 * apply the same segmentation rule, so the length reported before writing matches what encode
 * writes, and changing one means changing the other.
 */
package unnamed;

import java.io.IOException;

public final class ConstructedBitString extends BytesFieldBase {
    /**
     * Parts given to the array constructor and encoded as they are; null when built from raw
     * bytes.
     */
    public final BytesFieldBase[] children;
    /**
     * Longest contents still written as primitive, and the segment size of 1 pad byte plus 999
     * data bytes used when splitting.
     */
    public final int maxSegmentLength;

    public ConstructedBitString(byte[] values, int padBits) {
        super(values, padBits);
        this.children = null;
        this.maxSegmentLength = 1000;
    }

    public ConstructedBitString(BytesFieldBase[] bitStrings) {
        super(ConstructedBitString.mergeBitStrings(bitStrings), false);
        this.children = bitStrings;
        this.maxSegmentLength = 1000;
    }

    // Merge a sequence of bitstrings into a single bitstring.
    // The first byte of each bitstring holds the number of unused padding bits in its last byte.
    // In all but the last bitstring, the padding must be 0.
    public static byte[] mergeBitStrings(BytesFieldBase[] bitStringArray) {
        byte[] mergedBytes;
        int arrayLength = bitStringArray.length;

        // An empty array yields a single zero byte, meaning pad count 0 and no data.
        if (arrayLength == 0) {
            mergedBytes = new byte[1];
        } else if (arrayLength == 1) {
            // A single part's array is returned as is, not copied.
            mergedBytes = bitStringArray[0].contents;
        } else {
            int lenOfFirstParts = 0;
            int destPos = arrayLength - 1;
            byte shiftBits = 0;
            for (int index = 0; index < destPos; index++) {
                byte[] temp = bitStringArray[index].contents;
                if (temp[0] != 0) {
                    throw new IllegalArgumentException("only the last nested bitstring can have padding");
                }
                lenOfFirstParts += temp.length - 1;
            }
            byte[] lastBitString = bitStringArray[destPos].contents;
            shiftBits = lastBitString[0];
            // Example: parts [0,A,B] and [3,C] give lenOfFirstParts 2 and a 4-byte result
            // [3,A,B,C], since only the last part's pad byte is kept.
            mergedBytes = new byte[lenOfFirstParts + lastBitString.length];
            mergedBytes[0] = shiftBits;
            int arrayOffset = 1;

            for (int index = 0; index < arrayLength; index++) {
                byte[] temp = bitStringArray[index].contents;
                int len = temp.length - 1;
                System.arraycopy(temp, 1, mergedBytes, arrayOffset, len);
                arrayOffset += len;
            }
        }
        return mergedBytes;
    }

    @Override
    public final boolean isConstructed() {
        return children != null || contents.length > maxSegmentLength;
    }

    @Override
    public final void encode(CodedOutput o, boolean explicit) throws IOException {
        if (!isConstructed()) {
            final int len = contents.length;
            // 3: primitive BIT STRING
            o.writeIdentifier(3, explicit);
            o.writeLength(len);
            o.writeBytes(contents, 0, len);
        } else {
            // 35: constructed BIT STRING
            o.writeIdentifier(35, explicit);
            // Indefinite length form; the contents end at the two zero bytes written after the
            // segments.
            o.writeByte(0x80);

            if (children != null) {
                o.writeElements(children);
            } else if(contents.length >= 2) {
                final int shift = contents[0];
                int remaining = contents.length - 1;
                final int windowLength = maxSegmentLength - 1;

                // Example: 2500 bytes of contents hold 2499 data bytes; two segments of 999 are
                // written, leaving 501 for the last, whose length is 502 with its pad byte.
                while (remaining > windowLength) {
                    o.writeIdentifier(3, true);
                    o.writeLength(windowLength + 1);
                    // Pad count 0 for every segment but the last, which carries the original count
                    // from contents[0].
                    o.writeByte(0);
                    o.writeBytes(contents, contents.length - remaining, windowLength);
                    remaining -= windowLength;
                }

                o.writeIdentifier(3, true);
                o.writeLength(remaining + 1);
                o.writeByte(shift);
                o.writeBytes(contents, contents.length - remaining, remaining);
            }
            o.writeByte(0);
            o.writeByte(0);
        }
    }

    @Override
    public final int encodedLength(boolean explicit) throws IOException {
        if (!isConstructed()) {
            return CodedOutput.lengthOfEncoding(contents.length, explicit);
        }

        int result = explicit ? 4 : 3; // 4 if an ExplicitTag is needed

        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                result += children[i].encodedLength(true);
            }
        }
        else if (contents.length >= 2) {
            // Subtracting 2 makes an exact multiple of 999 data bytes keep its final 999 in the
            // last segment, matching encode's strict > loop: 1999 bytes give 1 full segment and a
            // last one of 1000, and 2500 bytes give 2 full and 502.
            int remaining = contents.length - 2;

            final int fullDataLength = maxSegmentLength - 1;
            final int fullSegmentCount = remaining / fullDataLength;
            final int lastSegmentDataLength = contents.length - (fullDataLength * fullSegmentCount);

            result += fullSegmentCount * CodedOutput.lengthOfEncoding(maxSegmentLength, true);
            result += CodedOutput.lengthOfEncoding(lastSegmentDataLength, true);
        }
        return result;
    }
}
