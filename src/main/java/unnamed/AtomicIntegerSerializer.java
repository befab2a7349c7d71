/*
 * Binds AbstractTypedHolder to AtomicInteger, passing 0 to the base constructor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerSerializer extends AbstractTypedHolder<AtomicInteger> {
    public AtomicIntegerSerializer() {
        super(0);
    }
}
