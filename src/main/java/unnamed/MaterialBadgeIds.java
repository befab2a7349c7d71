/*
 * Holds one resource identifier as a constant set in a static initializer.
 */
package unnamed;

/* идентификаторы ресурсов бейджей Material */
public final class MaterialBadgeIds {
    public static final int mtrl_badge_content_description;

    static {
        mtrl_badge_content_description = 2131820548;
    }
}
