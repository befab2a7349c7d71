/*
 * Holds two constant tables of 20 entries each and a helper that scans a char array linearly,
 * returning false when the array is empty.
 */
package unnamed;

public final class CodabarUtil extends BackgroundTask {
    public static final char[] CODABAR_CHARS = "0123456789-$:/.+ABCD".toCharArray();
    public static final int[] CODABAR_CODES = {3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14};

    public static boolean containsChar(char[] cArr, char c) {
        for (char c2 : cArr) {
            if (c2 == c) {
                return true;
            }
        }
        return false;
    }
}
