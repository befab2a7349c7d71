/*
 * Reads the next value from a TokenReader as a Number and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface NumberReader {
    Number readNumber(TokenReader reader) throws IOException;
}
