/*
 * Typed holder for AtomicLong values, passing 0 to the base constructor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongAdapter
	extends AbstractTypedHolder<AtomicLong> {

	public AtomicLongAdapter() {
		super(0);
	}
}
