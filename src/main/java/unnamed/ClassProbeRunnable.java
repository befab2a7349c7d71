/*
 * Runnable whose run only calls getClass on the held ThemeListItem, throwing NullPointerException
 * if it is null.
 */
package unnamed;

public final class ClassProbeRunnable implements Runnable {
    public final ThemeListItem item;

    public ClassProbeRunnable(ThemeListItem themeListItem) {
        this.item = themeListItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.item.getClass();
    }
}
