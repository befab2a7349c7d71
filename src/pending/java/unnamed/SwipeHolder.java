package unnamed;

/**
 * Hands a section page's scroll callback to the page that follows its scrolling (DispatchRunnable5
 * 7), once the section page is there. Written for the build from its caller.
 */
public final class SwipeHolder {
    public final SectionFragment fragment;
    public final Listener3 callback;

    public SwipeHolder(SectionFragment fragment, Listener3 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }
}
