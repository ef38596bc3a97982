package com.melvodor.lobi.sdk.chat;

/**
 * Layout resource IDs for this package, passed to calls such as LayoutInflater.inflate or
 * Activity.setContentView. Each value must match the entry of the same name in the resource table
 * packaged with the app. A number that drifts from that table inflates the wrong layout or throws
 * Resources.NotFoundException.
 */
public final class R$layout
{
	/**
	 * IDs use the Android 0xPPTTEEEE form. For 0x7f030021 the package byte is 0x7f, the app's own
	 * package. The type byte 0x03 is shared by every layout in this class, and the entry index
	 * 0x0021 is 33. No two fields here may share a value.
	 */
	public final static int lobi_action_bar = 0x7f030021;
	public final static int lobi_action_bar_account_thumbnail = 0x7f030022;
	public final static int lobi_action_bar_button = 0x7f030023;
	public final static int lobi_action_bar_content_backable = 0x7f030024;
	public final static int lobi_action_bar_content_close = 0x7f030025;
	public final static int lobi_action_bar_content_menu = 0x7f030026;
	public final static int lobi_action_bar_content_select_account = 0x7f030027;
	public final static int lobi_action_bar_content_title_only = 0x7f030028;
	public final static int lobi_action_bar_separator = 0x7f030029;
	public final static int lobi_ad_activity = 0x7f03002a;
	public final static int lobi_ad_component_webview = 0x7f03002b;
	public final static int lobi_add_friend_search_friend = 0x7f03002c;
	public final static int lobi_apps_activity = 0x7f03002d;
	/**
	 * Blank final with no initializer; the static block below sets its value. Unlike the
	 * initialized fields, it is not a compile-time constant. So javac does not inline it into
	 * other classes, and it cannot be used as a switch case label.
	 */
	public final static int lobi_authorized_root_header;
	public final static int lobi_chat_chat_activity = 0x7f03002f;
	public final static int lobi_chat_chat_edit_activity = 0x7f030030;
	public final static int lobi_chat_chat_reply_activity = 0x7f030031;
	public final static int lobi_chat_edit_component_layout = 0x7f030032;
	public final static int lobi_chat_edit_picture = 0x7f030033;
	public final static int lobi_chat_edit_shout = 0x7f030034;
	public final static int lobi_chat_group_info_activity = 0x7f030035;
	public final static int lobi_chat_group_info_leader_change_item = 0x7f030036;
	public final static int lobi_chat_group_info_leader_change_list_header = 0x7f030037;
	public final static int lobi_chat_group_info_members_layout = 0x7f030038;
	public final static int lobi_chat_group_info_settings_activity = 0x7f030039;
	public final static int lobi_chat_group_info_settings_change_leader_activity = 0x7f03003a;
	public final static int lobi_chat_input_area_mask = 0x7f03003b;
	public final static int lobi_chat_list_ad_item = 0x7f03003c;
	public final static int lobi_chat_list_bottom_options = 0x7f03003d;
	public final static int lobi_chat_list_header_layout = 0x7f03003e;
	public final static int lobi_chat_list_header_member_icon = 0x7f03003f;
	public final static int lobi_chat_list_left_item = 0x7f030040;
	public final static int lobi_chat_list_read_mark = 0x7f030041;
	public final static int lobi_chat_list_right_item = 0x7f030042;
	public final static int lobi_chat_list_system_message = 0x7f030043;
	public final static int lobi_chat_loading_footer = 0x7f030044;
	public final static int lobi_chat_megamenu_list_item = 0x7f030045;
	public final static int lobi_chat_megamenu_popup = 0x7f030046;
	public final static int lobi_chat_member_list_item = 0x7f030047;
	public final static int lobi_chat_members = 0x7f030048;
	public final static int lobi_chat_new_popup = 0x7f030049;
	public final static int lobi_chat_option_button = 0x7f03004a;
	public final static int lobi_chat_options_popup_menu = 0x7f03004b;
	public final static int lobi_chat_pick_preview_horizontall_scroller_item = 0x7f03004c;
	public final static int lobi_chat_refer_layout = 0x7f03004d;
	public final static int lobi_chat_reply_layout_left = 0x7f03004e;
	public final static int lobi_chat_reply_layout_right = 0x7f03004f;
	public final static int lobi_chat_reply_list_left_item = 0x7f030050;
	/**
	 * These three also get their IDs in the static block, so they are read at run time rather than
	 * inlined.
	 */
	public final static int lobi_community_activity;
	public final static int lobi_community_activity_list;
	public final static int lobi_community_list_item;
	public final static int lobi_community_list_item_category = 0x7f030054;
	public final static int lobi_contact_list_header = 0x7f030055;
	public final static int lobi_custom_dialog = 0x7f030056;
	public final static int lobi_custom_dialog_content_edittext = 0x7f030057;
	public final static int lobi_custom_dialog_content_image = 0x7f030058;
	public final static int lobi_custom_dialog_content_online_edittext = 0x7f030059;
	public final static int lobi_custom_dialog_content_popup = 0x7f03005a;
	public final static int lobi_custom_dialog_content_text = 0x7f03005b;
	public final static int lobi_custom_dialog_content_text_and_checkbox = 0x7f03005c;
	public final static int lobi_custom_dialog_footer_with_button = 0x7f03005d;
	public final static int lobi_custom_dialog_user_list_row = 0x7f03005e;
	public final static int lobi_custom_large_button_layout = 0x7f03005f;
	public final static int lobi_custom_progress_dialog = 0x7f030060;
	public final static int lobi_divider_view_layout = 0x7f030061;
	public final static int lobi_fixed_tab_element = 0x7f030062;
	public final static int lobi_framed_image_loader = 0x7f030063;
	public final static int lobi_group_contact_delete_list_activity = 0x7f030064;
	public final static int lobi_group_contact_list_activity = 0x7f030065;
	public final static int lobi_group_contact_list_item = 0x7f030066;
	public final static int lobi_group_create_new_group_activity = 0x7f030067;
	/**
	 * Assigned in the static block, not here.
	 */
	public final static int lobi_group_list_activity;
	public final static int lobi_group_list_fragment;
	public final static int lobi_group_list_fragment_empty_view = 0x7f03006a;
	public final static int lobi_group_list_fragment_public_empty_view = 0x7f03006b;
	public final static int lobi_group_list_header_item;
	public final static int lobi_group_list_item;
	public final static int lobi_group_public_list_item;
	public final static int lobi_group_user_accounts_list_footer;
	public final static int lobi_group_wrapper = 0x7f030070;
	public final static int lobi_group_wrapper_content_layout = 0x7f030071;
	public final static int lobi_hint_account_switch_here = 0x7f030072;
	public final static int lobi_hint_community_button = 0x7f030073;
	public final static int lobi_hint_contacts_facebook = 0x7f030074;
	public final static int lobi_hint_contacts_mail = 0x7f030075;
	public final static int lobi_hint_contacts_service = 0x7f030076;
	public final static int lobi_hint_contacts_twitter = 0x7f030077;
	public final static int lobi_hint_private_group = 0x7f030078;
	public final static int lobi_hint_public_group = 0x7f030079;
	public final static int lobi_hint_stamps = 0x7f03007a;
	public final static int lobi_horizontal_element_scroller = 0x7f03007b;
	public final static int lobi_horizontal_element_scroller_item = 0x7f03007c;
	public final static int lobi_invitation_activity = 0x7f03007d;
	public final static int lobi_light_box = 0x7f03007e;
	public final static int lobi_list_row = 0x7f03007f;
	public final static int lobi_list_row_center_oneline = 0x7f030080;
	public final static int lobi_list_row_center_oneline_small = 0x7f030081;
	public final static int lobi_list_row_center_threeline = 0x7f030082;
	public final static int lobi_list_row_center_twoline = 0x7f030083;
	public final static int lobi_list_row_center_twoline_with_icon = 0x7f030084;
	/**
	 * Blank final; the static block sets it to 0x7f030085, between its neighbours 0x7f030084 and
	 * 0x7f030086.
	 */
	public final static int lobi_list_row_content_arrow;
	public final static int lobi_list_row_content_arrow_white = 0x7f030086;
	public final static int lobi_list_row_content_chat_member_location_status = 0x7f030087;
	public final static int lobi_list_row_content_checkbox = 0x7f030088;
	public final static int lobi_list_row_content_checkbox_small = 0x7f030089;
	public final static int lobi_list_row_content_framed_icon_l = 0x7f03008a;
	public final static int lobi_list_row_content_framed_icon_m = 0x7f03008b;
	public final static int lobi_list_row_content_framed_icon_menu = 0x7f03008c;
	public final static int lobi_list_row_content_framed_icon_s = 0x7f03008d;
	public final static int lobi_list_row_content_image_loader_64dp = 0x7f03008e;
	public final static int lobi_list_row_content_image_loader_big = 0x7f03008f;
	public final static int lobi_list_row_content_image_loader_icon = 0x7f030090;
	public final static int lobi_list_row_content_image_view = 0x7f030091;
	public final static int lobi_list_row_content_menu_drawer_icon = 0x7f030092;
	public final static int lobi_list_row_content_multiple_selection = 0x7f030093;
	public final static int lobi_list_row_content_one_line = 0x7f030094;
	public final static int lobi_list_row_content_one_line_small = 0x7f030095;
	public final static int lobi_list_row_content_toggle = 0x7f030096;
	public final static int lobi_list_row_content_two_line = 0x7f030097;
	public final static int lobi_list_row_content_two_line_with_icon = 0x7f030098;
	public final static int lobi_list_row_content_white_arrow = 0x7f030099;
	public final static int lobi_list_row_prize_icon;
	public final static int lobi_loading_footer;
	public final static int lobi_main_popup_menu;
	public final static int lobi_menu_drawer = 0x7f03009d;
	public final static int lobi_menu_drawer_header = 0x7f03009e;
	public final static int lobi_menu_drawer_item = 0x7f03009f;
	public final static int lobi_menu_drawer_section_header = 0x7f0300a0;
	public final static int lobi_notification_list_item = 0x7f0300a1;
	public final static int lobi_notifications_activity = 0x7f0300a2;
	public final static int lobi_popup_menu = 0x7f0300a3;
	public final static int lobi_prize_groups_header;
	public final static int lobi_profile_cover = 0x7f0300a5;
	public final static int lobi_profile_edit_activity = 0x7f0300a6;
	public final static int lobi_profile_groups_visibility_item_header = 0x7f0300a7;
	public final static int lobi_profile_profile_activity = 0x7f0300a8;
	public final static int lobi_profile_profile_cover_content = 0x7f0300a9;
	public final static int lobi_profile_profile_fragment = 0x7f0300aa;
	public final static int lobi_profile_public_groups_item = 0x7f0300ab;
	public final static int lobi_profile_public_groups_visibility = 0x7f0300ac;
	public final static int lobi_profile_public_groups_visibility_item = 0x7f0300ad;
	public final static int lobi_profile_publics_groups = 0x7f0300ae;
	public final static int lobi_public_groups_search;
	public final static int lobi_pull_down_over_scroll_component = 0x7f0300b0;
	public final static int lobi_ranking_activity = 0x7f0300b1;
	public final static int lobi_root_activity = 0x7f0300b3;
	public final static int lobi_search_box = 0x7f0300b4;
	public final static int lobi_search_friend_list_item = 0x7f0300b5;
	public final static int lobi_section_view_layout = 0x7f0300b6;
	public final static int lobi_setting_dialog_row = 0x7f0300b7;
	public final static int lobi_stamp_activity = 0x7f0300b8;
	public final static int lobi_stamp_item = 0x7f0300b9;
	public final static int lobisdk_badge_view = 0x7f0300ba;
	public final static int lobisdk_menu_activity = 0x7f0300bb;
	public final static int lobisdk_terms_of_use_content = 0x7f0300bc;

	/**
	 * Gives each blank final its one required assignment. Java rejects the class if any blank
	 * final is left unassigned or is assigned twice. The values keep the numbering of their
	 * neighbours: lobi_authorized_root_header takes 0x7f03002e, between 0x7f03002d and 0x7f03002f.
	 */
	static
	{
		// Initialized constants above are copied into calling classes at compile time, so changing
		// one requires those callers to be rebuilt. Values set here are read from this class when
		// it runs.
		lobi_authorized_root_header = 0x7f03002e;
		lobi_community_activity = 0x7f030051;
		lobi_community_activity_list = 0x7f030052;
		lobi_community_list_item = 0x7f030053;
		lobi_group_list_activity = 0x7f030068;
		lobi_group_list_fragment = 0x7f030069;
		lobi_group_list_header_item = 0x7f03006c;
		lobi_group_list_item = 0x7f03006d;
		lobi_group_public_list_item = 0x7f03006e;
		lobi_group_user_accounts_list_footer = 0x7f03006f;
		lobi_list_row_content_arrow = 0x7f030085;
		lobi_list_row_prize_icon = 0x7f03009a;
		lobi_loading_footer = 0x7f03009b;
		lobi_main_popup_menu = 0x7f03009c;
		lobi_prize_groups_header = 0x7f0300a4;
		lobi_public_groups_search = 0x7f0300af;
	}
}
