package com.melvodor.lobi.sdk.chat;

/**
 * Each constant is an Android resource ID for one string resource, not the text itself; lookups
 * such as Resources.getString take this number. The fields are static final int compile-time
 * constants, so Java copies the value into every class that reads them when that class is built.
 * Changing a value here without rebuilding those classes leaves them using the old number.
 */
public final class R$string {
    /**
     * An ID has three parts: the top byte is the package, the next byte is the resource type, and
     * the low 16 bits are the entry index. 2131558400 is 0x7F0D0000, which is package 0x7F, type
     * 0x0D, entry 0. Every field in this class shares the 0x7F0D prefix and differs only in the
     * entry.
     */
    public static final int lobi__int__days = 2131558400;
    /**
     * Entries are consecutive: 2131558401 is 0x7F0D0001, entry 1. There are 272 fields holding
     * entries 0 to 271, with no gaps and no value used twice. Two names sharing one value would
     * both resolve to the same string.
     */
    public static final int lobi__int__hours = 2131558401;
    public static final int lobi__int__minutes = 2131558402;
    public static final int lobi__int__seconds = 2131558403;
    public static final int lobi__string__wants = 2131558404;
    public static final int lobi_about_lobi = 2131558405;
    public static final int lobi_about_us = 2131558406;
    public static final int lobi_account = 2131558407;
    public static final int lobi_accuse = 2131558408;
    public static final int lobi_acknowledgments = 2131558409;
    public static final int lobi_ad_install = 2131558410;
    public static final int lobi_ad_recommended_app = 2131558411;
    public static final int lobi_add = 2131558412;
    public static final int lobi_add__string__to_this = 2131558413;
    public static final int lobi_add_friend = 2131558414;
    public static final int lobi_add_friend_button_tutorial = 2131558415;
    public static final int lobi_add_game_account_description = 2131558416;
    public static final int lobi_add_game_account_title = 2131558417;
    public static final int lobi_add_to_contacts = 2131558418;
    public static final int lobi_add_to_friends = 2131558419;
    public static final int lobi_add_to_group = 2131558420;
    public static final int lobi_added_to_contacts = 2131558421;
    public static final int lobi_added_to_group = 2131558422;
    public static final int lobi_apps_info = 2131558423;
    public static final int lobi_are_you_sure_you = 2131558424;
    public static final int lobi_ask_to_dislike_chat = 2131558425;
    public static final int lobi_attach = 2131558426;
    public static final int lobi_auth_email_address = 2131558427;
    public static final int lobi_authorized_root_header = 2131558428;
    public static final int lobi_block_do_block = 2131558429;
    public static final int lobi_blocking = 2131558430;
    public static final int lobi_cancel = 2131558431;
    public static final int lobi_cant_open_a_private_group = 2131558432;
    public static final int lobi_category = 2131558433;
    public static final int lobi_change_email = 2131558434;
    public static final int lobi_change_mail = 2131558435;
    public static final int lobi_change_setting = 2131558436;
    public static final int lobi_change_visibility_title = 2131558437;
    public static final int lobi_chat_copy_done = 2131558438;
    public static final int lobi_chat_dislike = 2131558439;
    public static final int lobi_chat_do_chat = 2131558440;
    public static final int lobi_chat_like = 2131558441;
    public static final int lobi_chat_number_photos = 2131558442;
    public static final int lobi_chat_reply = 2131558443;
    public static final int lobi_chat_streaming = 2131558444;
    public static final int lobi_choose_from_library = 2131558445;
    public static final int lobi_comment = 2131558446;
    public static final int lobi_communication = 2131558447;
    public static final int lobi_community_button_tutorial = 2131558448;
    public static final int lobi_confirm = 2131558449;
    public static final int lobi_connect_with_app = 2131558450;
    public static final int lobi_contact_service_tutorial = 2131558451;
    public static final int lobi_contact_tutorial = 2131558452;
    public static final int lobi_contacts__int_ = 2131558453;
    public static final int lobi_contacts_list = 2131558454;
    public static final int lobi_copied_to = 2131558455;
    public static final int lobi_copy_invitation_url = 2131558456;
    public static final int lobi_countdown_campaign = 2131558457;
    public static final int lobi_countdown_campaign_closed_message_1 = 2131558458;
    public static final int lobi_countdown_campaign_closed_message_2 = 2131558459;
    public static final int lobi_countdown_campaign_message = 2131558460;
    public static final int lobi_cover_image_change = 2131558461;
    public static final int lobi_create_group = 2131558462;
    public static final int lobi_create_group_ok = 2131558463;
    public static final int lobi_create_private_group_button_tutorial = 2131558464;
    public static final int lobi_dear = 2131558465;
    public static final int lobi_delete = 2131558466;
    public static final int lobi_delete_group = 2131558467;
    public static final int lobi_delete_group_make_sure = 2131558468;
    public static final int lobi_delete_group_make_sure_sdk = 2131558469;
    public static final int lobi_delete_multipe_contacts_actionbar = 2131558470;
    public static final int lobi_delete_multipe_contacts_selected_actionbar = 2131558471;
    public static final int lobi_delete_multiple_contacts_message = 2131558472;
    public static final int lobi_delete_multiple_contacts_title = 2131558473;
    public static final int lobi_delete_this_chat = 2131558474;
    public static final int lobi_delete_this_group = 2131558475;
    public static final int lobi_dislike_many = 2131558476;
    public static final int lobi_dl = 2131558477;
    public static final int lobi_download = 2131558478;
    public static final int lobi_download_to_join = 2131558479;
    public static final int lobi_download_to_join_message = 2131558480;
    public static final int lobi_download_to_join_not_supported = 2131558481;
    public static final int lobi_download_to_join_not_supported_message = 2131558482;
    public static final int lobi_edit_profile = 2131558483;
    public static final int lobi_feedback = 2131558484;
    public static final int lobi_friends = 2131558485;
    public static final int lobi_game_menu = 2131558486;
    public static final int lobi_game_ranking = 2131558487;
    public static final int lobi_get_new = 2131558488;
    public static final int lobi_group_description = 2131558489;
    public static final int lobi_group_detail_title = 2131558490;
    public static final int lobi_group_icon_title = 2131558491;
    public static final int lobi_group_info_member_list = 2131558492;
    public static final int lobi_group_member_leader = 2131558493;
    public static final int lobi_group_member_members = 2131558494;
    public static final int lobi_group_settings = 2131558495;
    public static final int lobi_group_wallpaper_title = 2131558496;
    public static final int lobi_hint_group_name = 2131558497;
    public static final int lobi_history = 2131558498;
    public static final int lobi_home = 2131558499;
    public static final int lobi_if_you_think_its_like = 2131558500;
    public static final int lobi_information = 2131558501;
    public static final int lobi_input_message = 2131558502;
    public static final int lobi_invite_friend = 2131558503;
    public static final int lobi_join = 2131558504;
    public static final int lobi_join_short = 2131558505;
    public static final int lobi_join_this = 2131558506;
    public static final int lobi_join_to_see_reply = 2131558507;
    public static final int lobi_joined_bang = 2131558508;
    public static final int lobi_key_grp_description = 2131558509;
    public static final int lobi_klm_account_main = 2131558510;
    public static final int lobi_klm_has_no_friend_description = 2131558511;
    public static final int lobi_klm_invite_friend_error_message = 2131558512;
    public static final int lobi_klm_invite_friend_error_title = 2131558513;
    public static final int lobi_klm_invite_group_error_message = 2131558514;
    public static final int lobi_klm_invite_group_error_title = 2131558515;
    public static final int lobi_klm_switch_account_alert_message_format = 2131558516;
    public static final int lobi_klm_switch_account_alert_title = 2131558517;
    public static final int lobi_last = 2131558518;
    public static final int lobi_later = 2131558519;
    public static final int lobi_leave_group = 2131558520;
    public static final int lobi_leave_group_confirm = 2131558521;
    public static final int lobi_leave_group_dialog = 2131558522;
    public static final int lobi_leave_group_make_sure = 2131558523;
    public static final int lobi_leave_group_make_sure_sdk = 2131558524;
    public static final int lobi_leave_public_group = 2131558525;
    public static final int lobi_like_many = 2131558526;
    public static final int lobi_like_many_chats = 2131558527;
    public static final int lobi_line_chat_invitation = 2131558528;
    public static final int lobi_list_public_groups = 2131558529;
    public static final int lobi_loading_loading = 2131558530;
    public static final int lobi_lobi = 2131558531;
    public static final int lobi_lobi_is_a_chat = 2131558532;
    public static final int lobi_mail_auth_alert = 2131558533;
    public static final int lobi_make = 2131558534;
    public static final int lobi_members_location = 2131558535;
    public static final int lobi_menu = 2131558536;
    public static final int lobi_name = 2131558537;
    public static final int lobi_need_to_join = 2131558538;
    public static final int lobi_new_email = 2131558539;
    public static final int lobi_no_chat_target = 2131558540;
    public static final int lobi_no_friend = 2131558541;
    public static final int lobi_none_found = 2131558542;
    public static final int lobi_not_connection = 2131558543;
    public static final int lobi_notification = 2131558544;
    public static final int lobi_notification_tells_about_group = 2131558545;
    public static final int lobi_number_of_friends = 2131558546;
    public static final int lobi_ok = 2131558547;
    public static final int lobi_only_leader_can_change = 2131558548;
    public static final int lobi_open_prize_groups = 2131558549;
    public static final int lobi_other_setting_group_detail = 2131558550;
    public static final int lobi_part_from_this_public_group_question = 2131558551;
    public static final int lobi_perk_list = 2131558552;
    public static final int lobi_please_enter_your_reason_of_accusing = 2131558553;
    public static final int lobi_post_to_twitter = 2131558554;
    public static final int lobi_private_groups = 2131558555;
    public static final int lobi_prize_groups = 2131558556;
    public static final int lobi_prize_groups_header = 2131558557;
    public static final int lobi_profile = 2131558558;
    public static final int lobi_profile_image = 2131558559;
    public static final int lobi_profile_is_friend = 2131558560;
    public static final int lobi_profile_public_group = 2131558561;
    public static final int lobi_profile_will_contain = 2131558562;
    public static final int lobi_profile_you_can_input_profile_info = 2131558563;
    public static final int lobi_public_group_list_join_popular_description = 2131558564;
    public static final int lobi_public_group_list_join_popular_title = 2131558565;
    public static final int lobi_public_groups = 2131558566;
    public static final int lobi_public_is_a_group_which_can_be_searched = 2131558567;
    public static final int lobi_really_remove = 2131558568;
    public static final int lobi_receive_information = 2131558569;
    public static final int lobi_receive_shout = 2131558570;
    public static final int lobi_receive_shout_group_detail = 2131558571;
    public static final int lobi_received_an_invitationfrom__single_account = 2131558572;
    public static final int lobi_received_an_invitationfrom__single_account_for_public_group = 2131558573;
    public static final int lobi_receiving = 2131558574;
    public static final int lobi_recommended_friends_section_title = 2131558575;
    public static final int lobi_refuse_group_invitation = 2131558576;
    public static final int lobi_release = 2131558577;
    public static final int lobi_remove_from = 2131558578;
    public static final int lobi_remove_member = 2131558579;
    public static final int lobi_reported = 2131558580;
    public static final int lobi_resend_mail_1 = 2131558581;
    public static final int lobi_resend_mail_2 = 2131558582;
    public static final int lobi_reservation = 2131558583;
    public static final int lobi_restore_defaults = 2131558584;
    public static final int lobi_save_image_to_gallery = 2131558585;
    public static final int lobi_saved_to = 2131558586;
    public static final int lobi_say = 2131558587;
    public static final int lobi_sdk_add_friend_button_tutorial = 2131558588;
    public static final int lobi_sdk_community_button_tutorial = 2131558589;
    public static final int lobi_sdk_friend_search_hint = 2131558590;
    public static final int lobi_sdk_group_list_find_friends = 2131558591;
    /**
     * Fields are listed in name order, but entries do not always follow it. This field holds entry
     * 192 (0x7F0D00C0). The three names after it hold 195, 193 and 194.
     */
    public static final int lobi_sdk_menu_chat = 2131558592;
    /**
     * Entry 195 (0x7F0D00C3) sits between fields holding 192 and 193. A field's place in this list
     * therefore does not give its ID; only the stored value does.
     */
    public static final int lobi_sdk_menu_invite_friend = 2131558595;
    /**
     * Entry 193.
     */
    public static final int lobi_sdk_menu_ranking = 2131558593;
    /**
     * Entry 194. Entry 195 is the invite-friend field above, so 192 to 195 are all taken by the
     * four lobi_sdk_menu_ names.
     */
    public static final int lobi_sdk_menu_rec = 2131558594;
    public static final int lobi_sdk_shout_exp_desc = 2131558596;
    public static final int lobi_sdk_stamp_dialog_desc = 2131558597;
    public static final int lobi_sdk_stamp_dialog_title = 2131558598;
    public static final int lobi_search_by_name = 2131558599;
    public static final int lobi_search_lobi = 2131558600;
    public static final int lobi_search_public_group = 2131558601;
    public static final int lobi_search_public_groups = 2131558602;
    public static final int lobi_search_search_by_name = 2131558603;
    public static final int lobi_searchable = 2131558604;
    public static final int lobi_see_like_many_chats = 2131558605;
    public static final int lobi_see_more = 2131558606;
    public static final int lobi_select_category = 2131558607;
    public static final int lobi_select_friends = 2131558608;
    public static final int lobi_select_picture = 2131558609;
    public static final int lobi_select_show_groups = 2131558610;
    public static final int lobi_send = 2131558611;
    public static final int lobi_send_many_photos = 2131558612;
    public static final int lobi_sent_an = 2131558613;
    public static final int lobi_sent_image = 2131558614;
    public static final int lobi_sent_stamp = 2131558615;
    public static final int lobi_settings = 2131558616;
    public static final int lobi_share_location = 2131558617;
    public static final int lobi_share_your = 2131558618;
    public static final int lobi_shout = 2131558619;
    public static final int lobi_shout_exp_title = 2131558620;
    public static final int lobi_shout_off = 2131558621;
    public static final int lobi_shout_on = 2131558622;
    public static final int lobi_shout_ringtone_setting = 2131558623;
    public static final int lobi_something_wrong = 2131558624;
    public static final int lobi_sorry = 2131558625;
    public static final int lobi_sticker = 2131558626;
    public static final int lobi_take = 2131558627;
    public static final int lobi_tell_about_this_public_group = 2131558628;
    public static final int lobi_tell_your_friends = 2131558629;
    public static final int lobi_tell_your_friends__question = 2131558630;
    public static final int lobi_terms = 2131558631;
    public static final int lobi_the_group = 2131558632;
    public static final int lobi_the_original = 2131558633;
    public static final int lobi_this_group = 2131558634;
    public static final int lobi_this_is_a_closed = 2131558635;
    public static final int lobi_this_is_a_open = 2131558636;
    public static final int lobi_this_stamp = 2131558637;
    public static final int lobi_to_poke_list = 2131558638;
    public static final int lobi_to_use = 2131558639;
    public static final int lobi_transfer_leader = 2131558640;
    public static final int lobi_transfer_leader_confirm = 2131558641;
    public static final int lobi_transfer_leader_succeed = 2131558642;
    public static final int lobi_tutorial_account_switch = 2131558643;
    public static final int lobi_tutorial_recommended_friend = 2131558644;
    public static final int lobi_tutorial_recommended_friend_title = 2131558645;
    public static final int lobi_unblock = 2131558646;
    public static final int lobi_unread = 2131558647;
    public static final int lobi_unselect = 2131558648;
    public static final int lobi_update_cover = 2131558649;
    public static final int lobi_update_icon = 2131558650;
    public static final int lobi_update_wallpaper = 2131558651;
    public static final int lobi_updated_at = 2131558652;
    public static final int lobi_uploading_pictures = 2131558653;
    public static final int lobi_visibility_friends = 2131558654;
    public static final int lobi_visibility_private = 2131558655;
    public static final int lobi_visibility_public = 2131558656;
    public static final int lobi_where = 2131558657;
    public static final int lobi_why = 2131558658;
    public static final int lobi_you_can_switch = 2131558659;
    public static final int lobi_you_havent = 2131558660;
    public static final int lobi_you_havent_join_into_private_group = 2131558661;
    /**
     * Last lobi_ entry, 262 (0x7F0D0106). Every lobi_ field holds an entry from 0 to 262, and
     * every lobisdk_ field below holds one from 263 to 271.
     */
    public static final int lobi_you_may = 2131558662;
    /**
     * The lobisdk_ fields are not in entry order either. This one is 269. The next two by name,
     * error_already_sso_bound and error_group_with_specified_exid_does_not_exist, are 263 and 264,
     * the lowest of the group.
     */
    public static final int lobisdk_chat_faq = 2131558669;
    /**
     * Entry 271 (0x7F0D010F), the highest in the class, which gives 2131558671.
     */
    public static final int lobisdk_download_lobi = 2131558671;
    /**
     * Entry 263 (0x7F0D0107), the first entry after the lobi_ range ends at 262.
     */
    public static final int lobisdk_error_already_sso_bound = 2131558663;
    public static final int lobisdk_error_group_with_specified_exid_does_not_exist = 2131558664;
    public static final int lobisdk_proper_scheme_is_not_defined = 2131558665;
    public static final int lobisdk_ranking = 2131558666;
    public static final int lobisdk_rec = 2131558667;
    /**
     * Entry 270, one below download_lobi.
     */
    public static final int lobisdk_rec_faq = 2131558670;
    /**
     * Entry 268, listed last but placed between rec (267) and chat_faq (269).
     */
    public static final int lobisdk_video_list_none = 2131558668;
}
