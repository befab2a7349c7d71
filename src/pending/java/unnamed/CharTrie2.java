/*
 * Matches text against a trie serialized as a CharSequence of 16-bit units, one unit per step, and
 * enumerates what can follow the current state. matchCodePoint restarts at startOffset, while
 * matchNext and matchSymbol continue from the shared position and pendingValues, and a
 * supplementary code point is fed as its lead surrogate and then its trail surrogate. Each step
 * returns NO_MATCH, NO_VALUE, or whether the node reached carries an intermediate or a final
 * value, and readNextValue decodes that value at position. Node leads below 48 start branch lists,
 * 48 to 63 start linear runs, and 64 and up carry a value and keep the node type in their low six
 * bits. iterator() hands the current state to TrieIterator, which walks depth-first with an
 * explicit stack.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharTrie2 implements Cloneable, Iterable<CharTrie2.Match> {
    /**
     * Indexed by a unit's top bit (unit >> 15), so 0 gives INTERMEDIATE_VALUE and 1 gives
     * FINAL_VALUE; it is only used after checking that the unit is at least 64, that is, that it
     * carries a value.
     */
    public static final Trie.Result[] RESULT_VALUES = {Trie.Result.INTERMEDIATE_VALUE, Trie.Result.FINAL_VALUE};
    public final CharSequence chars;
    public final int startOffset;
    /**
     * Index of the next unit to read, or -1 after a NO_MATCH, which makes matchNext keep returning
     * NO_MATCH.
     */
    public int position;
    /**
     * Units still to match in the current linear run, minus one; -1 means matching is not inside a
     * run.
     */
    public int pendingValues;

    /**
     * TrieIterator.next hands back one reused instance of this type.
     */
    public static final class Match {
    }

    /**
     * offset is the unit index of the root node; matching starts there with no pending run.
     */
    public CharTrie2(int offset, CharSequence trieChars) {
        this.chars = trieChars;
        this.startOffset = offset;
        this.position = offset;
        this.pendingValues = -1;
    }

    // Reads a jump delta at the given position and returns the target position.
    public static int skipValueAt(int position, CharSequence trieChars) {
        // A first unit below 64512 is itself the delta; 65535 means the next two units hold it;
        // any value in between gives its excess over 64512 as the high 16 bits above one more
        // unit. The target is the delta plus the position after those units, so unit 10 at
        // position 20 yields 31.
        int position2 = position + 1;
        int firstChar = trieChars.charAt(position);
        if (firstChar >= 64512) {
            if (firstChar == 65535) {
                firstChar = trieChars.charAt(position2) << 16 | trieChars.charAt(position2 + 1);
                position2 += 2;
            } else {
                firstChar = (firstChar - 64512) << 16 | trieChars.charAt(position2);
                position2++;
            }
        }
        return firstChar + position2;
    }

    public static int decodeValue(int position, int firstChar, CharSequence trieChars) {
        // Decodes a value held in a node lead, where position points just after the lead. Below
        // 16448 the value is the lead shifted right by six, minus one, so a lead of 197 gives 2,
        // and 197 & 0x3f gives node type 5. Below 32704, bits 6 to 14 less 16448 sit above one
        // extra unit; otherwise two extra units hold the value.
        if (firstChar < 16448) {
            return (firstChar >> 6) - 1;
        }
        if (firstChar < 32704) {
            return ((firstChar & 0x7fc0) - 16448) << 10 | trieChars.charAt(position);
        }
        return trieChars.charAt(position) << 16 | trieChars.charAt(position + 1);
    }

    public static int decodeCompactInt(int position, int i, CharSequence trieChars) {
        // Decodes a 15-bit unit. Below 16384 the unit is the value. Below 32767 its excess over
        // 16384 forms the high bits above the next unit, so 16385 followed by 7 gives 65543. At
        // 32767 the next two units hold the value.
        if (i < 16384) {
            return i;
        }
        if (i < 32767) {
            return ((i - 16384) << 16) | trieChars.charAt(position);
        }
        return trieChars.charAt(position) << 16 | trieChars.charAt(position + 1);
    }

    /**
     * Starts a fresh match at startOffset and drops any pending run left from earlier steps.
     */
    public final Trie.Result matchCodePoint(int ch) {
        int i = this.startOffset;
        if (ch <= 65535) {
            this.pendingValues = -1;
            return matchFrom(i, ch);
        }
        // The trail surrogate is matched only when the lead's result reports hasNext; otherwise
        // the result is NO_MATCH.
        char lead = CharClassifier.getLeadSurrogate(ch);
        this.pendingValues = -1;
        if (matchFrom(i, lead).hasNext()) {
            return matchNext(CharClassifier.getTrailSurrogate(ch));
        }
        return Trie.Result.NO_MATCH;
    }

    /**
     * Meaningful after a result that carries a value, when position sits on either a branch value
     * unit or a node lead. A set top bit means a final value decoded from the low 15 bits;
     * otherwise the lead itself encodes the value.
     */
    public final int readNextValue() {
        int position = this.position;
        int pos = position + 1;
        CharSequence trieChars = this.chars;
        char ch = trieChars.charAt(position);
        if ((ch & 0x8000) != 0) {
            return decodeCompactInt(pos, ch & 0x7fff, trieChars);
        }
        return decodeValue(pos, ch, trieChars);
    }

    /**
     * Continues from the stored state; a negative position left by an earlier NO_MATCH keeps
     * failing.
     */
    public final Trie.Result matchNext(int ch) {
        int remaining = this.position;
        if (remaining < 0) {
            return Trie.Result.NO_MATCH;
        }
        int pendingValues = this.pendingValues;
        // Inside a linear run the next unit must equal ch. Once the run is used up, and
        // pendingValues drops below zero, the unit after it is the next node's lead, which tells
        // whether a value sits there.
        if (pendingValues >= 0) {
            int remaining2 = remaining + 1;
            CharSequence trieChars = this.chars;
            if (ch == trieChars.charAt(remaining)) {
                int pendingValues2 = this.pendingValues = pendingValues - 1;
                this.position = remaining2;
                if (pendingValues2 < 0) {
                    char charAt = trieChars.charAt(remaining2);
                    if (charAt >= '@') {
                        return RESULT_VALUES[charAt >> 15];
                    }
                }
                return Trie.Result.NO_VALUE;
            }
            // A mismatch ends this match until matchCodePoint restarts it.
            this.position = -1;
            return Trie.Result.NO_MATCH;
        }
        return matchFrom(remaining, ch);
    }

    /**
     * Reads the node lead at remaining and loops over it. Value leads are reduced to their low six
     * bits, a branch or linear node decides the result, and a final value lead means nothing more
     * can match.
     */
    public final Trie.Result matchFrom(int remaining, int ch) {
        int pos = remaining + 1;
        CharSequence charString = this.chars;
        int ch2 = charString.charAt(remaining);
        while (true) {
            if (ch2 < 48) {
                // A branch lead of 0 keeps its count in the next unit. length is the number of
                // entries, so a lead of 3 means 4 entries.
                if (ch2 == 0) {
                    ch2 = charString.charAt(pos);
                    pos++;
                }
                int length = ch2 + 1;
                // Binary search while more than five entries remain. When ch is below the compare
                // unit, the delta jumps into the lower half and length is halved (7 becomes 3);
                // otherwise the one to three delta units are stepped over and the upper half is
                // kept (7 becomes 4).
                while (length > 5) {
                    int pos2 = pos + 1;
                    if (ch < charString.charAt(pos)) {
                        length >>= 1;
                        pos = skipValueAt(pos2, charString);
                        continue;
                    }
                    length -= length >> 1;
                    pos = pos2 + 1;
                    char ch3 = charString.charAt(pos2);
                    if (ch3 >= '\ufc00') {
                        if (ch3 == '\uffff') {
                            pos += 2;
                            continue;
                        }
                        pos++;
                    }
                }
                Trie.Result match;
                // Linear scan of the remaining entries, each a compare unit followed by a value
                // unit. A set top bit marks a final value; otherwise the value is a jump delta to
                // the next node.
                do {
                    int pos3 = pos + 1;
                    if (ch == charString.charAt(pos)) {
                        int trieUnit = charString.charAt(pos3);
                        if ((trieUnit & 0x8000) != 0) {
                            // position stays on the value unit so that readNextValue can decode
                            // it.
                            match = Trie.Result.FINAL_VALUE;
                        } else {
                            pos3++;
                            if (trieUnit >= 16384) {
                                if (trieUnit < 32767) {
                                    trieUnit = ((trieUnit - 16384) << 16) | charString.charAt(pos3);
                                    pos3++;
                                } else {
                                    trieUnit = charString.charAt(pos3) << 16 | charString.charAt(pos3 + 1);
                                    pos3 += 2;
                                }
                            }
                            // pos3 now points past the delta, so adding the delta lands on the
                            // target node's lead.
                            pos3 += trieUnit;
                            char trieUnit2 = charString.charAt(pos3);
                            match = trieUnit2 >= '@' ? RESULT_VALUES[trieUnit2 >> 15] : Trie.Result.NO_VALUE;
                        }
                        this.position = pos3;
                        return match;
                    }
                    length--;
                    pos = pos3 + 1;
                    // On a miss, the value unit's low 15 bits give its size of one to three units,
                    // used to step to the next entry.
                    int trieUnit3 = charString.charAt(pos3) & 0x7fff;
                    if (trieUnit3 >= 16384) {
                        if (trieUnit3 < 32767) {
                            pos++;
                        } else {
                            pos += 2;
                        }
                    }
                } while (length > 1);
                // The last entry has no value unit, so a match goes straight to the node that
                // follows it.
                int pos7 = pos + 1;
                if (ch == charString.charAt(pos)) {
                    this.position = pos7;
                    char trieUnit4 = charString.charAt(pos7);
                    match = trieUnit4 >= '@' ? RESULT_VALUES[trieUnit4 >> 15] : Trie.Result.NO_VALUE;
                } else {
                    this.position = -1;
                    match = Trie.Result.NO_MATCH;
                }
                return match;
            }
            // A linear run of ch2 - 48 + 1 units. After the first unit matches, the rest wait in
            // pendingValues for matchNext, so lead 50 leaves pendingValues at 1.
            if (ch2 < 64) {
                int i = ch2 - 48;
                int pos8 = pos + 1;
                if (ch == charString.charAt(pos)) {
                    int pending = this.pendingValues = i - 1;
                    this.position = pos8;
                    if (pending < 0) {
                        char i2 = charString.charAt(pos8);
                        if (i2 >= '@') {
                            return RESULT_VALUES[i2 >> 15];
                        }
                    }
                    return Trie.Result.NO_VALUE;
                }
                break;
            }
            // A value lead with its top bit set is final: nothing follows it, so no character can
            // match.
            if ((ch2 & 0x8000) != 0) {
                break;
            }
            // Steps over the extra units of an intermediate value, zero to two of them, then keeps
            // only the node type bits and loops.
            if (ch2 >= 16448) {
                if (ch2 < 32704) {
                    pos++;
                } else {
                    pos += 2;
                }
            }
            ch2 &= 0x3f;
        }
        this.position = -1;
        return Trie.Result.NO_MATCH;
    }

    /**
     * Object.clone copies the fields, so the copy shares chars but keeps its own position and
     * pendingValues.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Iteration starts from the current match state, not from the root.
     */
    @Override
    public final TrieIterator iterator() {
        return new TrieIterator(this.chars, this.position, this.pendingValues);
    }

    /**
     * Same as matchCodePoint except that it continues from the current state instead of restarting
     * at startOffset.
     */
    public final Trie.Result matchSymbol(int codePoint) {
        if (codePoint > 65535) {
            if (!matchNext(CharClassifier.getLeadSurrogate(codePoint)).hasNext()) {
                return Trie.Result.NO_MATCH;
            }
            codePoint = CharClassifier.getTrailSurrogate(codePoint);
        }
        return matchNext(codePoint);
    }

    /**
     * Depth-first walk that appends units to prefix and keeps unvisited branch ranges on stack.
     * offset is the next unit to read, or -1 when the stack must supply the next start.
     */
    public static final class TrieIterator implements Iterator<Match> {
        /**
         * Set after next stops at an intermediate value lead, so the following call steps over
         * that value and continues into the node.
         */
        public boolean hasPendingValue;
        public final StringBuilder prefix = new StringBuilder();
        public final Match result = new Match();
        /**
         * Each entry packs position << 32, entry count << 16 and prefix length; position 120,
         * count 3 and length 4 give 120 · 2^32 + 196612. The length is cut to 16 bits when
         * restored.
         */
        public final ArrayList<Long> stack = new ArrayList<>();
        public final CharSequence chars;
        public int offset;
        public int remaining;
        public final int limit;

        /**
         * When created in the middle of a linear run, the unmatched rest of the run is appended to
         * prefix and the walk starts after it: pendingValues 2 at position 40 appends units 40 to
         * 42 and starts at 43.
         */
        public TrieIterator(CharSequence chars, int position, int pendingValues) {
            this.chars = chars;
            this.offset = position;
            this.remaining = pendingValues;
            this.limit = 0;
            if (pendingValues >= 0) {
                int pendingValues2 = pendingValues + 1;
                this.prefix.append(chars, position, position + pendingValues2);
                this.offset += pendingValues2;
                this.remaining = pendingValues - pendingValues2;
            }
        }

        /**
         * Walks a branch list of pending entries. Above five entries, the upper half is saved on
         * stack and the walk moves into the lower half. Then the first entry's unit is appended
         * and the rest of the list is saved. Returns the node to continue from, or -1 when the
         * entry's value is final, which next reports at once.
         */
        public final int descend(int position, int pending) {
            ArrayList<Long> stack = this.stack;
            StringBuilder prefix = this.prefix;
            CharSequence chars = this.chars;
            while (pending > 5) {
                position++;
                int next = position + 1;
                char ch = chars.charAt(position);
                if (ch >= '\ufc00') {
                    if (ch == '\uffff') {
                        next += 2;
                    } else {
                        next++;
                    }
                }
                int half = pending >> 1;
                // packs the branch position, the remaining count and the prefix length
                stack.add(Long.valueOf((long) next << 32 | (pending - half) << 16 | prefix.length()));
                position = CharTrie2.skipValueAt(position, chars);
                pending = half;
            }
            int position1 = position + 1;
            char unit = chars.charAt(position);
            int position2 = position1 + 1;
            char node = chars.charAt(position1);
            boolean isFinal = (0x8000 & node) != 0;
            int length = node & 0x7fff;
            int delta = CharTrie2.decodeCompactInt(position2, length, chars);
            if (length >= 16384) {
                if (length < 32767) {
                    position2++;
                } else {
                    position2 += 2;
                }
            }
            // The rest of the list is saved before this unit is appended, so the stored prefix
            // length excludes it.
            pending--;
            stack.add(Long.valueOf((long) position2 << 32 | pending << 16 | prefix.length()));
            prefix.append(unit);
            if (isFinal) {
                this.offset = -1;
                return -1;
            }
            return position2 + delta;
        }

        @Override
        public final Match next() {
            int position = this.offset;
            Match result = this.result;
            CharSequence chars = this.chars;
            StringBuilder charString = this.prefix;
            // A negative offset resumes from the latest saved branch. The prefix is cut back to
            // its saved length, and then either the remaining entries are searched again or, when
            // one is left, its unit is appended and its following node is read.
            if (position < 0) {
                ArrayList<Long> stack = this.stack;
                if (stack.isEmpty()) {
                    throw new NoSuchElementException();
                }
                long stackPosition = stack.remove(stack.size() - 1).longValue();
                int packed = (int) stackPosition;
                int nodePosition = (int) (stackPosition >> 32);
                charString.setLength(0xffff & packed);
                int cachedLength = packed >>> 16;
                if (cachedLength > 1) {
                    position = descend(nodePosition, cachedLength);
                    if (position < 0) {
                        return result;
                    }
                } else {
                    position = nodePosition + 1;
                    charString.append(chars.charAt(nodePosition));
                }
            }
            if (this.remaining >= 0) {
                this.offset = -1;
                return result;
            }
            while (true) {
                int position2 = position + 1;
                int ch = chars.charAt(position);
                int limit = this.limit;
                // A value lead ends this step on the first visit, and offset stays on the node
                // unless the value is final. The second visit steps over the value units and
                // carries on with the node type.
                if (ch >= 64) {
                    if (!this.hasPendingValue) {
                        boolean isFinal = (0x8000 & ch) != 0;
                        // the value is read but not stored
                        if (isFinal) {
                            CharTrie2.decodeCompactInt(position2, ch & 0x7fff, chars);
                        } else {
                            CharTrie2.decodeValue(position2, ch, chars);
                        }
                        if (!isFinal && (limit <= 0 || charString.length() != limit)) {
                            this.offset = position2 - 1;
                            this.hasPendingValue = true;
                        } else {
                            this.offset = -1;
                        }
                        return result;
                    }
                    if (ch >= 16448) {
                        if (ch < 32704) {
                            position2++;
                        } else {
                            position2 += 2;
                        }
                    }
                    ch &= 0x3f;
                    this.hasPendingValue = false;
                }
                if (limit > 0 && charString.length() == limit) {
                    this.offset = -1;
                    return result;
                }
                // In a branch, descend takes the first entry and saves the others for later calls.
                if (ch < 48) {
                    if (ch == 0) {
                        ch = chars.charAt(position2);
                        position2++;
                    }
                    position = descend(position2, ch + 1);
                    if (position < 0) {
                        return result;
                    }
                    continue;
                }
                // In a linear run, all ch - 48 + 1 units go onto prefix, so lead 50 appends three.
                int length = (ch - 48) + 1;
                if (limit > 0 && charString.length() + length > limit) {
                    charString.append(chars, position2, (limit + position2) - charString.length());
                    this.offset = -1;
                    return result;
                }
                position = position2 + length;
                charString.append(chars, position2, position);
            }
        }

        @Override
        public final boolean hasNext() {
            // More remains while a node is pending or any saved branch is left on the stack.
            return this.offset >= 0 || !this.stack.isEmpty();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
