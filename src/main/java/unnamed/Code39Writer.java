/*
 * Holds one public table of 48 int values, filled once at class load; the class adds nothing else
 * to DeleteListener.
 */
package unnamed;

public final class Code39Writer extends DeleteListener {
    public static final int[] CODE39_TABLE;

    static {
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
        // final fixes only the reference; the entries of the array can still be written by any
        // caller.
        CODE39_TABLE = new int[]{276, 328, 324, 322, 296, 292, 290, 336, 274, 266, 424, 420, 418, 404, 402, 394, 360, 356, 354, 308, 282, 344, 332, 326, 300, 278, 436, 434, 428, 422, 406, 410, 364, 358, 310, 314, 302, 468, 466, 458, 366, 374, 430, 294, 474, 470, 306, 350};
    }
}
