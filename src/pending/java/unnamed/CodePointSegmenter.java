package unnamed;

import java.text.CharacterIterator;

/**
 * Matches code point sequences of a text against a byte trie.
 */
public final class CodePointSegmenter extends DeleteListener {
    public final byte[] bytes;
    public final int mask;

    /**
     * This function hands ownership of the given data array to this instance.
     */
    public CodePointSegmenter(byte[] byteArr, int i) {
        this.bytes = byteArr;
        // Bits 24-30 of the second argument must equal 1. Bits 0-20 hold the base code point used
        // by mapToIndex.
        ByteArrayUtils.checkArgument((i & 0x7f000000) == 16777216);
        this.mask = i;
    }

    /**
     * Walks the trie from the start of the text, storing the length (and, if requested, the value)
     * of each match. Returns the number of code points read.
     */
    @Override
    public final int scanText(CharacterIterator text_, int limit, int[] resultLengths, int[] resultCounts, int maxResults, int[] outValues) {
        CharacterReader reader = new CharacterIteratorAdapter(text_);
        ByteTrieWalker walker = new ByteTrieWalker(bytes, 0);

        int c = reader.nextCodePoint();
        if (c == -1) {
            // No text, no matches.
            return 0;
        }
        int firstIndex = mapToIndex(c);
        walker.remainingMatchLength = -1;
        // For the first code point only, an unmapped result (-1) becomes 255, the same index as
        // U+200D.
        ByteTrieWalker.Result value = walker.nextFrom(0, firstIndex < 0 ? firstIndex + 256 : firstIndex);
        int length = 1;
        int numResults = 0;

        while (true) {
            if (value.hasValue()) {
                // Matches beyond maxResults are still walked but not recorded.
                if (numResults < maxResults) {
                    if (outValues != null) {
                        int index = walker.pos;
                        outValues[numResults] = ByteTrieWalker.readValue(index + 1, (walker.bytes[index] & 0xff) >> 1, walker.bytes);
                    }
                    resultLengths[numResults] = length;
                    ++numResults;
                }
                if (value == ByteTrieWalker.Result.FINAL_VALUE) {
                    break;
                }
            } else if (value == ByteTrieWalker.Result.NO_MATCH) {
                break;
            }

            /* Read one more input character. */
            if (length >= limit || (c = reader.nextCodePoint()) == -1) {
                break;
            }
            ++length;
            // Unlike the first code point, an unmapped one passes -1 here unchanged.
            value = walker.next(mapToIndex(c));
        }
        resultCounts[0] = numResults;
        return length;
    }

    public final int mapToIndex(int c) {
        // U+200D zero width joiner
        if (c == 8205) {
            return 255;
        }
        // U+200C zero width non-joiner
        if (c == 8204) {
            return 254;
        }
        // Example: with base 0x0E00 in the mask, U+0E01 maps to 1. Anything below base or past
        // base+253 maps to -1.
        c -= (this.mask & 0x1fffff);
        return 0 <= c && c <= 253 ? c : -1;  // -1: outside the mapped range
    }
}
