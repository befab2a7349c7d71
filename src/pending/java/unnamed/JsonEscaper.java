package unnamed;

public final class JsonEscaper {

    public static final String[] escapeTable = new String[93];
    public static final byte[] escapeFlags;

    public static final void appendEscapedString(StringBuilder stringBuilder, String string) {
        KotlinIntrinsics.checkNotNullParameter(string, "value");

        stringBuilder.append('"');

        int index = 0;
        for (int i = 0, iSize = string.length(); i < iSize; ++i) {
            char ch = string.charAt(i);
            String str;
            // Characters at 93 or above, and those with a null entry, stay part of the current
            // run. For a"b, the code appends a, then the escaped quote, and then b after the loop.
            if (ch < escapeTable.length && (str = escapeTable[ch]) != null) {
                stringBuilder.append(string, index, i);
                stringBuilder.append(str);
                index = i + 1;
            }
        }
        // index is still 0 only if no character was escaped, so the whole input is appended in one
        // call.
        if (index != 0) {
            stringBuilder.append(string, index, string.length());
        } else {
            stringBuilder.append(string);
        }
        stringBuilder.append('"');
    }

    /**
     * Keeps the low four bits and maps them to a lowercase hex digit; for example, 11 becomes 'b'.
     */
    public static final char hexDigit(int nibble) {
        nibble = nibble & 0xF;
        if (nibble < 10) {
            nibble = nibble + '0';
        } else {
            nibble = nibble - 10 + 'a';
        }
        return (char) nibble;
    }


    static {
        for (int i = 0; i < 32; ++i) {
            escapeTable[i] = "\\u" + JsonEscaper.hexDigit(i >> 12) + JsonEscaper.hexDigit(i >> 8)
                    + JsonEscaper.hexDigit(i >> 4) + JsonEscaper.hexDigit(i);
        }
        JsonEscaper.escapeTable[34] = "\\\"";
        JsonEscaper.escapeTable[92] = "\\\\";
        JsonEscaper.escapeTable[9] = "\\t";
        JsonEscaper.escapeTable[8] = "\\b";
        JsonEscaper.escapeTable[10] = "\\n";
        JsonEscaper.escapeTable[13] = "\\r";
        JsonEscaper.escapeTable[12] = "\\f";

        escapeFlags = new byte[93];
        for (int i = 0; i < 32; ++i) {
            escapeFlags[i] = 1;
        }
        escapeFlags[34] = 34;
        escapeFlags[92] = 92;
        escapeFlags[9] = 116;
        escapeFlags[8] = 98;
        escapeFlags[10] = 110;
        escapeFlags[13] = 114;
        escapeFlags[12] = 102;
    }

}
