package unnamed;

/**
 * Clicks whose target has no action of its own (CloseClickListener kind 13): reports the target
 * as an error instead of doing nothing silently.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** Always throws: an IllegalStateException that names the target's class. */
    public static void fail(Object target) {
        throw new IllegalStateException("No click action for " + (target == null ? "null" : target.getClass().getName()));
    }
}
