/*
 * A mutable holder for one string, null until a caller sets it.
 */
package unnamed;

public final class TextHolder {
    public String text = null;
}
