package com.melvodor.lobi.sdk.chat;

/**
 * Holds the integer view and item ids for this package's resources. Each field name matches a
 * resource entry name and each value must match the id for that entry in the app's packaged
 * resource table. If a value here drifts from the table, lookups such as findViewById return null
 * or the wrong view, and nothing fails at compile time. Java copies static final int constants
 * into every class that reads them, so changing a value here does not reach callers that were
 * compiled earlier.
 */
public final class R$id {
    /**
     * These top-level names have no lobi_ prefix, unlike most fields, but they are looked up the
     * same way. The field name must stay exactly equal to the resource entry name. Renaming the
     * field alone does not rename the resource.
     */
    public static final int content_frame = 2131230907;
    public static final int content_holder = 2131230914;
    public static final int drawer_layout = 2131230906;
    public static final int lobi_account_thumbnail_image_loader = 2131230892;
    public static final int lobi_action_bar = 2131230908;
    public static final int lobi_action_bar_account = 2131230901;
    public static final int lobi_action_bar_account_down_icon = 2131230904;
    public static final int lobi_action_bar_account_name = 2131230902;
    public static final int lobi_action_bar_account_notice = 2131230903;
    public static final int lobi_action_bar_back_button = 2131230898;
    public static final int lobi_action_bar_button_image = 2131230893;
    public static final int lobi_action_bar_content_view = 2131230891;
    public static final int lobi_action_bar_menu_button = 2131230900;
    public static final int lobi_action_bar_menu_none = 2131230905;
    public static final int lobi_action_bar_new_icon = 2131230894;
    public static final int lobi_action_bar_new_text = 2131230895;
    public static final int lobi_action_bar_new_top = 2131230896;
    public static final int lobi_action_bar_separator_helper = 2131230897;
    public static final int lobi_action_bar_title = 2131230899;
    public static final int lobi_ad = 2131230924;
    /**
     * lobi_ad_0, lobi_ad_1 and lobi_ad_2 happen to be consecutive (2131231151, 2131231152,
     * 2131231153). Other numbered groups in this class are not, so code should reference each
     * field by name rather than add an index to the first id.
     */
    public static final int lobi_ad_0 = 2131231151;
    public static final int lobi_ad_1 = 2131231152;
    public static final int lobi_ad_2 = 2131231153;
    public static final int lobi_apps_webview = 2131230909;
    /**
     * lobi_argb_8888 and lobi_rgb_565 are plain id numbers (2131230726 and 2131230727). They are
     * not bitmap pixel-format values and cannot be passed where such a format is expected.
     */
    public static final int lobi_argb_8888 = 2131230726;
    public static final int lobi_authorized_root_header_btn = 2131230913;
    /**
     * lobi_backable holds the lowest value in the class, 2131230720, which is entry index 0.
     */
    public static final int lobi_backable = 2131230720;
    public static final int lobi_black = 2131230728;
    public static final int lobi_chat_background = 2131230921;
    public static final int lobi_chat_edit = 2131230931;
    public static final int lobi_chat_edit_component = 2131230925;
    public static final int lobi_chat_edit_counter = 2131230933;
    public static final int lobi_chat_edit_frame = 2131230917;
    public static final int lobi_chat_edit_photo_counter = 2131230934;
    public static final int lobi_chat_edit_picture = 2131230919;
    public static final int lobi_chat_edit_picture_button_button = 2131230937;
    public static final int lobi_chat_edit_picture_thumbnail = 2131230936;
    public static final int lobi_chat_edit_post = 2131230932;
    public static final int lobi_chat_edit_shout = 2131230935;
    public static final int lobi_chat_edit_shout_image = 2131230938;
    public static final int lobi_chat_edit_start_stamp = 2131230918;
    public static final int lobi_chat_edit_start_textview = 2131230920;
    public static final int lobi_chat_edit_tools_container = 2131230930;
    public static final int lobi_chat_group_background = 2131230939;
    public static final int lobi_chat_group_header = 2131230941;
    public static final int lobi_chat_group_info_accuse_abuse = 2131230957;
    public static final int lobi_chat_group_info_accuse_abuse_container = 2131230956;
    public static final int lobi_chat_group_info_add_friend_container = 2131230947;
    public static final int lobi_chat_group_info_change_leader = 2131230973;
    public static final int lobi_chat_group_info_delete_group = 2131230955;
    public static final int lobi_chat_group_info_delete_group_container = 2131230954;
    public static final int lobi_chat_group_info_description = 2131230942;
    public static final int lobi_chat_group_info_description_explain = 2131230943;
    public static final int lobi_chat_group_info_leader_header = 2131230959;
    public static final int lobi_chat_group_info_members = 2131230946;
    public static final int lobi_chat_group_info_members_layout_container = 2131230960;
    public static final int lobi_chat_group_info_members_layout_num_members = 2131230961;
    public static final int lobi_chat_group_info_members_section = 2131230945;
    public static final int lobi_chat_group_info_move_like_ranking = 2131230944;
    public static final int lobi_chat_group_info_recive_friend_information_area = 2131230949;
    public static final int lobi_chat_group_info_recive_friends_information = 2131230950;
    public static final int lobi_chat_group_info_recive_information_area = 2131230948;
    public static final int lobi_chat_group_info_recive_news_information = 2131230952;
    public static final int lobi_chat_group_info_recive_news_information_area = 2131230951;
    public static final int lobi_chat_group_info_settings_group_change_leader = 2131230958;
    public static final int lobi_chat_group_info_settings_group_change_leader_area = 2131230966;
    public static final int lobi_chat_group_info_settings_group_description = 2131230963;
    public static final int lobi_chat_group_info_settings_group_description_leader_only = 2131230965;
    public static final int lobi_chat_group_info_settings_group_description_leader_only_area = 2131230964;
    public static final int lobi_chat_group_info_settings_group_icon = 2131230968;
    public static final int lobi_chat_group_info_settings_group_name = 2131230962;
    public static final int lobi_chat_group_info_settings_group_wallpaper = 2131230970;
    public static final int lobi_chat_group_info_settings_group_wallpaper_leader_only = 2131230972;
    public static final int lobi_chat_group_info_settings_group_wallpaper_leader_only_area = 2131230971;
    public static final int lobi_chat_group_info_settings_section_icon = 2131230967;
    public static final int lobi_chat_group_info_settings_section_wallpaper = 2131230969;
    public static final int lobi_chat_group_settings = 2131230940;
    public static final int lobi_chat_header_holder = 2131230995;
    public static final int lobi_chat_list = 2131230922;
    public static final int lobi_chat_list_ad_item_button = 2131230982;
    public static final int lobi_chat_list_ad_item_description = 2131230980;
    public static final int lobi_chat_list_ad_item_icon = 2131230978;
    public static final int lobi_chat_list_ad_item_image = 2131230981;
    public static final int lobi_chat_list_ad_item_subtitle = 2131230977;
    public static final int lobi_chat_list_ad_item_title = 2131230979;
    public static final int lobi_chat_list_header_group_icon = 2131230730;
    public static final int lobi_chat_list_header_member_icon = 2131230731;
    /**
     * The two bottom-option separators are numbered 0 and 1 but are four apart (2131230987 and
     * 2131230991). The like and dislike ids fall between them, so separator_0 + 1 is not
     * separator_1.
     */
    public static final int lobi_chat_list_item_bottom_options_separator_0 = 2131230987;
    public static final int lobi_chat_list_item_bottom_options_separator_1 = 2131230991;
    public static final int lobi_chat_list_item_dislike_button = 2131230989;
    public static final int lobi_chat_list_item_dislike_container = 2131230988;
    public static final int lobi_chat_list_item_dislike_text = 2131230990;
    public static final int lobi_chat_list_item_divider = 2131231047;
    public static final int lobi_chat_list_item_header = 2131231046;
    public static final int lobi_chat_list_item_icon = 2131230732;
    public static final int lobi_chat_list_item_like_button = 2131230985;
    public static final int lobi_chat_list_item_like_container = 2131230984;
    public static final int lobi_chat_list_item_like_text = 2131230986;
    public static final int lobi_chat_list_item_message = 2131231004;
    public static final int lobi_chat_list_item_message_balloon = 2131230999;
    public static final int lobi_chat_list_item_options_container = 2131230983;
    public static final int lobi_chat_list_item_picture = 2131231006;
    public static final int lobi_chat_list_item_picture_container = 2131231005;
    public static final int lobi_chat_list_item_picture_count = 2131231008;
    public static final int lobi_chat_list_item_picture_description = 2131231007;
    public static final int lobi_chat_list_item_read_mark = 2131230998;
    public static final int lobi_chat_list_item_refers_container = 2131231009;
    public static final int lobi_chat_list_item_replies_container = 2131231010;
    public static final int lobi_chat_list_item_replies_reply_one = 2131231011;
    public static final int lobi_chat_list_item_replies_reply_two = 2131231012;
    public static final int lobi_chat_list_item_reply_button = 2131230992;
    public static final int lobi_chat_list_item_reply_button_image = 2131230993;
    public static final int lobi_chat_list_item_reply_text = 2131230994;
    public static final int lobi_chat_list_item_time = 2131231001;
    public static final int lobi_chat_list_item_user_name = 2131231000;
    public static final int lobi_chat_list_members_container = 2131230997;
    public static final int lobi_chat_list_members_description = 2131230996;
    public static final int lobi_chat_list_more = 2131231003;
    public static final int lobi_chat_list_stamp_shout_ico = 2131231002;
    public static final int lobi_chat_list_system_message_copy_button = 2131231017;
    public static final int lobi_chat_list_system_message_creted_group = 2131231015;
    public static final int lobi_chat_list_system_message_invitation_button = 2131231016;
    public static final int lobi_chat_list_system_message_message = 2131231014;
    public static final int lobi_chat_list_system_message_time = 2131231013;
    public static final int lobi_chat_loading_padding_banner = 2131231019;
    public static final int lobi_chat_megamenu_bgview = 2131231022;
    public static final int lobi_chat_megamenu_grid = 2131231023;
    public static final int lobi_chat_megamenu_image = 2131231020;
    public static final int lobi_chat_megamenu_title = 2131231021;
    public static final int lobi_chat_member_isonline = 2131231146;
    public static final int lobi_chat_member_list = 2131231024;
    public static final int lobi_chat_member_location_status_text = 2131231145;
    public static final int lobi_chat_new = 2131230923;
    public static final int lobi_chat_new_message = 2131231025;
    public static final int lobi_chat_new_message_name = 2131231026;
    public static final int lobi_chat_new_message_text = 2131231027;
    public static final int lobi_chat_option_buttion_image = 2131231028;
    public static final int lobi_chat_option_buttion_text = 2131231029;
    public static final int lobi_chat_options_popup_like_dislike_container = 2131231033;
    public static final int lobi_chat_options_popup_like_dislike_text = 2131231034;
    public static final int lobi_chat_options_popup_report_cancel_container = 2131231030;
    public static final int lobi_chat_options_popup_report_cancel_text = 2131231031;
    public static final int lobi_chat_options_popup_separator = 2131231032;
    public static final int lobi_chat_pick_preview_horizontall_scroller_item_image = 2131231036;
    public static final int lobi_chat_pick_preview_horizontallscroll_element = 2131231035;
    public static final int lobi_chat_public_join_button = 2131230976;
    public static final int lobi_chat_public_join_frame = 2131230916;
    public static final int lobi_chat_public_join_message = 2131230975;
    public static final int lobi_chat_refer_action = 2131231039;
    public static final int lobi_chat_refer_icon = 2131231037;
    public static final int lobi_chat_refer_title = 2131231038;
    public static final int lobi_chat_reply_background = 2131230926;
    public static final int lobi_chat_reply_date = 2131231042;
    public static final int lobi_chat_reply_fake_background = 2131230927;
    public static final int lobi_chat_reply_icon = 2131231040;
    public static final int lobi_chat_reply_list = 2131230929;
    public static final int lobi_chat_reply_message = 2131231043;
    public static final int lobi_chat_reply_name = 2131231041;
    public static final int lobi_chat_reply_no_replies = 2131230928;
    public static final int lobi_chat_reply_picture = 2131231045;
    public static final int lobi_chat_reply_picture_container = 2131231044;
    public static final int lobi_close = 2131230721;
    public static final int lobi_community_list_item_category = 2131231049;
    public static final int lobi_community_title_row = 2131231051;
    public static final int lobi_contact_list_empty_view_add_contact_container = 2131231052;
    public static final int lobi_contact_list_header_add_contact = 2131231053;
    public static final int lobi_contact_list_header_divider = 2131231054;
    public static final int lobi_contact_list_header_edit = 2131231055;
    public static final int lobi_contacts_list_empty_view_layout = 2131231085;
    public static final int lobi_custom_dialog_content_checkbox_text = 2131231068;
    public static final int lobi_custom_dialog_content_edittext = 2131231063;
    public static final int lobi_custom_dialog_content_image = 2131231064;
    public static final int lobi_custom_dialog_content_popup_button = 2131231066;
    public static final int lobi_custom_dialog_content_popup_text = 2131231065;
    public static final int lobi_custom_dialog_content_text = 2131231067;
    public static final int lobi_custom_dialog_content_view = 2131231061;
    public static final int lobi_custom_dialog_footer_button_split = 2131231072;
    public static final int lobi_custom_dialog_footer_cancel_button = 2131231069;
    public static final int lobi_custom_dialog_footer_cancel_button_split = 2131231070;
    public static final int lobi_custom_dialog_footer_negative_button = 2131231071;
    public static final int lobi_custom_dialog_footer_positive_button = 2131231073;
    public static final int lobi_custom_dialog_footer_view = 2131231062;
    public static final int lobi_custom_dialog_msg = 2131231060;
    public static final int lobi_custom_dialog_msg_area = 2131231059;
    public static final int lobi_custom_dialog_root = 2131231056;
    public static final int lobi_custom_dialog_title = 2131231058;
    public static final int lobi_custom_dialog_title_area = 2131231057;
    public static final int lobi_custom_large_button_holder = 2131231074;
    public static final int lobi_custom_large_button_image = 2131231076;
    public static final int lobi_custom_large_button_text = 2131231075;
    public static final int lobi_custom_progress_dialog_message = 2131231018;
    public static final int lobi_fixed_tab_element_icon = 2131231077;
    public static final int lobi_fixed_tab_element_notice = 2131231079;
    public static final int lobi_fixed_tab_element_position = 2131231080;
    public static final int lobi_fixed_tab_element_title = 2131231078;
    /**
     * lobi_fragment (2131231182) and lobi_fragment_container (2131231048) are unrelated ids
     * despite the shared prefix. Each must be used for its own view.
     */
    public static final int lobi_fragment = 2131231182;
    public static final int lobi_fragment_container = 2131231048;
    public static final int lobi_framed_image_loader_change_button = 2131231083;
    public static final int lobi_framed_image_loader_frame = 2131231082;
    public static final int lobi_framed_image_loader_loader = 2131231081;
    public static final int lobi_gray = 2131230729;
    public static final int lobi_group_alert = 2131231116;
    public static final int lobi_group_contacts_list = 2131231084;
    public static final int lobi_group_contacts_list_empty_view_holder = 2131230974;
    public static final int lobi_group_create_new_group_description = 2131231088;
    public static final int lobi_group_create_new_group_name = 2131231087;
    public static final int lobi_group_create_new_group_public_group_category = 2131231091;
    public static final int lobi_group_create_new_group_public_group_category_area = 2131231090;
    public static final int lobi_group_create_new_group_publicity_settings = 2131231089;
    public static final int lobi_group_invited_alert = 2131231117;
    public static final int lobi_group_item_is_official = 2131231110;
    public static final int lobi_group_item_leader = 2131231118;
    public static final int lobi_group_list = 2131231097;
    public static final int lobi_group_list_base = 2131231107;
    public static final int lobi_group_list_footer_container = 2131231094;
    public static final int lobi_group_list_footer_icon = 2131231095;
    public static final int lobi_group_list_header_icon = 2131231105;
    public static final int lobi_group_list_header_text = 2131231106;
    public static final int lobi_group_list_hot_group = 2131231099;
    public static final int lobi_group_list_icon = 2131231108;
    public static final int lobi_group_list_item = 2131231050;
    public static final int lobi_group_list_member_number = 2131231112;
    public static final int lobi_group_list_no_groups = 2131231101;
    public static final int lobi_group_list_no_groups_friend = 2131231102;
    public static final int lobi_group_list_online_container = 2131231113;
    public static final int lobi_group_list_online_number = 2131231114;
    public static final int lobi_group_list_time = 2131231115;
    public static final int lobi_group_list_visibility = 2131231119;
    public static final int lobi_group_list_visibility_image = 2131231120;
    public static final int lobi_group_list_visibility_text = 2131231121;
    public static final int lobi_group_list_zero = 2131231098;
    public static final int lobi_group_map_ico = 2131231109;
    public static final int lobi_group_popular_list = 2131231100;
    public static final int lobi_group_public_list_no_groups = 2131231103;
    public static final int lobi_group_public_list_no_groups_search = 2131231104;
    public static final int lobi_group_title = 2131231111;
    public static final int lobi_group_user_accounts_list_item_listrow = 2131231122;
    public static final int lobi_group_wrapper_base = 2131231123;
    public static final int lobi_group_wrapper_content = 2131231124;
    public static final int lobi_group_wrapper_content_image_loader = 2131231126;
    public static final int lobi_group_wrapper_title = 2131231125;
    public static final int lobi_hint_account_switch_here_message = 2131231127;
    public static final int lobi_hint_community_message = 2131231128;
    public static final int lobi_hint_groups_message = 2131231129;
    public static final int lobi_hint_private_group_message = 2131231130;
    public static final int lobi_hint_public_group_message = 2131231131;
    public static final int lobi_horizontal_scroll_back = 2131231134;
    public static final int lobi_horizontal_scroll_element = 2131231133;
    public static final int lobi_horizontal_scroller_image_on = 2131231135;
    public static final int lobi_horizontal_view_pager = 2131231132;
    /**
     * lobi_line_0, lobi_line_1 and lobi_line_2 are not a run. lobi_line_0 is 2131231141 and
     * lobi_line_2 is 2131231142, but lobi_line_1 is 2131230953, far below both. Computing
     * lobi_line_0 + 1 gives lobi_line_2, not lobi_line_1.
     */
    public static final int lobi_line_0 = 2131231141;
    /**
     * lobi_line_1 differs from lobi_line_1_image (2131231143) and lobi_line_1_text (2131231144).
     * Those two sit right after lobi_line_2, not after lobi_line_1.
     */
    public static final int lobi_line_1 = 2131230953;
    public static final int lobi_line_1_image = 2131231143;
    public static final int lobi_line_1_text = 2131231144;
    public static final int lobi_line_2 = 2131231142;
    public static final int lobi_list_row_area = 2131231137;
    public static final int lobi_list_row_center_content_view_area = 2131231139;
    public static final int lobi_list_row_content_image_loader_big_image_view = 2131231148;
    public static final int lobi_list_row_content_image_loader_big_zoom_icon = 2131231149;
    public static final int lobi_list_row_content_left_image_loader = 2131231147;
    public static final int lobi_list_row_content_toggle_on_off = 2131231150;
    public static final int lobi_list_row_index_text = 2131231136;
    public static final int lobi_list_row_left_content_view_area = 2131231138;
    public static final int lobi_list_row_right_content_view_area = 2131231140;
    public static final int lobi_manual = 2131230722;
    public static final int lobi_menu = 2131230723;
    public static final int lobi_menu_about = 2131231251;
    /**
     * lobi_menu_bind holds the highest value in the class, 2131231258, which is entry index 538
     * (0x21A). It is separate from lobi_popup_menu_bind (2131230734), which shares the "bind"
     * suffix.
     */
    public static final int lobi_menu_bind = 2131231258;
    public static final int lobi_menu_blog = 2131231256;
    public static final int lobi_menu_contact_us = 2131231257;
    public static final int lobi_menu_drawer_user_icon = 2131231154;
    public static final int lobi_menu_drawer_user_name = 2131231155;
    public static final int lobi_no_friend_textview = 2131231086;
    public static final int lobi_notification_list = 2131231166;
    public static final int lobi_notification_list_item_activity = 2131231163;
    public static final int lobi_notification_list_item_container = 2131231158;
    public static final int lobi_notification_list_item_date = 2131231162;
    public static final int lobi_notification_list_item_icon = 2131231160;
    public static final int lobi_notification_list_item_message = 2131231164;
    public static final int lobi_notification_list_item_title = 2131231161;
    public static final int lobi_notification_list_item_user_icon = 2131231159;
    public static final int lobi_notification_settings_button = 2131231165;
    /**
     * The lobi_popup_menu_ ids are mostly in name order by value, but lobi_popup_menu_ranking
     * (2131230736) and lobi_popup_menu_rec (2131230737) come before lobi_popup_menu_community
     * (2131230738). Value order and name order differ here too, so do not infer one from the
     * other.
     */
    public static final int lobi_popup_menu_application = 2131230733;
    public static final int lobi_popup_menu_bind = 2131230734;
    public static final int lobi_popup_menu_chat = 2131230735;
    public static final int lobi_popup_menu_community = 2131230738;
    public static final int lobi_popup_menu_friendlist = 2131230739;
    public static final int lobi_popup_menu_friendnew = 2131230740;
    public static final int lobi_popup_menu_game_ranking = 2131230741;
    public static final int lobi_popup_menu_help = 2131230742;
    public static final int lobi_popup_menu_home = 2131230743;
    public static final int lobi_popup_menu_invite_friends = 2131230744;
    public static final int lobi_popup_menu_perk_list = 2131230745;
    public static final int lobi_popup_menu_prize_groups = 2131230746;
    public static final int lobi_popup_menu_profile = 2131230747;
    public static final int lobi_popup_menu_ranking = 2131230736;
    public static final int lobi_popup_menu_rec = 2131230737;
    public static final int lobi_popup_menu_reservation = 2131230748;
    public static final int lobi_popup_menu_setting = 2131230749;
    public static final int lobi_popup_menu_stamp_store = 2131230750;
    public static final int lobi_profile_container = 2131231171;
    public static final int lobi_profile_container_image_area = 2131231172;
    public static final int lobi_profile_cover_change = 2131231178;
    public static final int lobi_profile_cover_container = 2131231167;
    public static final int lobi_profile_cover_cover_change_button = 2131231177;
    public static final int lobi_profile_cover_frame_layout = 2131231170;
    public static final int lobi_profile_cover_icon = 2131231175;
    public static final int lobi_profile_cover_icon_area = 2131231174;
    public static final int lobi_profile_cover_icon_change_button = 2131231176;
    public static final int lobi_profile_cover_icon_container = 2131231173;
    public static final int lobi_profile_cover_image = 2131231168;
    public static final int lobi_profile_cover_scroll_view = 2131231169;
    public static final int lobi_profile_edit_change_icon_row = 2131231179;
    public static final int lobi_profile_edit_user_description = 2131231181;
    public static final int lobi_profile_edit_user_name = 2131231180;
    public static final int lobi_profile_profile_activity_add_friend = 2131231184;
    public static final int lobi_profile_profile_activity_add_friend_button = 2131231188;
    public static final int lobi_profile_profile_activity_add_friend_container = 2131231183;
    public static final int lobi_profile_profile_cover_content_contacts_count = 2131231186;
    public static final int lobi_profile_profile_cover_content_description = 2131231187;
    public static final int lobi_profile_profile_cover_content_edit_section = 2131231194;
    public static final int lobi_profile_profile_cover_content_location_updated_at = 2131231193;
    public static final int lobi_profile_profile_cover_content_location_where = 2131231192;
    public static final int lobi_profile_profile_cover_content_name = 2131231185;
    public static final int lobi_profile_profile_cover_content_public_groups_area = 2131231195;
    public static final int lobi_profile_profile_cover_content_public_groups_area_banner = 2131231202;
    public static final int lobi_profile_profile_cover_content_public_groups_area_read_more = 2131231203;
    public static final int lobi_profile_profile_cover_content_public_groups_list = 2131231201;
    public static final int lobi_profile_profile_cover_content_ranking_area_read_more = 2131231206;
    public static final int lobi_profile_profile_cover_content_ranking_list = 2131231205;
    public static final int lobi_profile_profile_cover_content_start_chat = 2131231189;
    public static final int lobi_profile_profile_cover_content_transfer_leader = 2131231190;
    public static final int lobi_profile_profile_cover_content_video_area_banner = 2131231198;
    public static final int lobi_profile_profile_cover_content_video_area_read_more = 2131231199;
    public static final int lobi_profile_profile_cover_content_video_list = 2131231197;
    public static final int lobi_profile_profile_cover_content_where_are_you = 2131231191;
    public static final int lobi_profile_profile_cover_section = 2131231200;
    public static final int lobi_profile_profile_fragment_profile_cover = 2131231207;
    public static final int lobi_profile_public_group_list = 2131231220;
    public static final int lobi_profile_public_group_visibility_list = 2131231217;
    public static final int lobi_profile_public_group_visibility_list_to_community = 2131231219;
    public static final int lobi_profile_public_group_visibility_list_zero = 2131231218;
    public static final int lobi_profile_public_groups_list_icon = 2131231208;
    public static final int lobi_profile_public_groups_list_is_official = 2131231209;
    public static final int lobi_profile_public_groups_list_leader = 2131231210;
    public static final int lobi_profile_public_groups_list_number = 2131231212;
    public static final int lobi_profile_public_groups_list_time = 2131231213;
    public static final int lobi_profile_public_groups_list_title = 2131231211;
    public static final int lobi_profile_public_groups_list_visibility = 2131231214;
    public static final int lobi_profile_public_groups_list_visibility_image = 2131231215;
    public static final int lobi_profile_public_groups_list_visibility_text = 2131231216;
    public static final int lobi_profile_ranking_section = 2131231204;
    public static final int lobi_profile_rec_section = 2131231196;
    public static final int lobi_pull_down_over_scroll_loading = 2131231222;
    public static final int lobi_pull_down_over_scroll_update = 2131231221;
    /**
     * Pairs with lobi_argb_8888 one entry below (2131230727 versus 2131230726). The adjacency is
     * only a numbering fact and carries no meaning in code.
     */
    public static final int lobi_rgb_565 = 2131230727;
    public static final int lobi_root = 2131230915;
    public static final int lobi_sample_fixed_tab = 2131231092;
    public static final int lobi_sample_view_pager = 2131231093;
    public static final int lobi_sdk_chat_activity_fragment = 2131230756;
    public static final int lobi_sdk_terms_of_use = 2131231096;
    public static final int lobi_sdk_terms_of_use_fragment = 2131230757;
    public static final int lobi_search_back_area = 2131231226;
    public static final int lobi_search_box = 2131230911;
    public static final int lobi_search_box_text_edit = 2131231227;
    public static final int lobi_search_close = 2131231228;
    public static final int lobi_search_friend_list = 2131230912;
    public static final int lobi_section_extra_padding = 2131231156;
    public static final int lobi_section_view_sub_image = 2131231229;
    public static final int lobi_section_view_sub_text = 2131231230;
    public static final int lobi_section_view_text = 2131231157;
    public static final int lobi_select_account = 2131230724;
    public static final int lobi_select_picture_menu_detach_photo = 2131230751;
    public static final int lobi_select_picture_menu_photo_bag = 2131230752;
    public static final int lobi_select_picture_menu_restore_default = 2131230753;
    public static final int lobi_select_picture_menu_select_photo = 2131230754;
    public static final int lobi_select_picture_menu_take_photo = 2131230755;
    public static final int lobi_setting_general_account = 2131231240;
    public static final int lobi_setting_general_block_user_list = 2131231243;
    public static final int lobi_setting_general_help_faq = 2131231253;
    public static final int lobi_setting_general_help_rec_faq = 2131231254;
    public static final int lobi_setting_general_othre_acknowledgments = 2131231255;
    public static final int lobi_setting_general_othre_terms_of_service = 2131231252;
    public static final int lobi_setting_general_recive_friend_information_area = 2131231245;
    public static final int lobi_setting_general_recive_friends_information = 2131231246;
    public static final int lobi_setting_general_recive_information_area = 2131231244;
    public static final int lobi_setting_general_recive_information_disclaimer_area = 2131231249;
    public static final int lobi_setting_general_recive_information_disclaimer_text = 2131231250;
    public static final int lobi_setting_general_recive_news_information = 2131231248;
    public static final int lobi_setting_general_recive_news_information_area = 2131231247;
    public static final int lobi_setting_general_searchable = 2131231242;
    public static final int lobi_setting_general_searchable_area = 2131231241;
    public static final int lobi_stamp_category_scroller = 2131231233;
    public static final int lobi_stamp_grid = 2131231235;
    public static final int lobi_stamp_image = 2131231236;
    public static final int lobi_stamp_shout_area = 2131231231;
    public static final int lobi_stamp_shout_button = 2131231232;
    public static final int lobi_stamp_view_pager = 2131231234;
    public static final int lobi_title_only = 2131230725;
    public static final int lobisdk_badge_background_image = 2131231238;
    public static final int lobisdk_badge_unread_groups_text = 2131231239;
    /**
     * menu_drawer (2131230910) and drawer_layout (2131230906) are distinct ids, four entries
     * apart. Each must be used for its own view.
     */
    public static final int menu_drawer = 2131230910;
    /**
     * parent is a bare id name. The field name must equal the resource entry name exactly, so it
     * cannot be prefixed here without changing the resource as well.
     */
    public static final int parent = 2131231237;
}
