/*
 * Converts byte arrays to and from quoted base64 JSON strings, working directly on the JsonReader
 * and JsonWriter byte buffers. The reader scans base64 characters in place from the current index
 * up to the closing quote and decodes that slice. For a stream-backed reader whose run reaches the
 * buffer end, it parses the whole string instead. The writer reserves room, writes an opening
 * quote, encodes full 3-byte groups as 4 characters, pads the tail with '=', and writes the
 * closing quote. Null maps to JSON null in both directions, and an empty array is written as "".
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public abstract class Base64Codec {
    public static final JsonReader.ReadObject<byte[]> decoder = new JsonReader.ReadObject<byte[]>(){

        @Override
        @Nullable
        public final byte[] read(JsonReader reader) throws IOException {
            // A JSON null yields null instead of an array.
            if (!reader.wasNull()) {
                if (reader.stream != null) {
                    byte[] buffer = reader.buffer;
                    int end = reader.currentIndex;
                    char[] alphabet = Base64Util.ALPHABET;
                    // When the base64 run reaches the end of the buffer, decode from the parsed string instead.
                    while (true) {
                        if (end < buffer.length) {
                            int value = buffer[end] & 0xff;
                            // A non-negative table entry marks a base64 character, and the first
                            // other byte ends the run.
                            if (Base64Util.DECODE_TABLE[value] >= 0) {
                                end++;
                                continue;
                            }
                        } else {
                            end = buffer.length;
                        }
                        if (end == reader.buffer.length) {
                            // parseString returns the token length and fills reader.chars, and
                            // each char is narrowed to a byte before decoding.
                            int length = reader.parseString();
                            byte[] bytes = new byte[length];
                            for (int i = 0; i < length; i++) {
                                bytes[i] = (byte)reader.chars[i];
                            }
                            return Base64Util.decode(0, length, bytes);
                        }
                        // A run that ends inside the buffer falls through to the in-place path
                        // below.
                        break;
                    }
                }
                // 34 is the double quote, so the reader's last byte must be the opening quote.
                if (reader.last != 34) {
                    throw reader.newParseError("Expecting '\"' for base64 start");
                }
                int start = reader.currentIndex;
                byte[] buffer = reader.buffer;
                char[] alphabet = Base64Util.ALPHABET;
                int end = start;
                while (true) {
                    if (end >= buffer.length) {
                        end = buffer.length;
                        break;
                    }
                    int value = buffer[end] & 0xff;
                    if (Base64Util.DECODE_TABLE[value] < 0) {
                        break;
                    }
                    end++;
                }
                byte[] current = reader.buffer;
                // currentIndex moves one past the closing quote. For "QUJD" with start 5, the run
                // stops at 9 and the next index is 10.
                int next = end + 1;
                reader.currentIndex = next;
                // The byte after the run must be the closing quote, or a parse error is thrown.
                if ((reader.last = current[end]) != 34) {
                    throw reader.newParseError("Expecting '\"' for base64 end");
                }
                // Undoes the +1 so that decode gets the run's exclusive end (9 in the example
                // above) rather than the index past the quote.
                next--;
                return Base64Util.decode(start, next, current);
            }
            return null;
        }
    };
    public static final JsonWriter.WriteObject<byte[]> encoder = new JsonWriter.WriteObject<byte[]>(){

        @Override
        public final void write(JsonWriter writer, @Nullable byte[] value) {
            if (value == null) {
                writer.writeNull();
            } else {
                // An empty array skips encoding and writes two quote characters.
                if (value.length != 0) {
                    int position = writer.position;
                    // Grows or flushes the buffer when 2n+2 bytes past the current position would
                    // not fit.
                    if ((value.length << 1) + position + 2 >= writer.buffer.length) {
                        writer.enlargeOrFlush(position, (value.length << 1) + 2);
                    }
                    byte[] buffer = writer.buffer;
                    int quoteIndex = writer.position;
                    int start = quoteIndex + 1;
                    writer.position = start;
                    buffer[quoteIndex] = 34;
                    char[] alphabet = Base64Util.ALPHABET;
                    int length = value.length;
                    // evenLength is the largest multiple of 3 not above length. For example, 10
                    // bytes give 9 bytes in 3 full groups, leaving 1.
                    int evenLength = length / 3 * 3;
                    int last = length - 1;
                    // encodedLength is 4*ceil(length/3); for 10 bytes, last is 9 and (9/3+1)<<2 =
                    // 16 characters.
                    int encodedLength = last / 3 + 1 << 2;
                    int out = start;
                    int in = 0;
                    byte[] table;
                    while (true) {
                        table = Base64Util.ENCODE_TABLE;
                        if (in >= evenLength) {
                            break;
                        }
                        // Packs three bytes into a 24-bit value and emits four 6-bit indices, high
                        // bits first.
                        int bits = (value[in] & 0xff) << 16 | (value[in + 1] & 0xff) << 8 | value[in + 2] & 0xff;
                        buffer[out++] = table[bits >>> 18 & 0x3f];
                        buffer[out++] = table[bits >>> 12 & 0x3f];
                        buffer[out++] = table[bits >>> 6 & 0x3f];
                        buffer[out++] = table[bits & 0x3f];
                        in += 3;
                    }
                    int left = length - evenLength;
                    if (left > 0) {
                        // Pad the last group with '='.
                        int bits = (value[evenLength] & 0xff) << 10 | (left == 2 ? (value[last] & 0xff) << 2 : 0);
                        // end - 4 equals out after the loop, so the tail group lands right after
                        // the full groups.
                        int end = start + encodedLength;
                        buffer[end - 4] = table[bits >> 12];
                        buffer[end - 3] = table[bits >>> 6 & 0x3f];
                        buffer[end - 2] = left == 2 ? table[bits & 0x3f] : (byte)61;
                        buffer[end - 1] = 61;
                    }
                    int closing = start + encodedLength;
                    byte[] current = writer.buffer;
                    // position ends one past the closing quote. For example, start 1 with 16
                    // characters puts the quote at 17 and the position at 18.
                    writer.position = closing + 1;
                    current[closing] = 34;
                    return;
                }
                writer.writeAscii("\"\"");
            }
        }
    };

}
