/*
 * Shares one process-wide AtomicReference that starts out holding null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public static final AtomicReference REFERENCE = new AtomicReference(null);
}
