/*
 * Holds a shared java.util.logging Logger that is fetched once, under a fixed name, when the class
 * loads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

public final class SqliteLoggerHolder {

    public static final Logger logger = Logger.getLogger("com.almworks.sqlite4java");

    static {
        new AtomicInteger(0);
    }
}
