package unnamed;

/**
 * An update kept until the UI thread runs it (ScrollToEpisodeTask 1 posts it there and applies
 * it). Written for the build from its caller.
 */
public final class DeferredUpdate {
    public final Runnable update;

    public DeferredUpdate(Runnable update) {
        this.update = update;
    }

    /** Runs the kept update (nothing when there is none). */
    public static void apply(DeferredUpdate deferred) {
        if (deferred.update != null) {
            deferred.update.run();
        }
    }
}
