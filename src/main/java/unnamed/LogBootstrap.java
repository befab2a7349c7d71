/*
 * Loading this class looks up the java.util.logging logger named after it; INITIAL is the constant
 * 0.
 */
package unnamed;

import java.util.logging.Logger;

public final class LogBootstrap {
    public static final int INITIAL = 0;
    static {
        Logger.getLogger(LogBootstrap.class.getName());
    }
}
