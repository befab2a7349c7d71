/*
 * Holds named int constants as static finals; apart from four fields declared after the list,
 * names appear in ASCII order and values rise in step. Most have constant initializers, which
 * javac copies into each class that reads them, so a changed value reaches those classes only when
 * they are recompiled. The five os_bgimage_notif fields are instead blank finals set in the static
 * block; they are not compile-time constants, so readers fetch them when ViewIds initializes and
 * they cannot serve as switch case labels.
 */
package unnamed;

/**
 * No instance state: every field is static, and the class is final.
 */
public final class ViewIds {
  /**
   * First of a gap-free run: this field and the 32 accessibility_custom_action fields take
   * 2131361807 through 2131361839.
   */
  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * The suffixes sort as strings, so _1 is followed by _10 to _19 and only then _2; a value is not
   * the base plus its suffix, as _2 holds 2131361820 rather than 2131361808 + 2 = 2131361810.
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
   * Same string order: _3 follows _29 (2131361830) at 2131361831, ahead of _30 and _31.
   */
  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * The run ends at _9 with 2131361839, and this value jumps to 2131361850; no field here holds
   * the numbers between.
   */
  public static final int action0 = 2131361850;

  /**
   * action_bar through action_bar_title are consecutive, 2131361854 to 2131361860;
   * action_container then skips one number to 2131361862.
   */
  public static final int action_bar = 2131361854;

  public static final int action_bar_activity_content = 2131361855;

  public static final int action_bar_container = 2131361856;

  public static final int action_bar_root = 2131361857;

  public static final int action_bar_spinner = 2131361858;

  public static final int action_bar_subtitle = 2131361859;

  public static final int action_bar_title = 2131361860;

  public static final int action_container = 2131361862;

  public static final int action_context_bar = 2131361863;

  public static final int action_divider = 2131361864;

  public static final int action_image = 2131361865;

  public static final int action_menu_divider = 2131361866;

  public static final int action_menu_presenter = 2131361867;

  public static final int action_mode_bar = 2131361868;

  public static final int action_mode_bar_stub = 2131361869;

  public static final int action_mode_close_button = 2131361870;

  /**
   * Skips 2131361871, which no field holds; actions and activity_chooser_view_content then
   * continue at 2131361873 and 2131361874.
   */
  public static final int action_text = 2131361872;

  public static final int actions = 2131361873;

  public static final int activity_chooser_view_content = 2131361874;

  public static final int add = 2131361899;

  /**
   * adjust_height and adjust_width are consecutive, 2131361905 and 2131361906.
   */
  public static final int adjust_height = 2131361905;

  public static final int adjust_width = 2131361906;

  /**
   * alertTitle sorts after adjust_width because 'l' follows 'd'; case only matters where two names
   * share a prefix, as with listMode and list_item below.
   */
  public static final int alertTitle = 2131361962;

  public static final int async = 2131362013;

  public static final int auto = 2131362048;

  public static final int blocking = 2131362090;

  public static final int bottom = 2131362092;

  public static final int browser_actions_header_text = 2131362103;

  public static final int browser_actions_menu_item_icon = 2131362104;

  public static final int browser_actions_menu_item_text = 2131362105;

  public static final int browser_actions_menu_items = 2131362106;

  public static final int browser_actions_menu_view = 2131362107;

  public static final int buttonPanel = 2131362298;

  public static final int cancel_action = 2131362308;

  public static final int checkbox = 2131362372;

  public static final int checked = 2131362379;

  public static final int chronometer = 2131362380;

  public static final int content = 2131362473;

  public static final int contentPanel = 2131362474;

  public static final int custom = 2131362826;

  public static final int customPanel = 2131362827;

  public static final int dark = 2131362836;

  public static final int decor_content_parent = 2131362842;

  public static final int default_activity_button = 2131362843;

  public static final int dialog_button = 2131362857;

  public static final int divider = 2131362879;

  public static final int edit_query = 2131362918;

  public static final int end = 2131362950;

  public static final int end_padder = 2131362953;

  public static final int expand_activities_button = 2131363024;

  public static final int expanded_menu = 2131363028;

  public static final int forever = 2131363077;

  public static final int fragment_container_view_tag = 2131363080;

  public static final int group_divider = 2131363102;

  public static final int home = 2131363134;

  public static final int icon = 2131363156;

  public static final int icon_group = 2131363158;

  /**
   * icon and icon_group are two apart, 2131363156 and 2131363158; icon_only follows at 2131363159.
   */
  public static final int icon_only = 2131363159;

  public static final int image = 2131363165;

  public static final int info = 2131363187;

  public static final int italic = 2131363246;

  public static final int left = 2131363411;

  public static final int light = 2131363421;

  /**
   * line1 and line3 hold adjacent values, 2131363428 and 2131363429, so digits in a name say
   * nothing about its value.
   */
  public static final int line1 = 2131363428;

  public static final int line3 = 2131363429;

  /**
   * listMode comes before list_item because uppercase M (77) is below underscore (95) in ASCII;
   * their values, 2131363432 and 2131363435, keep that order.
   */
  public static final int listMode = 2131363432;

  public static final int list_item = 2131363435;

  public static final int media_actions = 2131363628;

  public static final int message = 2131363642;

  public static final int multiply = 2131363743;

  public static final int none = 2131363803;

  public static final int normal = 2131363804;

  public static final int notification_background = 2131363812;

  public static final int notification_main_column = 2131363820;

  public static final int notification_main_column_container = 2131363821;

  public static final int off = 2131363838;

  public static final int on = 2131363841;

  /**
   * Blank final, so the static block must give it its one value; by name and by that value,
   * 2131363852, it belongs between on (2131363841) and parentPanel (2131363868).
   */
  public static final int os_bgimage_notif_bgimage;

  public static final int parentPanel = 2131363868;

  public static final int progress_circular = 2131363964;

  public static final int progress_horizontal = 2131363965;

  public static final int radio = 2131363977;

  public static final int right = 2131364017;

  public static final int right_icon = 2131364025;

  public static final int right_side = 2131364026;

  public static final int screen = 2131364092;

  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView are consecutive, 2131364094 to
   * 2131364096.
   */
  public static final int scrollIndicatorDown = 2131364094;

  public static final int scrollIndicatorUp = 2131364095;

  public static final int scrollView = 2131364096;

  public static final int search_badge = 2131364101;

  public static final int search_bar = 2131364102;

  public static final int search_button = 2131364105;

  public static final int search_close_btn = 2131364107;

  public static final int search_edit_frame = 2131364109;

  public static final int search_go_btn = 2131364115;

  public static final int search_mag_icon = 2131364120;

  public static final int search_plate = 2131364122;

  public static final int search_src_text = 2131364128;

  public static final int search_voice_btn = 2131364143;

  public static final int select_dialog_listview = 2131364148;

  public static final int shortcut = 2131364170;

  public static final int spacer = 2131364213;

  public static final int special_effects_controller_view_tag = 2131364214;

  public static final int split_action_bar = 2131364218;

  /**
   * src_atop, src_in, src_over, standard and start take the consecutive values 2131364223 to
   * 2131364227.
   */
  public static final int src_atop = 2131364223;

  public static final int src_in = 2131364224;

  public static final int src_over = 2131364225;

  public static final int standard = 2131364226;

  public static final int start = 2131364227;

  public static final int status_bar_latest_event_content = 2131364240;

  public static final int submenuarrow = 2131364269;

  public static final int submit_area = 2131364271;

  public static final int tabMode = 2131364291;

  /**
   * The thirteen tag_ fields run without a gap from 2131364298 to 2131364310, and text continues
   * at 2131364311.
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
   * text2 sorts before textSpacerNoButtons since '2' (50) is below 'S' (83).
   */
  public static final int text2 = 2131364313;

  public static final int textSpacerNoButtons = 2131364316;

  public static final int textSpacerNoTitle = 2131364317;

  public static final int time = 2131364347;

  /**
   * title, titleDividerNoCustom and title_template follow the same rule, D being below underscore,
   * giving 2131364352, 2131364353 and 2131364359.
   */
  public static final int title = 2131364352;

  public static final int titleDividerNoCustom = 2131364353;

  public static final int title_template = 2131364359;

  public static final int top = 2131364372;

  public static final int topPanel = 2131364373;

  public static final int unchecked = 2131364644;

  public static final int uniform = 2131364647;

  public static final int up = 2131364651;

  public static final int view_tree_lifecycle_owner = 2131364681;

  public static final int view_tree_saved_state_registry_owner = 2131364683;

  public static final int view_tree_view_model_store_owner = 2131364684;

  public static final int visible_removing_fragment_view_tag = 2131364691;

  public static final int wide = 2131364699;

  /**
   * Largest value in the class, 2131364705.
   */
  public static final int wrap_content = 2131364705;

  /**
   * Declared outside the sorted list and without values, like os_bgimage_notif_bgimage above; all
   * five are given values only in the static block.
   */
  public static final int os_bgimage_notif_body;
  public static final int os_bgimage_notif_title;
  public static final int os_bgimage_notif_bgimage_align_layout;
  public static final int os_bgimage_notif_bgimage_right_aligned;

  static {
    // Each blank final must be assigned exactly once in this block or the class does not compile;
    // the order here follows the values, not the declarations.
    os_bgimage_notif_bgimage = 2131363852;
    os_bgimage_notif_bgimage_align_layout = 2131363853;
    os_bgimage_notif_bgimage_right_aligned = 2131363854;
    // Names and values still agree: bgimage, bgimage_align_layout, bgimage_right_aligned, body,
    // title sort in ASCII order and take 2131363852 to 2131363856, a span that overlaps no
    // constant above.
    os_bgimage_notif_body = 2131363855;
    os_bgimage_notif_title = 2131363856;
  }
}
