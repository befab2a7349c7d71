package unnamed;

/**
 * A hold on a section page (a tab of a show page): TaskRunnable2 4 shows its rows again,
 * DispatchRunnable5 7 hands its scroll callback to the page that follows its scrolling. Written
 * for the build from its callers.
 */
public final class SwipeHolder {
    public final SectionFragment section;
    public final Listener3 callback;

    public SwipeHolder(SectionFragment section, Listener3 callback) {
        this.section = section;
        this.callback = callback;
    }
}
