package unnamed;

/**
 * An update kept until the UI thread runs it (ScrollToEpisodeTask 1 and RefreshTask 26 run it
 * there). Written for the build from its caller.
 */
public final class DeferredUpdate {
    public final Runnable update;

    public DeferredUpdate(Runnable update) {
        this.update = update;
    }

    /** Runs the kept update (nothing when there is none). */
    public static void execute(DeferredUpdate deferred) {
        if (deferred.update != null) {
            deferred.update.run();
        }
    }
}
