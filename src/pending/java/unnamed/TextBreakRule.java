package unnamed;

import java.text.CharacterIterator;

/**
 * Declares a break search over a character range and a pairwise break check.
 */
public interface TextBreakRule {
    int findBreak(CharacterIterator text, int start, int end, BreakEngine.BreakContext breakContext);

    boolean isBreakAllowed(int before, int after);
}
