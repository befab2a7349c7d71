/*
 * Holds integer ids for string resources, one public static final int per resource name, for code
 * that refers to those strings by number. The class has no methods or state, and every field is a
 * compile-time constant.
 */
package unnamed;

/**
 * Because each value is a constant expression, javac copies it into every class that reads it, so
 * a changed value reaches those classes only after they are recompiled.
 */
public final class StringIds {
    /**
     * Each id must match the entry generated for the app's resources, since Resources.getString
     * looks strings up by number and an id with no entry throws Resources.NotFoundException.
     */
    public static final int abc_action_bar_home_description = 2131951619;
    public static final int abc_action_bar_up_description = 2131951620;
    public static final int abc_action_menu_overflow_description = 2131951621;
    public static final int abc_action_mode_done = 2131951622;
    public static final int abc_activity_chooser_view_see_all = 2131951623;
    public static final int abc_activitychooserview_choose_application = 2131951624;
    public static final int abc_capital_off = 2131951625;
    public static final int abc_capital_on = 2131951626;
    public static final int abc_menu_alt_shortcut_label = 2131951627;
    public static final int abc_menu_ctrl_shortcut_label = 2131951628;
    public static final int abc_menu_delete_shortcut_label = 2131951629;
    public static final int abc_menu_enter_shortcut_label = 2131951630;
    public static final int abc_menu_function_shortcut_label = 2131951631;
    public static final int abc_menu_meta_shortcut_label = 2131951632;
    public static final int abc_menu_shift_shortcut_label = 2131951633;
    public static final int abc_menu_space_shortcut_label = 2131951634;
    public static final int abc_menu_sym_shortcut_label = 2131951635;
    public static final int abc_prepend_shortcut_label = 2131951636;
    public static final int abc_search_hint = 2131951637;
    public static final int abc_searchview_description_clear = 2131951638;
    public static final int abc_searchview_description_query = 2131951639;
    public static final int abc_searchview_description_search = 2131951640;
    public static final int abc_searchview_description_submit = 2131951641;
    public static final int abc_searchview_description_voice = 2131951642;
    public static final int abc_shareactionprovider_share_with = 2131951643;
    public static final int abc_shareactionprovider_share_with_application = 2131951644;
    public static final int abc_toolbar_collapse_description = 2131951645;
    /**
     * Values rise with the names' alphabetical order but are not contiguous, so no id can be
     * worked out from another by arithmetic.
     */
    public static final int androidx_startup = 2131951727;
    public static final int app_name = 2131951731;
    public static final int common_google_play_services_enable_button = 2131951935;
    public static final int common_google_play_services_enable_text = 2131951936;
    public static final int common_google_play_services_enable_title = 2131951937;
    public static final int common_google_play_services_install_button = 2131951938;
    public static final int common_google_play_services_install_text = 2131951939;
    public static final int common_google_play_services_install_title = 2131951940;
    public static final int common_google_play_services_notification_channel_name = 2131951941;
    public static final int common_google_play_services_notification_ticker = 2131951942;
    public static final int common_google_play_services_unknown_issue = 2131951943;
    public static final int common_google_play_services_unsupported_text = 2131951944;
    public static final int common_google_play_services_update_button = 2131951945;
    public static final int common_google_play_services_update_text = 2131951946;
    public static final int common_google_play_services_update_title = 2131951947;
    public static final int common_google_play_services_updating_text = 2131951948;
    public static final int common_google_play_services_wear_update_text = 2131951949;
    public static final int common_open_on_phone = 2131951950;
    public static final int common_signin_button_text = 2131951951;
    public static final int common_signin_button_text_long = 2131951952;
    public static final int copy_toast_msg = 2131951977;
    public static final int fallback_menu_item_copy_link = 2131952499;
    public static final int fallback_menu_item_open_in_browser = 2131952500;
    public static final int fallback_menu_item_share_link = 2131952501;
    public static final int fcm_fallback_notification_channel_label = 2131953192;
    public static final int location_permission_missing_message = 2131954909;
    public static final int location_permission_missing_title = 2131954910;
    public static final int location_permission_name_for_title = 2131954911;
    public static final int location_permission_settings_message = 2131954912;
    public static final int notification_permission_name_for_title = 2131955208;
    public static final int notification_permission_settings_message = 2131955209;
    public static final int permission_not_available_message = 2131955293;
    public static final int permission_not_available_open_settings_option = 2131955294;
    public static final int permission_not_available_title = 2131955295;
    public static final int search_menu_title = 2131955529;
    public static final int status_bar_notification_info_overflow = 2131955635;
    public static final int ucrop_crop = 2131955723;
    public static final int ucrop_error_input_data_is_absent = 2131955724;
    public static final int ucrop_label_edit_photo = 2131955725;
    public static final int ucrop_label_original = 2131955726;
    public static final int ucrop_menu_crop = 2131955727;
    public static final int ucrop_mutate_exception_hint = 2131955728;
    public static final int ucrop_rotate = 2131955729;
    public static final int ucrop_scale = 2131955730;
}
