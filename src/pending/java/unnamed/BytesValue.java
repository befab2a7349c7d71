/*
 * Field value holding raw bytes, stored by reference and not copied. Equality compares contents,
 * and hashing and writing go through ByteArrays2 and CodedOutput. toString decodes the bytes as
 * UTF-8 and throws IllegalArgumentException on malformed input.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class BytesValue extends FieldType {
    public final byte[] data;

    public BytesValue(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean isEqualTo(FieldType otherField) {
        // Any BytesValue with the same bytes is equal, whatever its subclass; every other
        // FieldType is unequal.
        if (!(otherField instanceof BytesValue)) {
            return false;
        }
        BytesValue otherRef = (BytesValue) otherField;
        return Arrays.equals(data, otherRef.data);
    }

    @Override
    public final int hashCode() {
        return ByteArrays2.hash(data);
    }

    @Override
    public final void writeTo(CodedOutput output, boolean deterministic) throws IOException {
        output.writeEncoded(data, 12, deterministic);
    }

    @Override
    public final int computeSize(boolean deterministic) {
        return CodedOutput.encodedLength(data.length, deterministic);
    }

    @Override
    public final boolean isLazy() {
        return false;
    }

    @Override
    public final String toString() {
        int sl = data.length;
        // The buffer has one char per input byte; the out checks below send any overflow to the
        // invalid-input path rather than an array error.
        char[] chars = new char[sl];
        int in = 0;
        int out = 0;
        // Table-driven UTF-8 to UTF-16 decoding; out becomes -1 on malformed input
        decode:
        while (in < data.length) {
            int next = in + 1;
            byte lead = data[in];
            if (lead < 0) {
                // Non-ASCII lead bytes index the table by their low seven bits; each entry packs
                // the starting code-point bits above bit 8 and a state in its low byte.
                short entry = Utf8Tables.leadStates[lead & 0x7f];
                int codePoint = entry >>> 8;
                byte state = (byte) entry;
                while (true) {
                    // A negative state ends the sequence: -2 rejects it, and any other negative
                    // value emits codePoint.
                    if (state < 0) {
                        if (state == -2) {
                            break;
                        }
                        if (codePoint <= 65535) {
                            if (out >= sl) {
                                break;
                            }
                            chars[out] = (char) codePoint;
                            out++;
                        } else {
                            // Code points above 0xFFFF need two slots and are written as a
                            // surrogate pair; e.g. U+1F600 gives high 0x7D + 55232 = 0xD83D and
                            // low 0x200 | 0xDC00 = 0xDE00.
                            if (out >= sl - 1) {
                                break;
                            }
                            int low = out + 1;
                            chars[out] = (char) ((codePoint >>> 10) + 55232);
                            out = low + 1;
                            chars[low] = (char) (codePoint & 0x3ff | 0xdc00);
                        }
                        in = next;
                        continue decode;
                    }
                    if (next >= data.length) {
                        break;
                    }
                    byte trail = data[next];
                    // Each continuation byte adds six payload bits, and its high nibble offsets
                    // the next state lookup.
                    codePoint = codePoint << 6 | trail & 0x3f;
                    state = Utf8Tables.transitions[state + ((trail & 0xff) >>> 4)];
                    next++;
                }
            } else if (out < sl) {
                chars[out] = (char) lead;
                in = next;
                out++;
                continue;
            }
            // Reached by a rejected sequence, a sequence cut off at the end of data, or a full
            // buffer.
            out = -1;
            break;
        }
        if (out < 0) {
            throw new IllegalArgumentException("Invalid UTF-8 input");
        } else {
            return new String(chars, 0, out);
        }
    }
}
