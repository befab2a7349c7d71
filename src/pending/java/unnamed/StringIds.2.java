package unnamed;

/**
 * Resource identifiers for strings, kept as compile-time int constants. Each value must match the
 * id the packaged resource table assigns to the same name, or a lookup returns the wrong text or
 * fails.
 */
public final class StringIds {
   /**
    * All values share the 0x7F13 prefix: 2131951619 is 0x7F130003, which puts this entry at index
    * 3 of the string type block. The abc_ entries from here to abc_toolbar_collapse_description
    * run consecutively from 2131951619 to 2131951645.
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
    * Large gaps follow: 2131955529 comes after 2131951645, and 2131955635 comes next. Ids cannot
    * be inferred from neighbouring values.
    */
   public static final int search_menu_title = 2131955529;
   public static final int status_bar_notification_info_overflow = 2131955635;
   /**
    * The ucrop_ entries run consecutively from 2131955723 to 2131955730 in alphabetical order of
    * their names.
    */
   public static final int ucrop_crop = 2131955723;
   public static final int ucrop_error_input_data_is_absent = 2131955724;
   public static final int ucrop_label_edit_photo = 2131955725;
   public static final int ucrop_label_original = 2131955726;
   public static final int ucrop_menu_crop = 2131955727;
   public static final int ucrop_mutate_exception_hint = 2131955728;
   public static final int ucrop_rotate = 2131955729;
   public static final int ucrop_scale = 2131955730;
}
