/*
 * Builds, once when the class loads, lookup tables indexed by a character or byte value: hex digit
 * characters and their byte forms, UTF-8 sequence lengths per lead byte, backslash escapes for
 * output, and hex digit values for parsing.
 */
package unnamed;

import java.util.Arrays;

public final class JsonEscapeTables {
    public static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();
    public static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
    public static final byte[] HEX_UPPER_BYTES;
    public static final byte[] HEX_LOWER_BYTES;
    public static final int[] UTF8_SEQUENCE_LENGTHS;
    public static final int[] ESCAPE_CHARS;
    public static final int[] HEX_VALUES;

    static {
        int length = HEX_UPPER.length;
        HEX_UPPER_BYTES = new byte[length];
        HEX_LOWER_BYTES = new byte[length];
        // The byte casts lose nothing because every hex digit is plain ASCII.
        for (int i = 0; i < length; i++) {
            HEX_UPPER_BYTES[i] = (byte) HEX_UPPER[i];
            HEX_LOWER_BYTES[i] = (byte) HEX_LOWER[i];
        }
        // Control characters, quote and backslash are marked for escaping
        int[] asciiEscapes = new int[256];
        for (int i = 0; i < 32; i++) {
            asciiEscapes[i] = -1;
        }
        asciiEscapes[34] = 1;
        asciiEscapes[92] = 1;
        // Lead bytes of multi-byte UTF-8 sequences map to the sequence length
        int[] utf8Codes = new int[256];
        System.arraycopy(asciiEscapes, 0, utf8Codes, 0, 256);
        for (int i = 128; i < 256; i++) {
            // The masks pick out the UTF-8 lead-byte patterns 110xxxxx, 1110xxxx and 11110xxx. For
            // example, 0xC3 masked with 0xE0 gives 0xC0 (192), so it maps to 2. Continuation bytes
            // 10xxxxxx and bytes from 0xF8 up map to -1, while entries below 128 keep the marks
            // copied from the ASCII table.
            utf8Codes[i] = (i & 0xe0) == 192 ? 2 : (i & 0xf0) == 224 ? 3 : (i & 0xf8) == 240 ? 4 : -1;
        }
        UTF8_SEQUENCE_LENGTHS = utf8Codes;
        int[] nameChars = new int[256];
        Arrays.fill(nameChars, -1);
        for (int i = 33; i < 256; i++) {
            if (Character.isJavaIdentifierPart((char) i)) {
                nameChars[i] = 0;
            }
        }
        nameChars[64] = 0;
        nameChars[35] = 0;
        nameChars[42] = 0;
        nameChars[45] = 0;
        nameChars[43] = 0;
        int[] commentCodes = new int[256];
        System.arraycopy(nameChars, 0, commentCodes, 0, 256);
        Arrays.fill(commentCodes, 128, 128, 0);
        int[] wsCodes = new int[256];
        System.arraycopy(UTF8_SEQUENCE_LENGTHS, 128, wsCodes, 128, 128);
        Arrays.fill(wsCodes, 0, 32, -1);
        wsCodes[9] = 0;
        wsCodes[10] = 10;
        wsCodes[13] = 13;
        wsCodes[42] = 42;
        int[] wsOrPoundCodes = new int[256];
        System.arraycopy(UTF8_SEQUENCE_LENGTHS, 128, wsOrPoundCodes, 128, 128);
        Arrays.fill(wsOrPoundCodes, 0, 32, -1);
        wsOrPoundCodes[32] = 1;
        wsOrPoundCodes[9] = 1;
        wsOrPoundCodes[10] = 10;
        wsOrPoundCodes[13] = 13;
        wsOrPoundCodes[47] = 47;
        wsOrPoundCodes[35] = 35;
        // 7-bit output escapes: characters written with a backslash shortcut
        int[] outputEscapes = new int[128];
        for (int i = 0; i < 32; i++) {
            outputEscapes[i] = -1;
        }
        // Each positive entry is the code of the character written after the backslash; for
        // example, 9 maps to 116, the code of 't'. Quote and backslash map to themselves, and the
        // other control characters keep -1.
        outputEscapes[34] = 34;
        outputEscapes[92] = 92;
        outputEscapes[8] = 98;
        outputEscapes[9] = 116;
        outputEscapes[12] = 102;
        outputEscapes[10] = 110;
        outputEscapes[13] = 114;
        ESCAPE_CHARS = outputEscapes;
        HEX_VALUES = new int[256];
        // Every entry stays -1 except the hex digits, so 'c' (99) yields 12 and any non-hex byte
        // yields -1.
        Arrays.fill(HEX_VALUES, -1);
        for (int i = 0; i < 10; i++) {
            HEX_VALUES[i + 48] = i;
        }
        for (int i = 0; i < 6; i++) {
            int[] hexValues = HEX_VALUES;
            hexValues[i + 97] = i + 10;
            hexValues[i + 65] = i + 10;
        }
    }
}
