/*
 * Creates the level instances when the class loads; some are kept in named constants and some are
 * only constructed. Each one-argument construction creates an EpochDateInitializer with false, and
 * the two-argument constructor does the same with true.
 */
package unnamed;

public final class PriorityLevel extends BaseMessageOption {
    public static final PriorityLevel LEVEL_NEG3;
    public static final PriorityLevel LEVEL_NEG2;
    public static final PriorityLevel LEVEL_ZERO;
    public static final PriorityLevel LEVEL_ONE;
    public static final PriorityLevel LEVEL_39;
    public static final PriorityLevel LEVEL_49;
    public static final PriorityLevel LEVEL_50;
    public static final PriorityLevel LEVEL_60;


    static {
        new PriorityLevel(-48);
        new PriorityLevel(-47);
        new PriorityLevel(-7);
        LEVEL_NEG3 = new PriorityLevel(-3);
        LEVEL_NEG2 = new PriorityLevel(-2);
        LEVEL_ZERO = new PriorityLevel(0);
        LEVEL_ONE = new PriorityLevel(1);
        LEVEL_39 = new PriorityLevel(39);
        new PriorityLevel(49);
        // A fresh instance, separate from the level-49 object constructed on the line above.
        LEVEL_49 = new PriorityLevel(49);
        LEVEL_50 = new PriorityLevel(50);
        LEVEL_60 = new PriorityLevel(60);
    }

    public PriorityLevel(int i) {
        super();
        new EpochDateInitializer(false);
    }

    public PriorityLevel(int i, int i2) {
        super();
        new EpochDateInitializer(true);
    }
}
