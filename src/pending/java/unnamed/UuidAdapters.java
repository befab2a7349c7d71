/*
 * Converts java.util.UUID to and from JSON strings through a reader and a writer built in the
 * static block. The reader accepts the dashed 36-character form and the 32-digit form without
 * dashes, builds the two 64-bit halves from a table of digit values, and hands any other length,
 * or a character outside the table, to UUID.fromString. The writer writes null as JSON null and
 * any other UUID as the quoted, lowercase, dashed form, looking up two hex digits per byte in a
 * packed table. Both tables are filled at the end of the static block and are read only when the
 * adapters run.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.UUID;

public abstract class UuidAdapters {
    public static final char[] hexDigitChars;
    public static final byte[] hexDigitValues;
    public static final JsonTokenReader.ValueReader uuidReader;
    public static final JsonByteWriter.ValueWriter uuidWriter;

    static{
        new UUID(0L, 0L);
        uuidReader = new JsonTokenReader.ValueReader() {
            @Override
            @Nullable
            public final Object read(JsonTokenReader jsonReader) throws IOException {
                if (jsonReader.wasNull()) {
                    return null;
                }
                char[] latin1Bytes = jsonReader.readQuotedChars();
                // uuidLength counts one more than the UUID text, because the fallback below reads
                // uuidLength - 1 chars, so 37 means the 36-character dashed form.
                int uuidLength = jsonReader.currentIndex - jsonReader.tokenStart;

                if (uuidLength == 37 && latin1Bytes[8] == '-' && latin1Bytes[13] == '-' && latin1Bytes[18] == '-' && latin1Bytes[23] == '-') {
                    try {
                        // Each digit shifts the total left by 4 bits and adds the digit's value:
                        // "1f" gives (0<<4)+1 = 1, then (1<<4)+15 = 31. Positions 0-7, 9-12 and
                        // 14-17 supply the 16 digits of the high half.
                        long mostSignificant = 0;
                        for (char i=0; i<8; i++) {
                            mostSignificant = (mostSignificant << 4) + hexDigitValues[latin1Bytes[i] - '0'];
                        }
                        for (char i=9; i<13; i++) {
                            mostSignificant = (mostSignificant << 4) + hexDigitValues[latin1Bytes[i] - '0'];
                        }
                        for (char i=14; i<18; i++) {
                            mostSignificant = (mostSignificant << 4) + hexDigitValues[latin1Bytes[i] - '0'];
                        }

                        // Positions 19-22 and 24-35 supply the 16 digits of the low half, skipping
                        // the dashes at 18 and 23.
                        long leastSignificant = 0;
                        for (char i=19; i<23; i++) {
                            leastSignificant = (leastSignificant << 4) + hexDigitValues[latin1Bytes[i] - '0'];
                        }
                        for (char i=24; i<36; i++) {
                            leastSignificant = (leastSignificant << 4) + hexDigitValues[latin1Bytes[i] - '0'];
                        }
                        return new UUID(mostSignificant, leastSignificant);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        String str = new String(latin1Bytes, 0, 36);
                        return UUID.fromString(str);
                    }
                } else if (uuidLength == 33) {
                    try {
                        long mostSignificant = 0;
                        for (char i=0; i<16; i++) {
                            mostSignificant = (mostSignificant << 4) + hexDigitValues[latin1Bytes[i] - '0'];
                        }
                        long leastSignificant = 0;
                        for (char i=16; i<32; i++) {
                            leastSignificant = (leastSignificant << 4) + hexDigitValues[latin1Bytes[i] - '0'];
                        }
                        return new UUID(mostSignificant, leastSignificant);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        String str = new String(latin1Bytes, 0, 32 );
                        return UUID.fromString(str);
                    }
                }
                // Every other length is parsed by UUID.fromString.
                String str = new String(latin1Bytes, 0, uuidLength - 1);
                return UUID.fromString(str);
            }
        };
        uuidWriter = new JsonByteWriter.ValueWriter() {
            @Override
            public final void write(JsonByteWriter jsonWriter, @Nullable Object object) {
                UUID uuid = (UUID) object;
                if (uuid == null) {
                    jsonWriter.writeNull();
                    return;
                }
                long mostSignificantBits = uuid.getMostSignificantBits();
                long leastSignificantBits = uuid.getLeastSignificantBits();

                // Each 64-bit half is split into its upper and lower 32 bits, and each byte of
                // these is written as two hex digits.
                int intact_most  = (int) (mostSignificantBits >> 32);
                int mostSignificant  = (int) (mostSignificantBits);
                int intact_least  = (int) (leastSignificantBits >> 32);
                int leastSignificant  = (int) (leastSignificantBits);

                // 38 bytes: 32 hex digits, 4 dashes and the two quotes.
                short bufSize = 38;
                int c = 0;
                byte[] buf = jsonWriter.ensureCapacity(bufSize);
                int index = jsonWriter.position;

                buf[index + (c++)] = '"';
                // Masking with 0xFF keeps the index in 0 to 255 even when the signed shift leaves
                // a negative int. The high 8 bits of the entry give the first digit, and the byte
                // cast keeps the low 8 bits, which give the second.
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_most >> 24)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_most >> 24)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_most >> 16)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_most >> 16)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_most >> 8)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_most >> 8)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_most)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_most)];
                buf[index + (c++)] = (byte) '-';

                // The lower int of the high half fills two groups of 4 digits: 16 bits before the
                // next dash and 16 bits after it.
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (mostSignificant >> 24)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (mostSignificant >> 24)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (mostSignificant >> 16)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (mostSignificant >> 16)];
                buf[index + (c++)] = (byte) '-';

                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (mostSignificant >> 8)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (mostSignificant >> 8)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (mostSignificant)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (mostSignificant)];
                buf[index + (c++)] = (byte) '-';

                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_least >> 24)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_least >> 24)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_least >> 16)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_least >> 16)];
                buf[index + (c++)] = (byte) '-';

                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_least >> 8)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_least >> 8)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (intact_least)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (intact_least)];

                // The final group of 12 digits is the last 16 bits of intact_least followed by all
                // 32 bits of leastSignificant, with no dash between them.
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (leastSignificant >> 24)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (leastSignificant >> 24)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (leastSignificant >> 16)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (leastSignificant >> 16)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (leastSignificant >> 8)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (leastSignificant >> 8)];
                buf[index + (c++)] = (byte) (hexDigitChars[0xFF & (leastSignificant)] >> 8);
                buf[index + (c++)] = (byte) hexDigitChars[0xFF & (leastSignificant)];
                buf[index + (c++)] = (byte) '"';

                // Moves the writer past the 38 bytes just written.
                jsonWriter.position += bufSize;
            }
        };

        // 'Ā' is 256, one entry per byte value. The adapters above are created before these tables
        // are filled, which works because they read the tables only when called.
        hexDigitChars = new char['Ā'];
        // Indexed by char - '0': 'f' - '0' is 54, so 55 entries cover '0' through 'f'. Slots that
        // are not digits stay 0.
        hexDigitValues = new byte[55];

        // each entry packs the two lowercase hex digits of a byte: high digit in the upper 8 bits
        for (int i = 0; i < 256; i++) {
            char c1 = (char) (((i >> 4) & 0xF) < 10 ? (((i >> 4) & 0xF) + '0') : (((i >> 4) & 0xF) + 'a' - 10));
            char c2 = (char) ((i & 0xF) < 10 ? ((i & 0xF) + '0') : ((i & 0xF) + 'a' - 10));
            // For example, byte 0x3c stores ('3' << 8) + 'c'.
            hexDigitChars[i] = (char) ((c1 << 8) + c2);
        }

        for (char i = '0'; i <= '9'; i++) {
            char c = i;
            hexDigitValues[c - '0'] = (byte) (i - '0');
        }
        for (char i = 'a'; i <= 'f'; i++) {
            char c = i;
            // Lowercase 'a' to 'f' take indexes 49 to 54.
            hexDigitValues[c - '0'] = (byte) (i - 'a' + 10);
        }
        for (char i = 'A'; i <= 'F'; i++) {
            char c = i;
            // Uppercase 'A' to 'F' take indexes 17 to 22, so both cases decode to 10 through 15.
            hexDigitValues[c - '0'] = (byte) (i - 'A' + 10);
        }
    }
}
