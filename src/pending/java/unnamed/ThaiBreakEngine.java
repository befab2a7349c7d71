/*
 * Splits a run of Thai text into dictionary words for a break iterator. The static initializer
 * builds code-point sets once to classify characters. The constructor restricts the engine to the
 * thai set and loads the Thai dictionary that drives every match. matchLength walks a range word
 * by word, using three rotating MatchState slots to look one and two words ahead. It folds
 * unmatched characters, trailing marks and two special characters into words, pushes each word end
 * onto the BreakContext and returns the word count.
 */
package unnamed;

import java.io.IOException;
import java.text.CharacterIterator;

public final class ThaiBreakEngine extends BreakIteratorRules {
    public static final FlagSet thai = new FlagSet();
    public static final FlagSet thaiMarks = new FlagSet();
    public static final FlagSet thaiConsonants = new FlagSet();
    /**
     * Holds only 3631 and 3654, the two characters that matchLength may attach to the end of a
     * word.
     */
    public static final FlagSet thaiSpecialChars = new FlagSet();
    public static final FlagSet thaiLetters;
    /**
     * The dictionary loaded under the name Thai and passed to every findMatches and advance step.
     */
    public final BackgroundTask script;

    static {
        // Only Thai characters that also have line-break class SA belong to thai. The constructor
        // makes it the engine's character set.
        thai.applyPattern("[[:Thai:]&[:LineBreak=SA:]]");
        thai.compact();
        thaiMarks.applyPattern("[[:Thai:]&[:LineBreak=SA:]&[:M:]]");
        // Adding code point 32 to the mark set lets the trailing-mark loop in matchLength absorb
        // it into the word before it.
        thaiMarks.add(32);
        // thaiLetters starts as a copy of thai and then drops 3633 and 3648..3652. The skip loop
        // requires a skipped character from this set before a consonant may begin a new word.
        thaiLetters = new FlagSet(thai);
        thaiLetters.removeRange(3633, 3633);
        thaiLetters.removeRange(3648, 3652);
        thaiConsonants.addRange(3585, 3630);
        thaiConsonants.addRange(3648, 3652);
        thaiSpecialChars.add(3631);
        thaiSpecialChars.add(3654);
        thaiMarks.compact();
        thaiLetters.compact();
        thaiConsonants.compact();
        thaiSpecialChars.compact();
        thai.freeze();
        thaiMarks.freeze();
        thaiLetters.freeze();
        thaiConsonants.freeze();
        thaiSpecialChars.freeze();
    }

    public ThaiBreakEngine() throws IOException {
        super(1, 2);
        setCharSet(thai);
        // An IOException from loading the dictionary propagates out of the constructor.
        this.script = DictionaryLoader.load("Thai");
    }

    @Override // unnamed.BreakIteratorRules
    public final boolean isBreakAllowed(int codePoint, int breakType) {
        // Only break types 1 and 2 qualify, and then only when property 4106 of the code point
        // equals 38. Every other combination returns false.
        return (breakType == 1 || breakType == 2) && BitUtils.hasProperty(codePoint, 4106) == 38;
    }

    @Override // unnamed.BreakIteratorRules
    public final int matchLength(CharacterIterator characterIterator, int rangeStart, int rangeEnd, BreakContext breakContext) {
        // Ranges shorter than 4 characters push nothing and return 0; for example, rangeStart 10
        // and rangeEnd 13 give 0.
        if (rangeEnd - rangeStart < 4) {
            return 0;
        }
        // The slots rotate by wordsFound % 3. With wordsFound = 4, the current word uses slot 1,
        // the next word slot 2 and the word after that slot 0.
        MatchState[] matchStateArr = new MatchState[3];
        for (int k = 0; k < 3; k++) {
            matchStateArr[k] = new MatchState();
        }
        characterIterator.setIndex(rangeStart);
        int wordsFound = 0;
        while (true) {
            int index = characterIterator.getIndex();
            if (index >= rangeEnd) {
                break;
            }
            int slot = wordsFound % 3;
            MatchState matchState = matchStateArr[slot];
            BackgroundTask backgroundTask = this.script;
            int findMatches = matchState.findMatches(characterIterator, backgroundTask, rangeEnd);
            int skipped = 0;
            int wordLength;
            if (findMatches == 1) {
                wordLength = matchStateArr[slot].advance(characterIterator);
                wordsFound++;
            } else if (findMatches > 1) {
                if (characterIterator.getIndex() < rangeEnd) {
                    search:
                    do {
                        int nextSlot = (wordsFound + 1) % 3;
                        if (matchStateArr[nextSlot].findMatches(characterIterator, backgroundTask, rangeEnd) > 0) {
                            MatchState matchState2 = matchStateArr[slot];
                            // Copying pending into lastIndex marks this candidate for the advance
                            // below, even if no third word turns up.
                            matchState2.lastIndex = matchState2.pending;
                            // At the range end no third word can follow, so two words are enough
                            // to accept the candidate.
                            if (characterIterator.getIndex() >= rangeEnd) {
                                break;
                            }
                            do {
                                if (matchStateArr[(wordsFound + 2) % 3].findMatches(characterIterator, backgroundTask, rangeEnd) > 0) {
                                    MatchState matchState3 = matchStateArr[slot];
                                    matchState3.lastIndex = matchState3.pending;
                                    break search;
                                }
                            } while (matchStateArr[nextSlot].backtrack(characterIterator));
                        }
                    } while (matchStateArr[slot].backtrack(characterIterator));
                }
                wordLength = matchStateArr[slot].advance(characterIterator);
                wordsFound++;
            } else {
                wordLength = 0;
            }
            // A word shorter than 3 characters stands if a dictionary word starts right after it
            // or its slot's matchCount is at least 3, and the iterator then returns to its end.
            // Otherwise the following characters are skipped into it.
            if (characterIterator.getIndex() < rangeEnd && wordLength < 3) {
                int lookSlot = wordsFound % 3;
                if (matchStateArr[lookSlot].findMatches(characterIterator, backgroundTask, rangeEnd) > 0 || (wordLength != 0 && matchStateArr[lookSlot].matchCount >= 3)) {
                    characterIterator.setIndex(wordLength + index);
                } else {
                    // Skip ahead until a likely word start follows a possible word end
                    int remaining = rangeEnd - (index + wordLength);
                    // remaining counts the characters left after the word, so the skip stops at
                    // the range end even when no word start is found.
                    char current = characterIterator.current();
                    while (true) {
                        characterIterator.next();
                        char next = characterIterator.current();
                        skipped++;
                        if (--remaining <= 0) {
                            break;
                        }
                        if (thaiLetters.contains(current) && thaiConsonants.contains(next)) {
                            int candidates = matchStateArr[(wordsFound + 1) % 3].findMatches(characterIterator, backgroundTask, rangeEnd);
                            // findMatches may move the iterator, so it is put back at the skip
                            // point whatever the result.
                            characterIterator.setIndex(index + wordLength + skipped);
                            if (candidates > 0) {
                                break;
                            }
                        }
                        current = next;
                    }
                    // If nothing matched at index, the skipped characters form a new word and are
                    // counted here. Otherwise they lengthen the matched word.
                    if (wordLength <= 0) {
                        wordsFound++;
                    }
                    wordLength += skipped;
                }
            }
            // Each mark after the word, code point 32 included, is absorbed one at a time, and
            // each step adds its index change to wordLength.
            while (true) {
                int markIndex = characterIterator.getIndex();
                if (markIndex >= rangeEnd || !thaiMarks.contains(characterIterator.current())) {
                    break;
                }
                characterIterator.next();
                wordLength += characterIterator.getIndex() - markIndex;
            }
            // If another dictionary word starts here, the iterator returns to the word end.
            // Otherwise 3631 or 3654 may be attached to the word.
            if (characterIterator.getIndex() < rangeEnd && wordLength > 0) {
                if (matchStateArr[wordsFound % 3].findMatches(characterIterator, backgroundTask, rangeEnd) > 0) {
                    characterIterator.setIndex(index + wordLength);
                } else {
                    char current2 = characterIterator.current();
                    FlagSet flagSet = thaiSpecialChars;
                    if (flagSet.contains(current2)) {
                        // 3631 is attached only when the character before it is not in
                        // thaiSpecialChars. Calling previous() and then next() twice moves one
                        // past it, and wordLength grows by 1.
                        if (current2 == 3631) {
                            if (flagSet.contains(characterIterator.previous())) {
                                characterIterator.next();
                            } else {
                                characterIterator.next();
                                characterIterator.next();
                                wordLength++;
                                current2 = characterIterator.current();
                            }
                        }
                        // 3654 is attached only when the character before it is not 3654 as well.
                        // Right after a 3631 was attached, that previous character is the 3631.
                        if (current2 == 3654) {
                            if (characterIterator.previous() != 3654) {
                                characterIterator.next();
                                characterIterator.next();
                                wordLength++;
                            } else {
                                characterIterator.next();
                            }
                        }
                    } else {
                        // With no special character, the iterator is reset to the word end, which
                        // undoes the lookahead.
                        characterIterator.setIndex(index + wordLength);
                    }
                }
            }
            // Only words of non-zero length push their end offset.
            if (wordLength > 0) {
                breakContext.push(Integer.valueOf(index + wordLength));
            }
        }
        // The range end is already a boundary, so a last offset at or beyond rangeEnd is popped
        // and not counted. For words ending at 12, 15 and 20 with rangeEnd 20, the result is 2.
        if (breakContext.peek() >= rangeEnd) {
            int removed = breakContext.values[--breakContext.size];
            wordsFound--;
        }
        return wordsFound;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every ThaiBreakEngine equals every other, since all instances share the same static sets
        // and dictionary name.
        return obj instanceof ThaiBreakEngine;
    }

    @Override
    public final int hashCode() {
        // A hash taken from the class keeps hashCode consistent with that equals.
        return ThaiBreakEngine.class.hashCode();
    }
}
