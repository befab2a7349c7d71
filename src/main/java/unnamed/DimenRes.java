/*
 * Holds named int constants for button, tooltip and notification dimensions. Most get their value
 * in the declaration. Six of them, the action button and tooltip ones, are declared blank and
 * assigned once in the static initializer.
 */
package unnamed;

public final class DimenRes {
    /**
     * Blank final: the static block must assign it exactly once. Because it has no constant
     * initializer, it is not a constant expression, so unlike the inline-valued fields it cannot
     * serve as a switch case label.
     */
    public static final int action_button_padding;
    public static final int action_button_width;
    public static final int compat_button_inset_horizontal_material = 2131165426;
    public static final int compat_button_inset_vertical_material = 2131165427;
    public static final int compat_button_padding_horizontal_material = 2131165428;
    public static final int compat_button_padding_vertical_material = 2131165429;
    public static final int compat_control_corner_material = 2131165430;
    public static final int compat_notification_large_icon_max_height = 2131165431;
    public static final int compat_notification_large_icon_max_width = 2131165432;
    public static final int default_tooltip_arrow_height;
    public static final int default_tooltip_arrow_width;
    public static final int default_tooltip_margin;
    public static final int default_tooltip_padding;
    public static final int notification_action_icon_size = 2131166551;
    public static final int notification_action_text_size = 2131166552;
    public static final int notification_big_circle_margin = 2131166553;
    public static final int notification_content_margin_start = 2131166554;
    public static final int notification_large_icon_height = 2131166555;
    public static final int notification_large_icon_width = 2131166556;
    public static final int notification_main_column_padding_top = 2131166558;
    public static final int notification_media_narrow_margin = 2131166559;
    public static final int notification_right_icon_size = 2131166560;
    public static final int notification_right_side_padding_top = 2131166561;
    public static final int notification_small_icon_background_padding = 2131166562;
    public static final int notification_small_icon_size_as_large = 2131166563;
    public static final int notification_subtext_size = 2131166564;
    public static final int notification_top_pad = 2131166566;
    public static final int notification_top_pad_large_text = 2131166567;

    static {
        // Runs once when the class initializes. Removing any of these six assignments leaves a
        // blank final unassigned, which does not compile.
        action_button_padding = 2131165265;
        action_button_width = 2131165266;
        default_tooltip_arrow_height = 2131165550;
        default_tooltip_arrow_width = 2131165551;
        default_tooltip_margin = 2131165552;
        default_tooltip_padding = 2131165553;
    }
}
