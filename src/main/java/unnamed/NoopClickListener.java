package unnamed;

/**
 * Runnable that does nothing.
 */
public final class NoopClickListener implements Runnable {

    /**
     * This is empty on purpose, for callers that need a Runnable but want no action.
     */
    @Override
    public void run() {
    }
}
