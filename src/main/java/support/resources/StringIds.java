/*
 * Holds int constants listed in ASCII order of name, with values rising strictly along that order,
 * so no two entries share a value. Every initializer is an int literal, so each field is a
 * compile-time constant that javac copies into any class reading it. A changed value reaches those
 * classes only when they are recompiled. Runs of consecutive values are broken by gaps, and the
 * comments below give each run's bounds so a new entry can be checked against its neighbours by
 * name and by value.
 */
package support.resources;

/** String resource ids. */
public final class StringIds {

	/**
	 * This entry and the 26 after it run without a gap from 2131755022 to 2131755048, each value
	 * being its predecessor plus one.
	 */
	public static final int abc_action_bar_home_description = 2131755022;
	public static final int abc_action_bar_up_description = 2131755023;
	public static final int abc_action_menu_overflow_description = 2131755024;
	public static final int abc_action_mode_done = 2131755025;
	public static final int abc_activity_chooser_view_see_all = 2131755026;
	public static final int abc_activitychooserview_choose_application = 2131755027;
	public static final int abc_capital_off = 2131755028;
	public static final int abc_capital_on = 2131755029;
	public static final int abc_menu_alt_shortcut_label = 2131755030;
	public static final int abc_menu_ctrl_shortcut_label = 2131755031;
	public static final int abc_menu_delete_shortcut_label = 2131755032;
	public static final int abc_menu_enter_shortcut_label = 2131755033;
	public static final int abc_menu_function_shortcut_label = 2131755034;
	public static final int abc_menu_meta_shortcut_label = 2131755035;
	public static final int abc_menu_shift_shortcut_label = 2131755036;
	public static final int abc_menu_space_shortcut_label = 2131755037;
	public static final int abc_menu_sym_shortcut_label = 2131755038;
	public static final int abc_prepend_shortcut_label = 2131755039;
	public static final int abc_search_hint = 2131755040;
	public static final int abc_searchview_description_clear = 2131755041;
	public static final int abc_searchview_description_query = 2131755042;
	public static final int abc_searchview_description_search = 2131755043;
	public static final int abc_searchview_description_submit = 2131755044;
	public static final int abc_searchview_description_voice = 2131755045;
	public static final int abc_shareactionprovider_share_with = 2131755046;
	public static final int abc_shareactionprovider_share_with_application = 2131755047;
	public static final int abc_toolbar_collapse_description = 2131755048;
	/**
	 * The run breaks here: 2131755102 is 54 above the previous value, 2131755048.
	 */
	public static final int appbar_scrolling_view_behavior = 2131755102;
	/**
	 * Two consecutive values, 2131755106 and 2131755107, after a step of 4.
	 */
	public static final int articles_list_fragment_error_message = 2131755106;
	public static final int articles_list_fragment_no_articles_found = 2131755107;
	/**
	 * Seventeen consecutive values, 2131755111 through 2131755127, and bottom_sheet_behavior
	 * carries the run on to 2131755128.
	 */
	public static final int belvedere_dialog_camera = 2131755111;
	public static final int belvedere_dialog_gallery = 2131755112;
	public static final int belvedere_fam_desc_collapse_fam = 2131755113;
	public static final int belvedere_fam_desc_expand_fam = 2131755114;
	public static final int belvedere_fam_desc_open_gallery = 2131755115;
	public static final int belvedere_fam_desc_open_google_photos = 2131755116;
	public static final int belvedere_image_stream_file_too_large = 2131755117;
	public static final int belvedere_image_stream_title = 2131755118;
	public static final int belvedere_image_stream_unknown_app = 2131755119;
	public static final int belvedere_permissions_denied = 2131755120;
	public static final int belvedere_sdk_fpa_suffix_v2 = 2131755121;
	public static final int belvedere_stream_item_camera_tile_desc = 2131755122;
	public static final int belvedere_stream_item_select_file_desc = 2131755123;
	public static final int belvedere_stream_item_select_image_desc = 2131755124;
	public static final int belvedere_stream_item_unselect_file_desc = 2131755125;
	public static final int belvedere_stream_item_unselect_image_desc = 2131755126;
	public static final int belvedere_toolbar_desc_collapse = 2131755127;
	public static final int bottom_sheet_behavior = 2131755128;
	/**
	 * 2131755133 is 5 above the entry before it, and the next entry jumps by 3.
	 */
	public static final int categories_list_fragment_error_message = 2131755133;
	/**
	 * Five consecutive values from here, 2131755136 to 2131755140, ending at
	 * clear_text_end_icon_content_description.
	 */
	public static final int character_counter_content_description = 2131755136;
	public static final int character_counter_overflowed_content_description = 2131755137;
	public static final int character_counter_pattern = 2131755138;
	public static final int chip_text = 2131755139;
	public static final int clear_text_end_icon_content_description = 2131755140;
	/**
	 * The widest step in this stretch: 2131755342 lies 202 above 2131755140.
	 */
	public static final int error_icon_content_description = 2131755342;
	/**
	 * 2131755383, then 2131755385 and 2131755386 for the two fab_ entries, skipping 2131755384.
	 */
	public static final int exposed_dropdown_menu_content_description = 2131755383;
	public static final int fab_transformation_scrim_behavior = 2131755385;
	public static final int fab_transformation_sheet_behavior = 2131755386;
	/**
	 * Five consecutive values, 2131755625 to 2131755629, ending at
	 * hide_bottom_view_on_scroll_behavior.
	 */
	public static final int help_search_no_results_label = 2131755625;
	public static final int help_search_subtitle_format = 2131755626;
	public static final int help_see_all_articles_label = 2131755627;
	public static final int help_see_all_n_articles_label = 2131755628;
	public static final int hide_bottom_view_on_scroll_behavior = 2131755629;
	/**
	 * Single values 2131755634 and 2131755687 precede the two material_slider_ entries at
	 * 2131755706 and 2131755707.
	 */
	public static final int icon_content_description = 2131755634;
	public static final int item_view_role_description = 2131755687;
	public static final int material_slider_range_end = 2131755706;
	public static final int material_slider_range_start = 2131755707;
	/**
	 * All 35 mtrl_ entries run without a gap from 2131755744 to 2131755778; the 31 mtrl_picker_
	 * ones start at 2131755748.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131755744;
	public static final int mtrl_chip_close_icon_content_description = 2131755745;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131755746;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131755747;
	public static final int mtrl_picker_a11y_next_month = 2131755748;
	public static final int mtrl_picker_a11y_prev_month = 2131755749;
	public static final int mtrl_picker_announce_current_selection = 2131755750;
	public static final int mtrl_picker_cancel = 2131755751;
	public static final int mtrl_picker_confirm = 2131755752;
	public static final int mtrl_picker_date_header_selected = 2131755753;
	public static final int mtrl_picker_date_header_title = 2131755754;
	public static final int mtrl_picker_date_header_unselected = 2131755755;
	public static final int mtrl_picker_day_of_week_column_header = 2131755756;
	public static final int mtrl_picker_invalid_format = 2131755757;
	public static final int mtrl_picker_invalid_format_example = 2131755758;
	public static final int mtrl_picker_invalid_format_use = 2131755759;
	public static final int mtrl_picker_invalid_range = 2131755760;
	public static final int mtrl_picker_navigate_to_year_description = 2131755761;
	public static final int mtrl_picker_out_of_range = 2131755762;
	public static final int mtrl_picker_range_header_only_end_selected = 2131755763;
	public static final int mtrl_picker_range_header_only_start_selected = 2131755764;
	public static final int mtrl_picker_range_header_selected = 2131755765;
	public static final int mtrl_picker_range_header_title = 2131755766;
	public static final int mtrl_picker_range_header_unselected = 2131755767;
	public static final int mtrl_picker_save = 2131755768;
	public static final int mtrl_picker_text_input_date_hint = 2131755769;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131755770;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131755771;
	public static final int mtrl_picker_text_input_day_abbr = 2131755772;
	public static final int mtrl_picker_text_input_month_abbr = 2131755773;
	public static final int mtrl_picker_text_input_year_abbr = 2131755774;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755775;
	public static final int mtrl_picker_toggle_to_day_selection = 2131755776;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131755777;
	public static final int mtrl_picker_toggle_to_year_selection = 2131755778;
	/**
	 * Five consecutive values, 2131755842 to 2131755846.
	 */
	public static final int password_toggle_content_description = 2131755842;
	public static final int path_password_eye = 2131755843;
	public static final int path_password_eye_mask_strike_through = 2131755844;
	public static final int path_password_eye_mask_visible = 2131755845;
	public static final int path_password_strike_through = 2131755846;
	/**
	 * 2131755986 and 2131755988 skip 2131755987, which no entry in this class uses.
	 */
	public static final int search_menu_title = 2131755986;
	public static final int sections_list_fragment_error_message = 2131755988;
	/**
	 * Values pass 2131756000 here at 2131756009; the nine support_ entries after it run 2131756014
	 * to 2131756022 without a gap.
	 */
	public static final int status_bar_notification_info_overflow = 2131756009;
	public static final int support_activity_title = 2131756014;
	public static final int support_articles_list_fragment_error_message = 2131756015;
	public static final int support_articles_list_fragment_no_articles_found = 2131756016;
	public static final int support_categories_list_fragment_error_message = 2131756017;
	public static final int support_conversations_menu = 2131756018;
	public static final int support_help_search_no_results_label = 2131756019;
	public static final int support_help_see_all_articles_label = 2131756020;
	public static final int support_help_see_all_n_articles_label = 2131756021;
	public static final int support_sections_list_fragment_error_message = 2131756022;
	/**
	 * Four consecutive values, 2131756033 to 2131756036.
	 */
	public static final int view_article_attachments_error = 2131756033;
	public static final int view_article_html_body = 2131756034;
	public static final int view_article_seperator = 2131756035;
	public static final int view_article_vote_prompt = 2131756036;
	/**
	 * Two pairs follow: 2131756069 and 2131756070, then 2131756082 and 2131756083.
	 */
	public static final int zg_general_contact_us_button_label_accessibility = 2131756069;
	public static final int zg_general_no_connection_message = 2131756070;
	public static final int zs_help_center_content_loaded_accessibility = 2131756082;
	public static final int zs_help_center_search_loaded_accessibility = 2131756083;
	/**
	 * Ten consecutive values, 2131756108 to 2131756117, and the zui_ entries continue the run with
	 * no gap.
	 */
	public static final int zs_view_article_error = 2131756108;
	public static final int zs_view_article_loaded_accessibility = 2131756109;
	public static final int zs_view_article_loading_title = 2131756110;
	public static final int zs_view_article_vote_no_accessibility = 2131756111;
	public static final int zs_view_article_vote_no_remove_accessibility = 2131756112;
	public static final int zs_view_article_vote_yes_accessibility = 2131756113;
	public static final int zs_view_article_vote_yes_remove_accessibility = 2131756114;
	public static final int zs_view_article_voted_failed_accessibility_announce = 2131756115;
	public static final int zs_view_article_voted_no_accessibility_announce = 2131756116;
	public static final int zs_view_article_voted_yes_accessibility_announce = 2131756117;
	/**
	 * This entry and the 36 after it run from 2131756118 to 2131756154, the largest value in the
	 * class; it sits 15,727,493 below Integer.MAX_VALUE (2147483647), so every value fits in an
	 * int.
	 */
	public static final int zui_attachment_indicator_accessibility = 2131756118;
	public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 2131756119;
	public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 2131756120;
	public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 2131756121;
	public static final int zui_bot_label = 2131756122;
	public static final int zui_button_label_no = 2131756123;
	public static final int zui_button_label_yes = 2131756124;
	public static final int zui_cell_text_suggested_article_header = 2131756125;
	public static final int zui_cell_text_suggested_articles_header = 2131756126;
	public static final int zui_default_bot_name = 2131756127;
	public static final int zui_dialog_email_error = 2131756128;
	public static final int zui_dialog_email_hint = 2131756129;
	public static final int zui_failed_message_copy = 2131756130;
	public static final int zui_failed_message_delete = 2131756131;
	public static final int zui_failed_message_retry = 2131756132;
	public static final int zui_hint_type_message = 2131756133;
	public static final int zui_label_connecting = 2131756134;
	public static final int zui_label_dialog_delete_btn = 2131756135;
	public static final int zui_label_dialog_retry_btn = 2131756136;
	public static final int zui_label_failed = 2131756137;
	public static final int zui_label_reconnecting = 2131756138;
	public static final int zui_label_reconnecting_failed = 2131756139;
	public static final int zui_label_send = 2131756140;
	public static final int zui_label_sent = 2131756141;
	public static final int zui_label_tap_retry = 2131756142;
	public static final int zui_message_log_article_opened_formatter = 2131756143;
	public static final int zui_message_log_article_suggestion_message = 2131756144;
	public static final int zui_message_log_attachment_sending_failed = 2131756145;
	public static final int zui_message_log_default_visitor_name = 2131756146;
	public static final int zui_message_log_message_attachment_type_not_supported = 2131756147;
	public static final int zui_message_log_message_attachments_not_supported = 2131756148;
	public static final int zui_message_log_message_failed_to_send = 2131756149;
	public static final int zui_message_log_message_file_exceeds_max_size = 2131756150;
	public static final int zui_message_log_transfer_option_selection_formatter = 2131756151;
	public static final int zui_retry_button_label = 2131756152;
	public static final int zui_toolbar_title = 2131756153;
	public static final int zui_unable_open_file = 2131756154;
}
