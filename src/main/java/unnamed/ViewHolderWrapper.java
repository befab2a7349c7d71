package unnamed;

/**
 * A list row's hold on its entry (DispatchRunnable5 4 hands the entry's item to the entry's
 * listener, as a selection). Written for the build from its caller.
 */
public final class ViewHolderWrapper {
    public final ItemList.Entry entry;

    public ViewHolderWrapper(ItemList.Entry entry) {
        this.entry = entry;
    }
}
