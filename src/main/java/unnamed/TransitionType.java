/*
 * Two transition styles: none, or a fade.
 */
package unnamed;

public enum TransitionType {
    NONE,
    FADE;

}
