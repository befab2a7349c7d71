package unnamed;

import java.io.Serializable;

public final class ConstantHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT;

    static {
        // DEFAULT is assigned here rather than inline, so it is not a compile-time constant and is
        // not copied into callers.
        DEFAULT = 0;
        // Only touches MatchMode so that the enum gets initialized.
        MatchMode mode = MatchMode.ANY;
        MatchMode mode2 = MatchMode.ANY;
    }
}
