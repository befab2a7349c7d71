/*
 * Holds one resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class ShowcaseIds {
    public static final int showcase_content;

    static {
        showcase_content = 2131559077;
    }
}
