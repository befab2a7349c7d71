/*
 * Contract with three no-argument calls: show, dismiss and invalidate.
 */
package unnamed;

public interface Displayable {
    void show();

    void dismiss();

    void invalidate();
}
