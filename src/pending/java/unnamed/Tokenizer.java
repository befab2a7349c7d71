/*
 * Reads code points one at a time, either from a pending char buffer or, when that buffer is null,
 * from the source string at the shared ParsePosition. The buffer takes precedence and is dropped
 * once its offset reaches its end, after which reading resumes at the source index. saveState and
 * restoreState snapshot the buffer, the index and the offset, so a caller can back up after
 * reading ahead. readToken builds on currentCodePoint, advance and skip, adding optional
 * whitespace skipping and backslash unescaping.
 */
package unnamed;

import java.text.ParsePosition;

public final class Tokenizer {
    public char[] buffer;
    public int charOffset;
    public boolean escaped;
    public final ParsePosition position;
    public final String source;

    /**
     * An index equal to the length is allowed and means the source is already exhausted.
     */
    public Tokenizer(String parseString, ParsePosition position) {
        if (position.getIndex() > parseString.length()) {
            throw new IllegalArgumentException();
        }
        this.source = parseString;
        this.position = position;
        this.buffer = null;
    }

    /**
     * In source mode the index is clamped to the length; for example, length 5, index 4 and count
     * 2 leave it at 5.
     */
    public final void advance(int count) {
        char[] chars = this.buffer;
        if (chars != null) {
            int newOffset = this.charOffset + count;
            this.charOffset = newOffset;
            if (newOffset == chars.length) {
                this.buffer = null;
                return;
            }
            return;
        }
        ParsePosition parsePosition = this.position;
        parsePosition.setIndex(parsePosition.getIndex() + count);
        if (parsePosition.getIndex() > this.source.length()) {
            parsePosition.setIndex(this.source.length());
        }
    }

    public final int currentCodePoint() {
        char[] chars = this.buffer;
        if (chars != null) {
            return CodePoints.codePointAt(chars, 0, chars.length, this.charOffset);
        }
        int index = this.position.getIndex();
        String str = this.source;
        if (index < str.length()) {
            return CodePoints.codePointAtIndex(index, str);
        }
        // -1 marks the end of the source.
        return -1;
    }

    /**
     * With null, allocates the state as {buffer, {index, offset}}; otherwise fills a state of that
     * shape in place and returns it. The buffer reference is stored, not copied.
     */
    public final Object saveState(Object obj) {
        ParsePosition parsePosition = this.position;
        if (obj == null) {
            return new Object[]{this.buffer, new int[]{parsePosition.getIndex(), this.charOffset}};
        }
        Object[] state = (Object[]) obj;
        state[0] = this.buffer;
        int[] positions = (int[]) state[1];
        positions[0] = parsePosition.getIndex();
        positions[1] = this.charOffset;
        return obj;
    }

    /**
     * Unlike advance, skip never clamps: a negative count or a move past the buffer or source end
     * throws.
     */
    public final void skip(int count) {
        if (count >= 0) {
            char[] chars = this.buffer;
            if (chars != null) {
                int newOffset = this.charOffset + count;
                this.charOffset = newOffset;
                if (newOffset > chars.length) {
                    throw new IllegalArgumentException();
                } else if (newOffset == chars.length) {
                    this.buffer = null;
                }
            } else {
                ParsePosition parsePosition = this.position;
                int index = parsePosition.getIndex() + count;
                parsePosition.setIndex(index);
                if (index > this.source.length()) {
                    throw new IllegalArgumentException();
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Bit 4 of options keeps reading while the code point is whitespace and returns the first
     * other one. Bit 2 turns a backslash (92) into the value unescaped from the text after it.
     */
    public final int readToken(int options) {
        this.escaped = false;
        int currentCodePoint;
        do {
            currentCodePoint = currentCodePoint();
            advance(CodePoints.charCount(currentCodePoint));
            if (currentCodePoint == 36 && this.buffer == null && (options & 1) != 0) {
                // '$' is returned as an ordinary character
            }
        } while ((options & 4) != 0 && CharProperties.isWhiteSpace(currentCodePoint));
        if (currentCodePoint != 92 || (options & 2) == 0) {
            return currentCodePoint;
        }
        // One-element array that unescapeAt fills with the number of chars it used, which skip
        // then steps over.
        int[] consumed = new int[1];
        char[] chars = this.buffer;
        String str;
        if (chars != null) {
            str = new String(chars, this.charOffset, chars.length - this.charOffset);
        } else {
            str = this.source.substring(this.position.getIndex());
        }
        currentCodePoint = EscapeUtils.unescapeAt(str, consumed);
        skip(consumed[0]);
        // Tells callers that the returned code point came from an escape.
        this.escaped = true;
        if (currentCodePoint >= 0) {
            return currentCodePoint;
        }
        throw new IllegalArgumentException("Invalid escape");
    }

    public final void restoreState(Object obj) {
        Object[] state = (Object[]) obj;
        this.buffer = (char[]) state[0];
        int[] positions = (int[]) state[1];
        this.position.setIndex(positions[0]);
        this.charOffset = positions[1];
    }

    @Override
    public final String toString() {
        // Marks the source index with a bar, so source abc at index 1 gives a|bc; any pending
        // buffer is not shown.
        int index = this.position.getIndex();
        String str = this.source;
        return str.substring(0, index) + "|" + str.substring(index);
    }
}
