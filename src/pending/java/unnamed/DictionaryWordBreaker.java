/*
 * Finds which prefixes of the text match entries that carry values in a trie built from the source
 * string. scanText builds a fresh trie on each call, feeds it code points one by one, and records
 * the length in code points of each prefix that carries a value.
 */
package unnamed;

import java.text.CharacterIterator;

public final class DictionaryWordBreaker extends DeleteListener {
    public final CharSequence source;

    public DictionaryWordBreaker(String str) {
        this.source = str;
    }

    @Override // DeleteListener
    public int scanText(CharacterIterator characterIterator, int i, int[] iArr, int[] iArr2, int i2, int[] iArr3) {
        CodePointReader characterIteratorAdapter = new CharacterIteratorAdapter(characterIterator);
        int i3 = 0;
        CharTrie2 charTrie2 = new CharTrie2(0, this.source);
        int nextCodePoint = characterIteratorAdapter.nextCodePoint();
        // Empty input returns 0 and leaves iArr2 unwritten.
        if (nextCodePoint == -1) {
            return 0;
        }
        TrieBase.Result currentState = charTrie2.matchCodePoint(nextCodePoint);
        int i4 = 1;
        while (true) {
            if (!currentState.hasValue()) {
                if (currentState == TrieBase.Result.NO_MATCH) {
                    break;
                }
            } else {
                // At most i2 matches are stored, though scanning goes on past that limit; iArr3 is
                // optional.
                if (i3 < i2) {
                    if (iArr3 != null) {
                        iArr3[i3] = charTrie2.currentValue();
                    }
                    iArr[i3] = i4;
                    i3++;
                }
                if (currentState == TrieBase.Result.FINAL_VALUE) {
                    break;
                }
            }
            // Example: if a final value is reached at the third code point and the earlier two
            // carry none, the loop breaks with a count of 1 and iArr[0] = 3, and it returns 3, the
            // number of code points read.
            if (i4 >= i) {
                break;
            }
            int nextCodePoint2 = characterIteratorAdapter.nextCodePoint();
            if (nextCodePoint2 == -1) {
                break;
            }
            i4++;
            currentState = charTrie2.matchSymbol(nextCodePoint2);
        }
        iArr2[0] = i3;
        return i4;
    }
}
