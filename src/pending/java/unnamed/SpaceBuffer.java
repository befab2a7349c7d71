package unnamed;

/**
 * Holds 32 spaces, which is 16 two-space indent units.
 */
public final class SpaceBuffer extends IndentPrinter.SerializableBase {
    public static final int INDENT_OFFSET;
    private static final long serialVersionUID = 1;
    public final char[] spaces = new char[32];

    // Reads the line separator and builds a default instance; both results are discarded.
    static {
        INDENT_OFFSET = 0;
        try {
            System.getProperty("line.separator");
        } catch (Throwable ignored) {
        }
        new SpaceBuffer();
    }

    /**
     * 16 copies of "  " at offsets 0, 2, …, 30 fill all 32 chars.
     */
    public SpaceBuffer() {
        int offset = 0;
        for (int count = 0; count < 16; count++) {
            "  ".getChars(0, 2, this.spaces, offset);
            offset += 2;
        }
    }
}
