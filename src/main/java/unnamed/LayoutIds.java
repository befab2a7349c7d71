package unnamed;

/**
 * Resource ID holder for layout resources.
 */
public final class LayoutIds {
    /** R.layout.custom_dialog ID. */
    public static final int custom_dialog = 2131558536;

    /** R.layout.notification_action ID. */
    public static final int notification_action = 2131559055;

    /** R.layout.notification_action_tombstone ID. */
    public static final int notification_action_tombstone = 2131559056;

    /** R.layout.notification_template_custom_big ID. */
    public static final int notification_template_custom_big = 2131559063;

    /** R.layout.notification_template_icon_group ID. */
    public static final int notification_template_icon_group = 2131559064;

    /** R.layout.notification_template_part_chronometer ID. */
    public static final int notification_template_part_chronometer = 2131559068;

    /** R.layout.notification_template_part_time ID. */
    public static final int notification_template_part_time = 2131559069;

    /** R.layout.commonlib_html_iaa_dialog ID. */
    public static final int commonlib_html_iaa_dialog;

    /** R.layout.commonlib_image_iaa_dialog ID. */
    public static final int commonlib_image_iaa_dialog;

    static {
        // These two are assigned in the static block, so unlike the constants above they are not
        // inlined into callers at compile time.
        commonlib_html_iaa_dialog = 2131558475;
        commonlib_image_iaa_dialog = 2131558476;
    }
}
