/*
 * Contract for a dialog that reports visibility, can be dismissed and exposes a title.
 */
package unnamed;

public interface DialogHost {
    boolean isVisible();
    void dismiss();
    String getTitle();
}
