package unnamed;

public final class Flags {
    /**
     * Compile-time constant: reading it is inlined and does not run the static block.
     */
    public static final int NONE = 0;

    static {
        // Created only for the side effects of its constructor.
        new FlagsInitializer();
    }
}
