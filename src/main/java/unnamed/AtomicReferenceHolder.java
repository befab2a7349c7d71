/*
 * Holds a single static, untyped AtomicReference that starts with null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

@Deprecated
public final class AtomicReferenceHolder {
    public static final AtomicReference reference = new AtomicReference((Object) null);
}
