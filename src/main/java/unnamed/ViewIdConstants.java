/*
 * Holds five final int constants, each assigned exactly once in the static initializer and
 * readable without creating an instance.
 */
package unnamed;

public final class ViewIdConstants {
    public static final int content_box;
    public static final int tv_content;
    public static final int tv_dismiss;
    public static final int tv_skip;
    public static final int tv_title;
    static {
        content_box = 2131362479;
        tv_content = 2131364437;
        tv_dismiss = 2131364459;
        tv_skip = 2131364588;
        tv_title = 2131364618;
    }
}
