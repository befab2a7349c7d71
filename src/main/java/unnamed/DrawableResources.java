/*
 * Table of drawable resource ids held as int constants. Every value shares the high bits 0x7f08,
 * which is how Android's resource packaging marks one resource type inside the app's own package.
 * Code passes these fields to resource-loading calls instead of writing the numbers. All but two
 * of the fields are compile-time constants. The two exceptions are set in the static block at the
 * end of the class.
 */
package unnamed;

/**
 * Drawable resource ids.
 */
public final class DrawableResources {
    /**
     * Values rise in declaration order, but not always by one. For example, 0x7f08007a is followed
     * by 0x7f08007d. No id may be computed from a neighbour by adding an offset; always name the
     * field itself.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003c;
    public static final int abc_action_bar_item_background_material = 0x7f08003d;
    public static final int abc_btn_borderless_material = 0x7f08003e;
    public static final int abc_btn_check_material = 0x7f08003f;
    public static final int abc_btn_check_material_anim = 0x7f080040;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080041;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080042;
    public static final int abc_btn_colored_material = 0x7f080043;
    public static final int abc_btn_default_mtrl_shape = 0x7f080044;
    public static final int abc_btn_radio_material = 0x7f080045;
    public static final int abc_btn_radio_material_anim = 0x7f080046;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080047;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080048;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080049;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004a;
    public static final int abc_cab_background_internal_bg = 0x7f08004b;
    public static final int abc_cab_background_top_material = 0x7f08004c;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004d;
    public static final int abc_control_background_material = 0x7f08004e;
    public static final int abc_dialog_material_background = 0x7f08004f;
    public static final int abc_edit_text_material = 0x7f080050;
    public static final int abc_ic_ab_back_material = 0x7f080051;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080052;
    public static final int abc_ic_clear_material = 0x7f080053;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080054;
    public static final int abc_ic_go_search_api_material = 0x7f080055;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080056;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080057;
    public static final int abc_ic_menu_overflow_material = 0x7f080058;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080059;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005a;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08005b;
    public static final int abc_ic_search_api_material = 0x7f08005c;
    public static final int abc_ic_voice_search_api_material = 0x7f08005d;
    public static final int abc_item_background_holo_dark = 0x7f08005e;
    public static final int abc_item_background_holo_light = 0x7f08005f;
    public static final int abc_list_divider_material = 0x7f080060;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080061;
    public static final int abc_list_focused_holo = 0x7f080062;
    public static final int abc_list_longpressed_holo = 0x7f080063;
    public static final int abc_list_pressed_holo_dark = 0x7f080064;
    public static final int abc_list_pressed_holo_light = 0x7f080065;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080066;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080067;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080068;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080069;
    public static final int abc_list_selector_holo_dark = 0x7f08006a;
    public static final int abc_list_selector_holo_light = 0x7f08006b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006c;
    public static final int abc_popup_background_mtrl_mult = 0x7f08006d;
    public static final int abc_ratingbar_indicator_material = 0x7f08006e;
    public static final int abc_ratingbar_material = 0x7f08006f;
    public static final int abc_ratingbar_small_material = 0x7f080070;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080071;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080072;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080073;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080074;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080075;
    public static final int abc_seekbar_thumb_material = 0x7f080076;
    public static final int abc_seekbar_tick_mark_material = 0x7f080077;
    public static final int abc_seekbar_track_material = 0x7f080078;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080079;
    public static final int abc_spinner_textfield_background_material = 0x7f08007a;
    /**
     * The first gap: ids 0x7f08007b and 0x7f08007c between the spinner background and this entry
     * have no field in this class.
     */
    public static final int abc_switch_thumb_material = 0x7f08007d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08007e;
    public static final int abc_tab_indicator_material = 0x7f08007f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080080;
    public static final int abc_text_cursor_material = 0x7f080081;
    /**
     * The sequence skips again here, from 0x7f080081 to 0x7f080085. Three ids in between are not
     * listed.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080085;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080086;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080087;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080088;
    public static final int abc_textfield_search_material = 0x7f080089;
    public static final int abc_vector_test = 0x7f08008a;
    /**
     * A large jump from 0x7f08008a to 0x7f0801ae. The checkbox and radio entries that follow form
     * their own run, with a further skip from 0x7f0801b1 to 0x7f0801b4.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0801ae;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801af;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0801b0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801b1;
    public static final int btn_radio_off_mtrl = 0x7f0801b4;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801b5;
    public static final int btn_radio_on_mtrl = 0x7f0801b6;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801b7;
    /**
     * The notification entries sit far above the button ids. Within this run, 0x7f0805df and
     * 0x7f0805e4 are skipped, so the entries before and after each skip are not consecutive.
     */
    public static final int notification_action_background = 0x7f0805d8;
    public static final int notification_bg = 0x7f0805d9;
    public static final int notification_bg_low = 0x7f0805da;
    public static final int notification_bg_low_normal = 0x7f0805db;
    public static final int notification_bg_low_pressed = 0x7f0805dc;
    public static final int notification_bg_normal = 0x7f0805dd;
    public static final int notification_bg_normal_pressed = 0x7f0805de;
    public static final int notification_icon_background = 0x7f0805e0;
    public static final int notification_template_icon_bg = 0x7f0805e1;
    public static final int notification_template_icon_low_bg = 0x7f0805e2;
    public static final int notification_tile_bg = 0x7f0805e3;
    public static final int notify_panel_notification_icon_bg = 0x7f0805e5;
    /**
     * The two tooltip frames are consecutive, 0x7f08063f and 0x7f080640. The ucrop run then starts
     * three ids later, at 0x7f080643.
     */
    public static final int tooltip_frame_dark = 0x7f08063f;
    public static final int tooltip_frame_light = 0x7f080640;
    public static final int ucrop_crop = 0x7f080643;
    public static final int ucrop_ic_angle = 0x7f080644;
    public static final int ucrop_ic_crop = 0x7f080645;
    public static final int ucrop_ic_crop_unselected = 0x7f080646;
    /**
     * This field and the next are blank finals assigned only in the static initializer, so they
     * are not constant expressions. Callers read them from the field at run time rather than
     * having the number copied in at compile time. They also cannot be used as case labels in a
     * switch, which requires constants.
     */
    public static final int ucrop_ic_cross;
    public static final int ucrop_ic_done;
    public static final int ucrop_ic_next = 0x7f080649;
    public static final int ucrop_ic_reset = 0x7f08064a;
    public static final int ucrop_ic_rotate = 0x7f08064b;
    public static final int ucrop_ic_rotate_unselected = 0x7f08064c;
    public static final int ucrop_ic_scale = 0x7f08064d;
    public static final int ucrop_ic_scale_unselected = 0x7f08064e;
    public static final int ucrop_rotate = 0x7f08064f;
    public static final int ucrop_scale = 0x7f080650;
    public static final int ucrop_shadow_upside = 0x7f080651;
    public static final int ucrop_vector_ic_crop = 0x7f080652;
    public static final int ucrop_vector_loader = 0x7f080653;
    public static final int ucrop_vector_loader_animated = 0x7f080654;
    public static final int ucrop_wrapper_controls_shape = 0x7f080655;

    static {
        // Both values fill the slots between ucrop_ic_crop_unselected at 0x7f080646 and
        // ucrop_ic_next at 0x7f080649. This keeps the ucrop ids unbroken from 0x7f080643 to
        // 0x7f080655. The assignments run when the class is initialized, which happens before any
        // code can read these two fields.
        ucrop_ic_cross = 0x7f080647;
        ucrop_ic_done = 0x7f080648;
    }
}
