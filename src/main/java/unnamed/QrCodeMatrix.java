/*
 * Builds a byte grid of height rows by width columns, initially filled with 0xFF, and writes
 * single bits of the text's characters into it, one cell per bit.
 */
package unnamed;

import java.util.Arrays;

public final class QrCodeMatrix {

    public final CharSequence text;

    public final int width, height;
    public final byte[] matrix;

    public QrCodeMatrix(int versionNumber, int maskPattern, String codewords) {
        text = codewords;
        width = versionNumber;
        height = maskPattern;
        matrix = new byte[height * width];
        Arrays.fill(matrix, (byte)0xFF);
    }

    public final void drawFunctionPattern(int y, int x, int charIndex, int num) {
        // Negative coordinates wrap around to the opposite side of the matrix.
        if (y < 0) {
            y += height;
            // Wrapping also shifts the other axis; e.g. height 10 gives (10 + 4) % 8 = 6, so x
            // moves by 4 - 6 = -2.
            x += 4 - (height + 4) % 8;
        }
        if (x < 0) {
            x += width;
            y += 4 - (width + 4) % 8;
        }
        // num counts from the most significant bit: num 1 tests mask 128 and num 8 tests mask 1.
        boolean bit = (text.charAt(charIndex) & (1 << (8 - num))) != 0;
        matrix[y * width + x] = (byte)(bit ? 1 : 0);
    }

    /**
     * Places the eight bits of one character in a fixed shape that ends at (y, x): bit 1 goes two
     * rows up and two columns left, and bit 8 goes at (y, x) itself.
     */
    public final void drawFinderPattern(int y, int x, int charIndex) {
        drawFunctionPattern(y - 2, x - 2, charIndex, 1);
        drawFunctionPattern(y - 2, x - 1, charIndex, 2);
        drawFunctionPattern(y - 1, x - 2, charIndex, 3);
        drawFunctionPattern(y - 1, x - 1, charIndex, 4);
        drawFunctionPattern(y - 1, x + 0, charIndex, 5);
        drawFunctionPattern(y + 0, x - 2, charIndex, 6);
        drawFunctionPattern(y + 0, x - 1, charIndex, 7);
        drawFunctionPattern(y + 0, x + 0, charIndex, 8);
    }
}
