package unnamed;

/**
 * A view or page whose "reload" button loads its content again (CloseClickListener kind 18 runs
 * reload() on a tap).
 */
public interface ReloadableView {
    /** The state shown while a failed load waits for the reload button. */
    int STATE_RELOAD = 1;

    /** Loads the content again. */
    void reload();
}
