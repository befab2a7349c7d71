/*
 * Shared readers and writers for string-like JSON values. Each reader returns null for a JSON null
 * and otherwise reads the string; the builder and buffer readers copy characters out of the
 * input's buffer. Each writer emits null for a null value and otherwise a quoted string. The
 * escaped writer copies plain characters straight into the output byte buffer and hands over to
 * writeEscaped at the first character that needs escaping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public abstract class JsonTypeAdapters {
    public static final JsonInput.ValueReader STRING_READER;
    public static final JsonOutput.ValueWriter STRING_WRITER;
    public static final JsonOutput.ValueWriter ESCAPED_STRING_WRITER;
    public static final JsonInput.ValueReader STRING_BUILDER_READER;
    public static final JsonInput.ValueReader STRING_BUFFER_READER;

    static {
        STRING_READER = new JsonInput.ValueReader() {
            @Override
            @Nullable
            public final Object read(JsonInput reader) throws IOException {
                return reader.isNull() ? null : reader.nextString();
            }
        };
        STRING_WRITER = new JsonOutput.ValueWriter() {
            @Override
            public final void write(JsonOutput writer, @Nullable Object value) {
                // Any value that is not a String makes this cast throw ClassCastException.
                String string = (String) value;
                if (string == null) {
                    writer.writeNull();
                } else {
                    writer.writeString(string);
                }
            }
        };
        ESCAPED_STRING_WRITER = new JsonOutput.ValueWriter() {
            @Override
            public final void write(JsonOutput writer, @Nullable Object value) {
                CharSequence sequence = (CharSequence) value;
                if (sequence != null) {
                    int length = sequence.length();
                    int position = writer.position;
                    // Room is reserved up front: four bytes per char, plus two per char, plus two
                    // quotes, so the copy loop needs no further bounds checks. Example: 10 chars
                    // need 40 + 20 + 2 = 62 bytes past position.
                    int numChars = length << 2;
                    int doubled = length << 1;
                    if (position + numChars + doubled + 2 >= writer.buffer.length) {
                        writer.ensureCapacity(position, numChars + doubled + 2);
                    }
                    byte[] buffer = writer.buffer;
                    int start = writer.position;
                    // 34 is the byte for the opening double quote.
                    buffer[start] = 34;
                    int i2 = start + 1;
                    int i3 = 0;
                    // Plain ASCII is copied directly; the first character that needs escaping hands over to the escaping writer
                    while (i3 < length) {
                        char c = sequence.charAt(i3);
                        // Control characters, quote, backslash and anything from '~' upward go to
                        // writeEscaped, which gets the current char index and buffer offset. This
                        // method then returns without writing the closing quote or setting
                        // position itself.
                        if (c <= '\u001f' || c == '"' || c == '\\' || c >= '~') {
                            writer.writeEscaped(i3, i2, length, sequence);
                            return;
                        }
                        buffer[i2] = (byte) c;
                        i3++;
                        i2++;
                    }
                    buffer[i2] = 34;
                    i2++;
                    // position only moves once the closing quote is written, so the whole quoted
                    // string is committed at once.
                    writer.position = i2;
                    return;
                }
                writer.writeNull();
            }
        };
        STRING_BUILDER_READER = new JsonInput.ValueReader() {
            @Override
            @Nullable
            public final Object read(JsonInput in) throws IOException {
                StringBuilder read;

                if (in.isNull()) {
                    read = null;
                } else {
                    read = new StringBuilder();
                    // The returned length counts the characters left at the start of in.buffer,
                    // which are copied into a new builder.
                    int length = in.readStringEnd();
                    read.append(in.buffer, 0, length);
                }

                return read;
            }
        };
        STRING_BUFFER_READER = new JsonInput.ValueReader() {
            @Override
            @Nullable
            public final Object read(JsonInput in) throws IOException {
                StringBuffer read;

                if (in.isNull()) {
                    read = null;
                } else {
                    read = new StringBuffer();
                    // Same as the builder reader, but the result is a synchronized StringBuffer.
                    int length = in.readStringEnd();
                    read.append(in.buffer, 0, length);
                }

                return read;
            }
        };
    }
}
