/*
 * Character-property helpers that read a code-point trie and property tables held by
 * CodePointUtils.INSTANCE. They cover digit values in a radix, folding a whole string through
 * CaseFoldingTable, property lookups by selector number, name-to-code-point lookup and the
 * character type. The nested CodePointIterator walks a string forward by code points with next.
 * After setDirection, previous continues forward or backward from where next left off.
 */
package unnamed;

import com.ibm.icu.impl.IllegalIcuArgumentException;

public final class BitUtils
{
    /**
     * A radix outside 2 to 36 gives -1. The trie value shifted right by six, minus one, counts
     * only as a decimal digit from 0 to 9; otherwise the letter fallback below applies, and the
     * result must still be below radix. For example, 'C' (67) in radix 16 gives 67 + 10 - 65 = 12,
     * while in radix 10 it gives -1.
     */
    public static int digit(final int ch, final int radix) {
        if (2 <= radix && radix <= 36) {
            int value = (CodePointUtils.INSTANCE.trie.get(ch) >> 6) - 1;
            if (value > 9) {
                value = -1;
            }
            if (value < 0) {
                // Fall back to ASCII and full-width Latin letters.
                if (ch > 122 && ch < 65313) {
                    value = -1;
                }
                else if (ch < 65 || (ch > 90 && ch < 97) || ch > 65370 || (ch > 65338 && ch < 65345)) {
                    value = -1;
                }
                else if (ch <= 122) {
                    value = ch + 10 - (ch <= 90 ? 65 : 97);
                }
                else if (ch <= 65338) {
                    // Full-width B, 65314, yields 65314 + 10 - 65313 = 11.
                    value = ch + 10 - 65313;
                }
                else {
                    value = ch + 10 - 65345;
                }
            }
            if (value < radix) {
                return value;
            }
        }
        return -1;
    }
    
    /**
     * Walks str one code point at a time and rebuilds it through the fold table, with i handed to
     * each fold call. An empty string gives an empty result.
     */
    public static final String replaceChars(final int i, final String str) {
        final StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length(), j = 0; j < length; ) {
            final int r = CharClassifier.codePointAt(j, str);
            j += CharClassifier.charCount(r);
            int mapped = CaseFoldingTable.INSTANCE.fold(sb, r, i);
            // For example, a fold result of -66 complements to 65, and that code point is appended
            // as is.
            if (mapped < 0) {
                // A negative result is the complement of an unchanged code point.
                mapped ^= 0xFFFFFFFF;
            }
            else if (mapped <= 31) {
                // The mapping was already appended to the builder.
                continue;
            }
            sb.appendCodePoint(mapped);
        }
        return sb.toString();
    }
    
    /**
     * Selectors 0 to 56 test membership in a binary property set and return 1 or 0. Selectors 4096
     * to 4117 read an integer property, so 4100 reads intProperties[4]. Selector 8192 returns a
     * one-bit mask of the character type, so type 5 gives 32. Negative and all other selectors
     * return 0.
     */
    public static int hasProperty(final int n, final int which) {
        final CodePointUtils props = CodePointUtils.INSTANCE;
        props.getClass();
        if (which < 4096) {
            if (which >= 0 && which < 57) {
                return props.binaryProperties[which].contains(n) ? 1 : 0;
            }
        }
        else {
            if (which < 4118) {
                return props.intProperties[which - 4096].getValue(n);
            }
            if (which == 8192) {
                return 1 << (props.trie.get(n) & 0x1F);
            }
        }
        return 0;
    }
    
    /**
     * A resolver result of -1 means the name is unknown and becomes an exception carrying the
     * name; any other value is returned as the code point.
     */
    public static int getCodeForName(final int n, final String str) {
        final int c = CharacterNameResolver.INSTANCE.getCodePoint(n, str);
        if (c != -1) {
            return c;
        }
        throw new IllegalIcuArgumentException("Invalid name: " + str);
    }
    
    /**
     * Takes the low five bits of the trie value, so the result is always 0 to 31; hasProperty with
     * selector 8192 turns the same bits into a mask.
     */
    public static int getCharType(final int n) {
        return CodePointUtils.INSTANCE.trie.get(n) & 0x1F;
    }
    
    /**
     * cursor is where next reads, and lastPos is where the most recent next call started. pos and
     * step hold the position and direction used by previous.
     */
    public static final class CodePointIterator
    {
        public final String text;
        public int cursor;
        public int lastPos;
        public int limit;
        public int pos;
        public int step;
        
        public CodePointIterator(final String text) {
            this.text = text;
            this.limit = text.length();
            this.pos = 0;
            this.cursor = 0;
            this.lastPos = 0;
            this.step = 0;
        }
        
        public final int next() {
            // lastPos records where the returned code point starts, and it is updated even at the
            // end, where -1 comes back.
            this.lastPos = this.cursor;
            if (this.cursor >= this.limit) {
                return -1;
            }
            final String text = this.text;
            final int cursor = this.cursor;
            this.cursor = cursor + 1;
            final char char1;
            // When another char follows and falls in the low-surrogate range, the two are combined
            // through toCodePoint and the cursor moves past both; otherwise the single char is
            // returned.
            if (((char1 = text.charAt(cursor)) >= '\ud800' || char1 <= '\udfff') && char1 <= '\udbff' && this.cursor < this.limit) {
                final char char2;
                if ((char2 = text.charAt(this.cursor)) < '\udc00' || char2 > '\udfff') {
                    return char1;
                }
                ++this.cursor;
                return CodePointUtils.toCodePoint(char1, char2);
            }
            else {
                return char1;
            }
        }
        
        /**
         * Moves pos one code point in the step direction and returns that code point. Step 0, or
         * reaching either end of the text, returns -1.
         */
        public final int previous() {
            if (this.step > 0 && this.pos < this.text.length()) {
                final String text = this.text;
                final int pos = this.pos;
                final int r = CharClassifier.codePointAt(pos, text);
                this.pos = CharClassifier.charCount(r) + pos;
                return r;
            }
            if (this.step < 0 && this.pos > 0) {
                final String text2 = this.text;
                final int r2 = CharClassifier.codePointAt(this.pos - 1, text2);
                this.pos -= CharClassifier.charCount(r2);
                return r2;
            }
            return -1;
        }
        
        /**
         * A positive value starts previous at the cursor, and a negative one starts it at lastPos.
         * For example, on "ab" after one next, direction 1 makes previous return 'b', direction -1
         * makes it return -1 from position 0, and zero always gives -1.
         */
        public final void setDirection(final int n) {
            if (n > 0) {
                this.step = 1;
                this.pos = this.cursor;
            }
            else if (n < 0) {
                this.step = -1;
                this.pos = this.lastPos;
            }
            else {
                this.step = 0;
                this.pos = 0;
            }
        }
    }
}
