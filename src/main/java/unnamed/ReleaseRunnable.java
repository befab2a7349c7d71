package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final ThemeListItem item;

    public ReleaseRunnable(ThemeListItem themeListItem) {
        this.item = themeListItem;
    }

    @Override
    public final void run() {
        // Only checks that the item is set.
        this.item.getClass();
    }
}
