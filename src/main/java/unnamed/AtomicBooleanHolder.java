/*
 * Typed holder for an AtomicBoolean, built by passing 0 to the parent constructor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanHolder extends AbstractTypedHolder<AtomicBoolean> {

    public AtomicBooleanHolder() {
        super(0);
    }
}
