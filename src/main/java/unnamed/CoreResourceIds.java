/*
 * Lists named int values in alphabetical order of name, with values rising in the same order. The
 * first 33 run consecutively from 2131361807 to 2131361839, and after that values skip. Only
 * coil_request_manager is assigned in the static block, so it is the one field here that is not a
 * compile-time constant.
 */
package unnamed;

public final class CoreResourceIds {
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * Suffixes follow string order, not numeric order: _0 and _1 take 2131361808 and 2131361809,
     * then _10 to _19 take 2131361810 to 2131361819.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * Index arithmetic from _0 fails past _1: _0 plus 2 gives 2131361810, which is _10, while _2
     * is 2131361820.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    /**
     * _3 follows _29, and _30 and _31 come right after it, before _4.
     */
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    /**
     * _4 to _9 end the run with 2131361834 to 2131361839.
     */
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * The run breaks here: nothing in this class uses 2131361840 to 2131361861 or 2131361863.
     */
    public static final int action_container = 2131361862;
    public static final int action_divider = 2131361864;
    public static final int action_image = 2131361865;
    public static final int action_text = 2131361872;
    public static final int actions = 2131361873;
    public static final int async = 2131362013;
    public static final int blocking = 2131362090;
    public static final int chronometer = 2131362380;
    /**
     * Blank final filled in by the static block. Its value 2131362413 still fits the rising order
     * between chronometer and dialog_button.
     */
    public static final int coil_request_manager;
    public static final int dialog_button = 2131362857;
    public static final int forever = 2131363077;
    public static final int icon = 2131363156;
    public static final int icon_group = 2131363158;
    public static final int info = 2131363187;
    public static final int italic = 2131363246;
    /**
     * line1 and line3 hold the adjacent values 2131363428 and 2131363429, and this class has no
     * line2.
     */
    public static final int line1 = 2131363428;
    public static final int line3 = 2131363429;
    public static final int normal = 2131363804;
    public static final int notification_background = 2131363812;
    public static final int notification_main_column = 2131363820;
    public static final int notification_main_column_container = 2131363821;
    public static final int right_icon = 2131364025;
    public static final int right_side = 2131364026;
    /**
     * The tag_ names run consecutively from 2131364298 to 2131364310, and text follows at
     * 2131364311.
     */
    public static final int tag_accessibility_actions = 2131364298;
    public static final int tag_accessibility_clickable_spans = 2131364299;
    public static final int tag_accessibility_heading = 2131364300;
    public static final int tag_accessibility_pane_title = 2131364301;
    public static final int tag_on_apply_window_listener = 2131364302;
    public static final int tag_on_receive_content_listener = 2131364303;
    public static final int tag_on_receive_content_mime_types = 2131364304;
    public static final int tag_screen_reader_focusable = 2131364305;
    public static final int tag_state_description = 2131364306;
    public static final int tag_transition_group = 2131364307;
    public static final int tag_unhandled_key_event_manager = 2131364308;
    public static final int tag_unhandled_key_listeners = 2131364309;
    public static final int tag_window_insets_animation_callback = 2131364310;
    public static final int text = 2131364311;
    /**
     * text2 is two above text, and 2131364312 has no name here.
     */
    public static final int text2 = 2131364313;
    public static final int time = 2131364347;
    public static final int title = 2131364352;
    /**
     * Last by name and also the largest value, 2131364681.
     */
    public static final int view_tree_lifecycle_owner = 2131364681;

    static {
        coil_request_manager = 2131362413;
    }
}
