/*
 * Maps drawable names to fixed int values, one public static final constant per name, with no
 * methods or state. Constants appear in name order, and their values strictly increase down the
 * list. The values come in contiguous runs separated by jumps, so no id can be derived from
 * another by counting positions.
 */
package unnamed;

/**
 * Each field has a literal initializer, so Java treats it as a compile-time constant. Referencing
 * code gets the number copied in when it compiles, and a changed value here does not reach callers
 * until they are rebuilt. The same property lets these constants serve as switch case labels.
 */
public final class DrawableIds {
   /**
    * These 79 constants form one unbroken run, from 2131230780 through 2131230858, each one above
    * the previous.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230780;
   public static final int abc_action_bar_item_background_material = 2131230781;
   public static final int abc_btn_borderless_material = 2131230782;
   public static final int abc_btn_check_material = 2131230783;
   public static final int abc_btn_check_material_anim = 2131230784;
   /**
    * The _000 and _015 suffixed names sort next to each other and receive adjacent values,
    * 2131230785 and 2131230786.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230785;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230786;
   public static final int abc_btn_colored_material = 2131230787;
   public static final int abc_btn_default_mtrl_shape = 2131230788;
   public static final int abc_btn_radio_material = 2131230789;
   public static final int abc_btn_radio_material_anim = 2131230790;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230791;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230792;
   /**
    * Name order compares digit characters, so _00001 precedes _00012, giving 2131230793 and
    * 2131230794.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230793;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230794;
   public static final int abc_cab_background_internal_bg = 2131230795;
   public static final int abc_cab_background_top_material = 2131230796;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230797;
   public static final int abc_control_background_material = 2131230798;
   public static final int abc_dialog_material_background = 2131230799;
   public static final int abc_edit_text_material = 2131230800;
   public static final int abc_ic_ab_back_material = 2131230801;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230802;
   public static final int abc_ic_clear_material = 2131230803;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230804;
   public static final int abc_ic_go_search_api_material = 2131230805;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230806;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230807;
   public static final int abc_ic_menu_overflow_material = 2131230808;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230809;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230810;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230811;
   public static final int abc_ic_search_api_material = 2131230812;
   public static final int abc_ic_voice_search_api_material = 2131230813;
   public static final int abc_item_background_holo_dark = 2131230814;
   public static final int abc_item_background_holo_light = 2131230815;
   public static final int abc_list_divider_material = 2131230816;
   public static final int abc_list_divider_mtrl_alpha = 2131230817;
   public static final int abc_list_focused_holo = 2131230818;
   public static final int abc_list_longpressed_holo = 2131230819;
   public static final int abc_list_pressed_holo_dark = 2131230820;
   public static final int abc_list_pressed_holo_light = 2131230821;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230822;
   public static final int abc_list_selector_background_transition_holo_light = 2131230823;
   public static final int abc_list_selector_disabled_holo_dark = 2131230824;
   public static final int abc_list_selector_disabled_holo_light = 2131230825;
   public static final int abc_list_selector_holo_dark = 2131230826;
   public static final int abc_list_selector_holo_light = 2131230827;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230828;
   public static final int abc_popup_background_mtrl_mult = 2131230829;
   public static final int abc_ratingbar_indicator_material = 2131230830;
   public static final int abc_ratingbar_material = 2131230831;
   public static final int abc_ratingbar_small_material = 2131230832;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230833;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230834;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230835;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230836;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230837;
   public static final int abc_seekbar_thumb_material = 2131230838;
   public static final int abc_seekbar_tick_mark_material = 2131230839;
   public static final int abc_seekbar_track_material = 2131230840;
   public static final int abc_spinner_mtrl_am_alpha = 2131230841;
   public static final int abc_spinner_textfield_background_material = 2131230842;
   public static final int abc_star_black_48dp = 2131230843;
   public static final int abc_star_half_black_48dp = 2131230844;
   public static final int abc_switch_thumb_material = 2131230845;
   public static final int abc_switch_track_mtrl_alpha = 2131230846;
   public static final int abc_tab_indicator_material = 2131230847;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230848;
   public static final int abc_text_cursor_material = 2131230849;
   public static final int abc_text_select_handle_left_mtrl = 2131230850;
   public static final int abc_text_select_handle_middle_mtrl = 2131230851;
   public static final int abc_text_select_handle_right_mtrl = 2131230852;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230853;
   public static final int abc_textfield_default_mtrl_alpha = 2131230854;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230855;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230856;
   public static final int abc_textfield_search_material = 2131230857;
   /**
    * This ends the first run. The next constant is 2131230997, a jump of 139.
    */
   public static final int abc_vector_test = 2131230858;
   /**
    * The hide and show pair takes adjacent values, 2131230997 and 2131230998. The btn_ group then
    * starts at 2131231150, 152 higher.
    */
   public static final int avd_hide_password = 2131230997;
   public static final int avd_show_password = 2131230998;
   public static final int btn_checkbox_checked_mtrl = 2131231150;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231151;
   public static final int btn_checkbox_unchecked_mtrl = 2131231152;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231153;
   /**
    * The radio group starts at 2131231156, not 2131231154. Two values are skipped after the four
    * checkbox constants, although each group has four entries.
    */
   public static final int btn_radio_off_mtrl = 2131231156;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231157;
   public static final int btn_radio_on_mtrl = 2131231158;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231159;
   /**
    * Five design_ constants run contiguously from 2131231322 to 2131231326.
    */
   public static final int design_fab_background = 2131231322;
   public static final int design_ic_visibility = 2131231323;
   public static final int design_ic_visibility_off = 2131231324;
   public static final int design_password_eye = 2131231325;
   public static final int design_snackbar_background = 2131231326;
   /**
    * The ic_ constants are sparse: 1446, 1481, 1482, 1611, then 1624 to 1626, 1782 to 1785, and
    * 1885 (all offset from 2131230000). Adjacent names here can differ by more than a hundred.
    */
   public static final int ic_arrow_back_black_24 = 2131231446;
   public static final int ic_clear_black_24 = 2131231481;
   public static final int ic_clock_black_24dp = 2131231482;
   public static final int ic_keyboard_black_24dp = 2131231611;
   public static final int ic_m3_chip_check = 2131231624;
   public static final int ic_m3_chip_checked_circle = 2131231625;
   public static final int ic_m3_chip_close = 2131231626;
   public static final int ic_mtrl_checked_circle = 2131231782;
   public static final int ic_mtrl_chip_checked_black = 2131231783;
   public static final int ic_mtrl_chip_checked_circle = 2131231784;
   public static final int ic_mtrl_chip_close_circle = 2131231785;
   public static final int ic_search_black_24 = 2131231885;
   /**
    * Eleven m3_ constants run contiguously from 2131232109 to 2131232119.
    */
   public static final int m3_appbar_background = 2131232109;
   public static final int m3_avd_hide_password = 2131232110;
   public static final int m3_avd_show_password = 2131232111;
   public static final int m3_password_eye = 2131232112;
   public static final int m3_popupmenu_background_overlay = 2131232113;
   public static final int m3_radiobutton_ripple = 2131232114;
   public static final int m3_selection_control_ripple = 2131232115;
   public static final int m3_tabs_background = 2131232116;
   public static final int m3_tabs_line_indicator = 2131232117;
   public static final int m3_tabs_rounded_line_indicator = 2131232118;
   public static final int m3_tabs_transparent_background = 2131232119;
   /**
    * This skips 2131232120. The following nine material_ constants continue contiguously from
    * 2131232122 to 2131232130.
    */
   public static final int material_cursor_drawable = 2131232121;
   public static final int material_ic_calendar_black_24dp = 2131232122;
   public static final int material_ic_clear_black_24dp = 2131232123;
   public static final int material_ic_edit_black_24dp = 2131232124;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232125;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232126;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232127;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232128;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131232129;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131232130;
   /**
    * Thirty-seven mtrl_ constants run contiguously from 2131232175 to 2131232211.
    */
   public static final int mtrl_bottomsheet_drag_handle = 2131232175;
   public static final int mtrl_checkbox_button = 2131232176;
   public static final int mtrl_checkbox_button_checked_unchecked = 2131232177;
   public static final int mtrl_checkbox_button_icon = 2131232178;
   public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232179;
   public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232180;
   public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232181;
   public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232182;
   public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232183;
   public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232184;
   public static final int mtrl_checkbox_button_unchecked_checked = 2131232185;
   public static final int mtrl_dialog_background = 2131232186;
   public static final int mtrl_dropdown_arrow = 2131232187;
   public static final int mtrl_ic_arrow_drop_down = 2131232188;
   public static final int mtrl_ic_arrow_drop_up = 2131232189;
   public static final int mtrl_ic_cancel = 2131232190;
   public static final int mtrl_ic_check_mark = 2131232191;
   public static final int mtrl_ic_checkbox_checked = 2131232192;
   public static final int mtrl_ic_checkbox_unchecked = 2131232193;
   public static final int mtrl_ic_error = 2131232194;
   public static final int mtrl_ic_indeterminate = 2131232195;
   public static final int mtrl_navigation_bar_item_background = 2131232196;
   public static final int mtrl_popupmenu_background = 2131232197;
   public static final int mtrl_popupmenu_background_overlay = 2131232198;
   /**
    * The ten switch-thumb variants run from 2131232199 to 2131232208 and differ only in state
    * words. Word order matters: checked_pressed is 2131232201 while pressed_checked is 2131232204.
    */
   public static final int mtrl_switch_thumb = 2131232199;
   public static final int mtrl_switch_thumb_checked = 2131232200;
   public static final int mtrl_switch_thumb_checked_pressed = 2131232201;
   public static final int mtrl_switch_thumb_checked_unchecked = 2131232202;
   public static final int mtrl_switch_thumb_pressed = 2131232203;
   public static final int mtrl_switch_thumb_pressed_checked = 2131232204;
   public static final int mtrl_switch_thumb_pressed_unchecked = 2131232205;
   public static final int mtrl_switch_thumb_unchecked = 2131232206;
   public static final int mtrl_switch_thumb_unchecked_checked = 2131232207;
   public static final int mtrl_switch_thumb_unchecked_pressed = 2131232208;
   public static final int mtrl_switch_track = 2131232209;
   public static final int mtrl_switch_track_decoration = 2131232210;
   public static final int mtrl_tabs_default_indicator = 2131232211;
   /**
    * After 2131232215, the notification constants fill 2216 to 2222, skip 2223, fill 2224 to 2227,
    * skip 2228, and end at 2229 (offset from 2131230000).
    */
   public static final int navigation_empty_icon = 2131232215;
   public static final int notification_action_background = 2131232216;
   public static final int notification_bg = 2131232217;
   public static final int notification_bg_low = 2131232218;
   public static final int notification_bg_low_normal = 2131232219;
   public static final int notification_bg_low_pressed = 2131232220;
   public static final int notification_bg_normal = 2131232221;
   public static final int notification_bg_normal_pressed = 2131232222;
   public static final int notification_icon_background = 2131232224;
   public static final int notification_template_icon_bg = 2131232225;
   public static final int notification_template_icon_low_bg = 2131232226;
   public static final int notification_tile_bg = 2131232227;
   public static final int notify_panel_notification_icon_bg = 2131232229;
   /**
    * The final three are 2131232313, 2131232319 and 2131232320. The largest is 16251327 below
    * Integer.MAX_VALUE, so every value here is positive.
    */
   public static final int test_level_drawable = 2131232313;
   public static final int tooltip_frame_dark = 2131232319;
   public static final int tooltip_frame_light = 2131232320;
}
