package unnamed;

/**
 * Both a disposable and a queue of untyped items.
 */
public interface FusionQueue<T> extends Disposable2, SimpleQueue<Object> {
	/** Requests the given fusion mode from this queue. */
	int requestFusion(final int upstreamFusion);
}
