/*
 * Abstract base for items that supply a title and a subtitle.
 */
package unnamed;

public abstract class Listener {
    public abstract String getTitle();

    public abstract String getSubtitle();
}
