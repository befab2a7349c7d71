package unnamed;

/**
 * The load callback of a show's channel page (InfoFragment): once its rows are there, TaskRunnable2
 * 0 gives the page a new adapter with them. Written for the build from its caller.
 */
public final class InfoFragmentCallback {
    public final InfoFragment fragment;

    public InfoFragmentCallback(InfoFragment fragment) {
        this.fragment = fragment;
    }
}
