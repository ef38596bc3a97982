package com.melvodor.lobi.sdk.chat;

public final class R {
/**
 * Animation resource IDs follow the 0xPPTTEEEE layout: 0x7f is the app package, 0x04 the resource
 * type, and the low 16 bits the entry. For example, lobi_chat_megamenu_hide 0x7f04001e is entry
 * 0x1e, i.e. 30.
 */
public static final class anim {

	public static final int lobi_chat_megamenu_hide=0x7f04001e;
	public static final int lobi_chat_megamenu_show=0x7f04001f;
	public static final int lobi_chat_new_popup_fade_in=0x7f040020;
	public static final int lobi_chat_new_popup_fade_out=0x7f040021;
	public static final int lobi_chat_new_popup_message_fade_in=0x7f040022;
	public static final int lobi_chat_new_popup_message_fade_out=0x7f040023;
	public static final int lobi_icon_fade_in=0x7f040024;
	public static final int lobi_icon_fade_out=0x7f040025;
	public static final int lobi_slide_in_left=0x7f040026;
	public static final int lobi_slide_in_right=0x7f040027;
	public static final int lobi_slide_out_left=0x7f040028;
	public static final int lobi_slide_out_right=0x7f040029;
	public static final int lobisdk_activity_pending_transition_in=0x7f04002a;
	public static final int lobisdk_activity_pending_transition_out=0x7f04002b;
	public static final int lobisdk_badge_in=0x7f04002c;
	public static final int lobisdk_badge_out=0x7f04002d;
	public static final int lobisdk_badge_unread_in=0x7f04002e;
	public static final int lobisdk_badge_unread_out=0x7f04002f;
}

/**
 * Array resource IDs use type 0x07. Entries are not numbered in name order (labels are 0x05 and
 * 0x06, icon images 0x00 and 0x01), so never infer an ID from a field's position.
 */
public static final class array {

	public static final int lobi_androidmanifest_resources=0x7f070004;
	public static final int lobi_chat_megamenu_icon_images_1=0x7f070000;
	public static final int lobi_chat_megamenu_icon_images_2=0x7f070001;
	public static final int lobi_chat_megamenu_label_1=0x7f070005;
	public static final int lobi_chat_megamenu_label_2=0x7f070006;
	public static final int lobi_group_list_fixed_tab_icons=0x7f070002;
	public static final int lobi_group_list_fixed_tab_titles=0x7f070007;
	public static final int lobi_like_ranking_fixed_tab_titles=0x7f070003;
}

/**
 * Attribute IDs use type 0x01 and fill entries 0x00 through 0x38 with no gaps, 57 in all. Each is
 * a static final int, so javac inlines it into any class that reads it. If the resources are
 * regenerated and an ID moves, code compiled against the old value keeps the stale number until it
 * is rebuilt.
 */
public static final class attr {

	public static final int lobi_adPageId=0x7f010002;
	public static final int lobi_autoLoad=0x7f010003;
	public static final int lobi_baseDrawable=0x7f010018;
	public static final int lobi_baseHeight=0x7f010019;
	public static final int lobi_baseWidth=0x7f01001a;
	public static final int lobi_bitmapConfig=0x7f01001b;
	public static final int lobi_blockedState=0x7f010037;
	public static final int lobi_centerContentLayoutId=0x7f01001e;
	public static final int lobi_centerContentVisible=0x7f01001f;
	public static final int lobi_closeButton=0x7f010030;
	public static final int lobi_contentBackground=0x7f010020;
	public static final int lobi_content_type=0x7f010000;
	public static final int lobi_coverImageMaxHeight=0x7f010029;
	public static final int lobi_coverImageMinHeight=0x7f01002a;
	public static final int lobi_custom_large_button_background=0x7f01000a;
	public static final int lobi_custom_large_button_dp_size=0x7f01000b;
	public static final int lobi_custom_large_button_image=0x7f01000c;
	public static final int lobi_custom_large_button_text=0x7f01000d;
	public static final int lobi_custom_large_button_text_color=0x7f01000e;
	public static final int lobi_default_drawable=0x7f010004;
	public static final int lobi_default_text=0x7f010005;
	public static final int lobi_frameColor=0x7f010031;
	public static final int lobi_frameHeight=0x7f010011;
	public static final int lobi_frameResourceId=0x7f010012;
	public static final int lobi_frameWidth=0x7f010013;
	public static final int lobi_group_wrapper_animated=0x7f010015;
	public static final int lobi_group_wrapper_content_layout=0x7f010016;
	public static final int lobi_group_wrapper_elements_to_display=0x7f010017;
	/**
	 * Fields are sorted by name, but IDs follow assignment order: lobi_hint is 0x08 while the line
	 * below, lobi_highlight_drawable, is 0x06.
	 */
	public static final int lobi_hint=0x7f010008;
	public static final int lobi_highlight_drawable=0x7f010006;
	public static final int lobi_iconFrameColor=0x7f01002b;
	public static final int lobi_iconFrameWidth=0x7f01002c;
	public static final int lobi_iconLeftMargin=0x7f01002d;
	public static final int lobi_iconSize=0x7f01002e;
	public static final int lobi_iconTopRunOver=0x7f01002f;
	public static final int lobi_icons=0x7f01000f;
	public static final int lobi_indexBackground=0x7f010021;
	public static final int lobi_indexVisible=0x7f010022;
	public static final int lobi_isOff=0x7f010038;
	public static final int lobi_layoutId=0x7f010009;
	public static final int lobi_leftContentLayoutId=0x7f010023;
	public static final int lobi_leftContentVisible=0x7f010024;
	public static final int lobi_loaderId=0x7f010014;
	public static final int lobi_rightContentLayoutId=0x7f010025;
	public static final int lobi_rightContentVisible=0x7f010026;
	public static final int lobi_searchHintText=0x7f010032;
	public static final int lobi_section_option_button=0x7f010033;
	public static final int lobi_section_option_button_image=0x7f010034;
	public static final int lobi_section_option_text=0x7f010035;
	public static final int lobi_section_title=0x7f010036;
	public static final int lobi_text=0x7f010001;
	public static final int lobi_textAlign=0x7f010007;
	public static final int lobi_titles=0x7f010010;
	public static final int lobi_two_line_layout=0x7f010028;
	public static final int lobi_useMaxExtendedSize=0x7f01001c;
	public static final int lobi_useMemoryCache=0x7f01001d;
	public static final int lobi_wrapContent=0x7f010027;
}

/**
 * Color resource IDs use type 0x09. The value is an ID to resolve through the resources, not an
 * ARGB colour, so passing it straight to setTextColor or setBackgroundColor paints an unrelated
 * colour.
 */
public static final class color {

	public static final int lobi_banner_background=0x7f090000;
	public static final int lobi_black=0x7f090001;
	public static final int lobi_blue_groups_visibility=0x7f090002;
	public static final int lobi_brown=0x7f090003;
	public static final int lobi_chat_list_assets_information_frame=0x7f090004;
	public static final int lobi_chat_megamenu_background=0x7f090005;
	public static final int lobi_chat_megamenu_backview=0x7f090006;
	public static final int lobi_chat_megamenu_item_enable=0x7f090007;
	public static final int lobi_chat_megamenu_pressed=0x7f090008;
	public static final int lobi_chat_reply_background=0x7f090009;
	public static final int lobi_common_row_translucent_gray_off=0x7f09000a;
	public static final int lobi_common_row_translucent_gray_on=0x7f09000b;
	public static final int lobi_gray=0x7f09000c;
	public static final int lobi_gray_light=0x7f09000d;
	public static final int lobi_green_groups_visibility=0x7f09000e;
	public static final int lobi_group_user_account_row_background_on=0x7f09000f;
	public static final int lobi_main_background=0x7f090010;
	public static final int lobi_main_overlay=0x7f090011;
	public static final int lobi_menu_drawer_background=0x7f090012;
	public static final int lobi_menu_drawer_row_background_checked=0x7f090013;
	public static final int lobi_menu_drawer_row_background_on=0x7f090014;
	public static final int lobi_orange=0x7f090015;
	public static final int lobi_pearl_gray=0x7f090016;
	/**
	 * This entry is 0xf5, well beyond the contiguous 0x00–0x2c run of the other colours; resource
	 * IDs need only be unique, not dense.
	 */
	public static final int lobi_popup_menu_text_color=0x7f0900f5;
	public static final int lobi_profile_add_friend_row_background=0x7f090017;
	public static final int lobi_profile_add_friend_row_background_on=0x7f090018;
	public static final int lobi_profile_cover_icon_frame_color=0x7f090019;
	/**
	 * The lobi_rec_* colours occupy 0x27–0x2c in an order unrelated to their names, e.g.
	 * lobi_rec_white 0x29 comes before lobi_rec_gray 0x2a.
	 */
	public static final int lobi_rec_background=0x7f090027;
	public static final int lobi_rec_black=0x7f090028;
	public static final int lobi_rec_gray=0x7f09002a;
	public static final int lobi_rec_pearl_gray=0x7f09002b;
	public static final int lobi_rec_text_shadow_white=0x7f09002c;
	public static final int lobi_rec_white=0x7f090029;
	public static final int lobi_sub_account_popup_background=0x7f09001a;
	public static final int lobi_sub_account_popup_divider=0x7f09001b;
	public static final int lobi_text_black=0x7f09001c;
	public static final int lobi_text_gray=0x7f09001d;
	public static final int lobi_text_pearl_gray=0x7f09001e;
	public static final int lobi_text_shadow_black=0x7f09001f;
	public static final int lobi_text_shadow_white=0x7f090020;
	public static final int lobi_text_white=0x7f090021;
	public static final int lobi_vertical_line_transparent=0x7f090022;
	public static final int lobi_white=0x7f090023;
	public static final int lobi_white_true=0x7f090024;
	public static final int lobi_yellow_selector=0x7f090025;
	public static final int lobi_yellow_selector_on=0x7f090026;
}

/**
 * Dimension resource IDs use type 0x0a. Each value names a dimension, not a size. Read it with
 * getDimension or getDimensionPixelSize, which convert dp or sp to pixels for the current display.
 * The ID is never a pixel count, and using it as one gives sizes in the billions.
 */
public static final class dimen {

	public static final int lobi_button_mini=0x7f0a0000;
	public static final int lobi_button_small=0x7f0a0001;
	public static final int lobi_chat_assets_frame_width=0x7f0a0002;
	public static final int lobi_chat_gallery_thumb_frame_height=0x7f0a0003;
	public static final int lobi_chat_gallery_thumb_frame_width=0x7f0a0004;
	public static final int lobi_chat_gallery_thumb_height=0x7f0a0005;
	public static final int lobi_chat_gallery_thumb_width=0x7f0a0006;
	public static final int lobi_chat_group_info_members_icon_margin=0x7f0a0007;
	public static final int lobi_chat_group_info_members_icon_size=0x7f0a0008;
	public static final int lobi_chat_group_info_members_left_margin=0x7f0a0009;
	public static final int lobi_chat_group_info_members_right_margin=0x7f0a000a;
	public static final int lobi_chat_icon_margin=0x7f0a000b;
	public static final int lobi_chat_like_ranking_common_margin=0x7f0a000c;
	public static final int lobi_chat_like_ranking_option_height=0x7f0a000d;
	public static final int lobi_chat_like_ranking_option_padding_height=0x7f0a000e;
	public static final int lobi_chat_like_ranking_option_widht=0x7f0a000f;
	public static final int lobi_chat_megamenu_button_height=0x7f0a0010;
	public static final int lobi_chat_megamenu_icon_size=0x7f0a0011;
	public static final int lobi_chat_megamenu_padding_top=0x7f0a0012;
	public static final int lobi_chat_members_header_group_icon_size=0x7f0a0013;
	public static final int lobi_chat_members_header_margin=0x7f0a0014;
	public static final int lobi_chat_members_header_member_icon_margin=0x7f0a0015;
	public static final int lobi_chat_members_header_member_icon_size=0x7f0a0016;
	public static final int lobi_chat_members_header_padding=0x7f0a0017;
	public static final int lobi_chat_message_extra_room=0x7f0a0018;
	public static final int lobi_chat_picture_image_height=0x7f0a0019;
	public static final int lobi_chat_picture_image_width=0x7f0a001a;
	public static final int lobi_chat_refer_icon_size=0x7f0a001b;
	public static final int lobi_chat_sides_margin=0x7f0a001c;
	public static final int lobi_chat_system_message_width=0x7f0a001d;
	public static final int lobi_checkbox_height=0x7f0a001e;
	public static final int lobi_checkbox_width=0x7f0a001f;
	/**
	 * A suffix such as _16dp belongs only to the resource name; this constant holds the ID
	 * 0x7f0a0020 (entry 32), not 16.
	 */
	public static final int lobi_common_margin_16dp=0x7f0a0020;
	public static final int lobi_common_margin_24dp=0x7f0a0021;
	public static final int lobi_custom_dialog_aitsu_height=0x7f0a0022;
	public static final int lobi_custom_dialog_aitsu_width=0x7f0a0023;
	public static final int lobi_custom_dialog_button_area_height=0x7f0a0024;
	public static final int lobi_custom_dialog_list_row_height=0x7f0a0025;
	public static final int lobi_custom_dialog_list_row_height_big=0x7f0a0026;
	public static final int lobi_custom_dialog_padding_left=0x7f0a0027;
	public static final int lobi_custom_dialog_padding_right=0x7f0a0028;
	public static final int lobi_edit_text_padding_left_right=0x7f0a0029;
	public static final int lobi_group_list_row_height=0x7f0a002a;
	public static final int lobi_group_list_row_icon_height=0x7f0a002b;
	public static final int lobi_group_list_row_icon_width=0x7f0a002c;
	public static final int lobi_group_user_account_list_row_height=0x7f0a002d;
	public static final int lobi_hint_addfriend_margin_edge=0x7f0a002e;
	public static final int lobi_hint_addfriend_margin_secton=0x7f0a002f;
	public static final int lobi_hint_addfriend_margin_service=0x7f0a0030;
	public static final int lobi_hint_groups_balloon_padding=0x7f0a0031;
	public static final int lobi_hint_groups_balloon_triangle_padding=0x7f0a0032;
	public static final int lobi_hint_stamp_left_padding=0x7f0a0033;
	public static final int lobi_icon_large=0x7f0a0034;
	public static final int lobi_icon_medium=0x7f0a0035;
	public static final int lobi_icon_menu=0x7f0a0036;
	public static final int lobi_icon_small=0x7f0a0037;
	public static final int lobi_light_box_padding=0x7f0a0038;
	public static final int lobi_list_over_scroller_height_to_refresh=0x7f0a0039;
	public static final int lobi_list_over_scroller_max_height=0x7f0a003a;
	public static final int lobi_list_over_scroller_min_height=0x7f0a003b;
	public static final int lobi_main_menu_popup_icon_left_margin=0x7f0a003c;
	public static final int lobi_main_menu_popup_width=0x7f0a003d;
	public static final int lobi_margin_extra_large=0x7f0a003e;
	public static final int lobi_margin_high=0x7f0a003f;
	public static final int lobi_margin_highest=0x7f0a0040;
	public static final int lobi_margin_hint_below_actionbar=0x7f0a0041;
	public static final int lobi_margin_low=0x7f0a0042;
	public static final int lobi_margin_middle=0x7f0a0043;
	public static final int lobi_margin_section=0x7f0a0044;
	public static final int lobi_notification_icon=0x7f0a0045;
	public static final int lobi_notification_icon_container=0x7f0a0046;
	public static final int lobi_padding_chat_regular=0x7f0a0047;
	public static final int lobi_padding_high=0x7f0a0048;
	public static final int lobi_padding_low=0x7f0a0049;
	public static final int lobi_padding_middle=0x7f0a004a;
	public static final int lobi_padding_section=0x7f0a004b;
	public static final int lobi_profile_add_friend_height=0x7f0a004c;
	public static final int lobi_profile_cover_icon_frame_width=0x7f0a004d;
	public static final int lobi_profile_cover_icon_left_margin=0x7f0a004e;
	public static final int lobi_profile_cover_icon_size=0x7f0a004f;
	public static final int lobi_profile_cover_icon_top_run_over=0x7f0a0050;
	public static final int lobi_profile_cover_max=0x7f0a0051;
	public static final int lobi_profile_cover_min=0x7f0a0052;
	public static final int lobi_profile_icon_cover=0x7f0a0053;
	/**
	 * lobi_rec_icon_medium is entry 0x79, the highest dimension ID, though it sits among the 0x5x
	 * entries by name.
	 */
	public static final int lobi_rec_icon_medium=0x7f0a0079;
	public static final int lobi_section_divider=0x7f0a0054;
	public static final int lobi_section_divider_with_padding=0x7f0a0055;
	public static final int lobi_section_underline=0x7f0a0056;
	public static final int lobi_stamp_category_thumb_height=0x7f0a0057;
	public static final int lobi_stamp_category_thumb_width=0x7f0a0058;
	public static final int lobi_stamp_chat_height=0x7f0a0059;
	public static final int lobi_stamp_shout_button_height=0x7f0a005a;
	public static final int lobi_stamp_shout_button_width=0x7f0a005b;
	public static final int lobi_stamp_thumb_frame_height=0x7f0a005c;
	public static final int lobi_stamp_thumb_frame_width=0x7f0a005d;
	public static final int lobi_stamp_thumb_height=0x7f0a005e;
	public static final int lobi_stamp_thumb_padding=0x7f0a005f;
	public static final int lobi_stamp_thumb_small_size=0x7f0a0060;
	/**
	 * Despite the _pixel suffix this is still a resource ID, entry 0x61, i.e. 97, and is resolved
	 * the same way as the others.
	 */
	public static final int lobi_stamp_thumb_small_size_pixel=0x7f0a0061;
	public static final int lobi_stamp_thumb_width=0x7f0a0062;
	public static final int lobi_stamp_vertical_spacing=0x7f0a0063;
	public static final int lobi_text_default=0x7f0a0064;
	public static final int lobi_text_extra_large=0x7f0a0065;
	public static final int lobi_text_large=0x7f0a0066;
	public static final int lobi_text_small=0x7f0a0067;
	public static final int lobi_text_very_large=0x7f0a0068;
	public static final int lobi_text_very_small=0x7f0a0069;
	public static final int lobi_toggle_on_off_width=0x7f0a006a;
	/**
	 * From here the fields are in neither name nor ID order (0x6c, 0x6e, 0x6b, 0x6d, ...). Entries
	 * 0x6b–0x79 are all lobi_rec_* dimensions, so look an ID up by its name, never by its
	 * neighbouring lines.
	 */
	public static final int lobi_rec_padding_small=0x7f0a006c;
	public static final int lobi_rec_text_very_small=0x7f0a006e;
	public static final int lobi_rec_padding_default=0x7f0a006b;
	public static final int lobi_rec_padding_high=0x7f0a006d;
	public static final int lobi_rec_text_default=0x7f0a0070;
	public static final int lobi_rec_text_extra_large=0x7f0a0073;
	public static final int lobi_rec_text_large=0x7f0a0071;
	public static final int lobi_rec_text_very_large=0x7f0a0072;
	public static final int lobi_rec_text_small=0x7f0a006f;
	public static final int lobi_rec_custom_dialog_aitsu_height=0x7f0a0078;
	public static final int lobi_rec_custom_dialog_aitsu_width=0x7f0a0077;
	public static final int lobi_rec_custom_dialog_button_area_height=0x7f0a0076;
	public static final int lobi_rec_custom_dialog_padding_right=0x7f0a0075;
	public static final int lobi_rec_custom_dialog_padding_left=0x7f0a0074;
}

/**
 * Holds the integer IDs of the drawable resources that this chat package refers to. Each field is
 * a static final int with a constant initializer, so Java copies the value into every class that
 * reads it when that class is compiled. Changing a value here does not reach code that was
 * compiled earlier; the callers must be rebuilt along with this class.
 */
public static final class drawable {
    /**
     * Android resource IDs follow the platform layout 0xPPTTEEEE, which gives package, type and
     * entry. For example, 2130837644 is 0x7F02008C, so package 0x7F, type 0x02 and entry 0x008C
     * (140). Every field in this class shares the 0x7F02 prefix. Only the entry part differs
     * between fields.
     */
    public static final int icn_btn_list_present = 2130837644;
    /**
     * The next constant is 17 higher, not 1 higher. No field in this class uses the values
     * 2130837646 through 2130837661. A new drawable must take the ID the resource table actually
     * assigns, not a number picked by hand from this range.
     */
    public static final int icn_friend_non = 2130837645;
    /**
     * From this line to the end, the values rise by exactly 1 per field except once, near the
     * bottom. For example, 2130837662 is entry 0x9E, and each following field adds 1 to the entry.
     */
    public static final int lobi_action_bar_button_alert_selector = 2130837662;
    public static final int lobi_action_bar_button_groupnew_selector_01 = 2130837663;
    public static final int lobi_action_bar_button_megamenu_bottom_selector = 2130837664;
    public static final int lobi_action_bar_button_menu_on = 2130837665;
    public static final int lobi_action_bar_button_menu_selector_01 = 2130837666;
    public static final int lobi_action_bar_button_new_selector = 2130837667;
    public static final int lobi_action_bar_button_notice_news_selector = 2130837668;
    public static final int lobi_action_bar_button_notice_selector = 2130837669;
    public static final int lobi_action_bar_button_overflow_selector_01 = 2130837670;
    public static final int lobi_action_bar_button_selector = 2130837671;
    public static final int lobi_action_bar_button_trash_enabled = 2130837672;
    public static final int lobi_action_bar_button_trash_selector = 2130837673;
    public static final int lobi_action_bar_button_upload_enabled_selector = 2130837674;
    public static final int lobi_action_bar_button_upload_selector = 2130837675;
    public static final int lobi_action_bar_close_selector = 2130837676;
    public static final int lobi_action_bar_ico_accept_enabled = 2130837677;
    public static final int lobi_action_bar_ico_accept_enabled_on = 2130837678;
    public static final int lobi_action_bar_ico_accept_on = 2130837679;
    public static final int lobi_action_bar_ico_add_on = 2130837680;
    public static final int lobi_action_bar_ico_alert_on = 2130837681;
    public static final int lobi_action_bar_ico_back_on = 2130837682;
    public static final int lobi_action_bar_ico_close_on = 2130837683;
    public static final int lobi_action_bar_ico_megamenu_bottom_on = 2130837684;
    public static final int lobi_action_bar_ico_menu_on = 2130837685;
    public static final int lobi_action_bar_ico_new = 2130837686;
    public static final int lobi_action_bar_ico_new_on = 2130837687;
    public static final int lobi_action_bar_ico_notice_news_on = 2130837688;
    public static final int lobi_action_bar_ico_notice_on = 2130837689;
    public static final int lobi_action_bar_ico_trash_enabled = 2130837690;
    public static final int lobi_action_bar_ico_trash_enabled_on = 2130837691;
    public static final int lobi_action_bar_icon_back_selector_01 = 2130837692;
    /**
     * A base name and its numbered variants (_01 to _04) are separate resources with separate IDs.
     * Picking one variant by adding an offset to the base ID works only while they stay adjacent
     * in this order.
     */
    public static final int lobi_aitsu = 2130837693;
    public static final int lobi_aitsu_01 = 2130837694;
    public static final int lobi_aitsu_02 = 2130837695;
    public static final int lobi_aitsu_03 = 2130837696;
    public static final int lobi_aitsu_04 = 2130837697;
    public static final int lobi_arrow_home_bottom_01 = 2130837698;
    public static final int lobi_arrow_home_top_01 = 2130837699;
    public static final int lobi_balloon_bottom_left_tutorial = 2130837700;
    public static final int lobi_balloon_bottom_right_tutorial = 2130837701;
    public static final int lobi_balloon_center_tutorial = 2130837702;
    public static final int lobi_balloon_left = 2130837703;
    public static final int lobi_balloon_left_shout = 2130837704;
    public static final int lobi_balloon_left_tutorial = 2130837705;
    public static final int lobi_balloon_right = 2130837706;
    public static final int lobi_balloon_right_shout = 2130837707;
    public static final int lobi_balloon_right_tutorial = 2130837708;
    public static final int lobi_balloon_top_center_tutorial = 2130837709;
    public static final int lobi_balloon_top_left_tutorial = 2130837710;
    public static final int lobi_balloon_top_news = 2130837711;
    public static final int lobi_balloon_top_right_tutorial = 2130837712;
    public static final int lobi_base_flick = 2130837713;
    public static final int lobi_base_list = 2130837714;
    public static final int lobi_base_list_invite = 2130837715;
    public static final int lobi_base_list_on = 2130837716;
    public static final int lobi_base_list_selector = 2130837717;
    public static final int lobi_bg_actionbar = 2130837718;
    public static final int lobi_bg_actionbar_on = 2130837719;
    public static final int lobi_bg_chat_reply = 2130837720;
    public static final int lobi_bg_dark = 2130837721;
    public static final int lobi_bg_light_repeat = 2130837722;
    public static final int lobi_bg_menu = 2130837723;
    public static final int lobi_bg_menu_on = 2130837724;
    public static final int lobi_bg_overflow_menu = 2130837725;
    public static final int lobi_bnr_profile_none = 2130837726;
    public static final int lobi_btn_actionbar_alert = 2130837727;
    public static final int lobi_btn_actionbar_enable = 2130837728;
    public static final int lobi_btn_actionbar_on = 2130837729;
    public static final int lobi_btn_bottom = 2130837730;
    public static final int lobi_btn_bottom_list = 2130837731;
    public static final int lobi_btn_chat_more = 2130837732;
    public static final int lobi_btn_gallery_zoom = 2130837733;
    public static final int lobi_btn_home_invite = 2130837734;
    public static final int lobi_btn_home_search = 2130837735;
    public static final int lobi_btn_l_green = 2130837736;
    public static final int lobi_btn_l_green_on = 2130837737;
    public static final int lobi_btn_l_orange = 2130837738;
    public static final int lobi_btn_l_orange_on = 2130837739;
    public static final int lobi_btn_l_white = 2130837740;
    public static final int lobi_btn_l_white_on = 2130837741;
    public static final int lobi_btn_m_black = 2130837742;
    public static final int lobi_btn_m_black_on = 2130837743;
    public static final int lobi_btn_reply = 2130837744;
    public static final int lobi_btn_s_green = 2130837745;
    public static final int lobi_btn_s_green_on = 2130837746;
    public static final int lobi_btn_s_orange = 2130837747;
    public static final int lobi_btn_s_orange_on = 2130837748;
    public static final int lobi_btn_s_white = 2130837749;
    public static final int lobi_btn_s_white_on = 2130837750;
    public static final int lobi_btn_section_edit = 2130837751;
    public static final int lobi_btn_section_help = 2130837752;
    public static final int lobi_btn_ss_white = 2130837753;
    public static final int lobi_btn_stamp_tab = 2130837754;
    public static final int lobi_button_camera_selector = 2130837755;
    public static final int lobi_button_gray_text_selector = 2130837756;
    public static final int lobi_button_l_green_selector = 2130837757;
    public static final int lobi_button_l_orange_selector = 2130837758;
    public static final int lobi_button_l_white_selector = 2130837759;
    public static final int lobi_button_s_green_selector = 2130837760;
    public static final int lobi_button_s_orange_selector = 2130837761;
    public static final int lobi_button_s_white_selector = 2130837762;
    public static final int lobi_button_white_text_selector = 2130837763;
    public static final int lobi_category_official = 2130837764;
    /**
     * The four media backgrounds _00 to _03 are also numbered in a row, from 2130837765 to
     * 2130837768. Code that indexes them arithmetically depends on their IDs staying consecutive.
     */
    public static final int lobi_chat_bg_media_00 = 2130837765;
    public static final int lobi_chat_bg_media_01 = 2130837766;
    public static final int lobi_chat_bg_media_02 = 2130837767;
    public static final int lobi_chat_bg_media_03 = 2130837768;
    public static final int lobi_chat_icn_camera = 2130837769;
    public static final int lobi_chat_ico_camera = 2130837770;
    public static final int lobi_chat_megamenu_disable_image_selector = 2130837771;
    public static final int lobi_chat_megamenu_selector = 2130837772;
    public static final int lobi_chat_megamenu_title_selector = 2130837773;
    public static final int lobi_chat_more_options_menu_background_selector = 2130837774;
    public static final int lobi_chat_refer_container = 2130837775;
    public static final int lobi_chat_stamp_selector = 2130837776;
    public static final int lobi_checkbox_gallery_s_off = 2130837777;
    public static final int lobi_checkbox_gallery_s_on = 2130837778;
    public static final int lobi_checkbox_off = 2130837779;
    public static final int lobi_checkbox_on = 2130837780;
    public static final int lobi_checkbox_selector = 2130837781;
    public static final int lobi_checkbox_small_selector = 2130837782;
    public static final int lobi_common_gray_selector = 2130837783;
    public static final int lobi_custom_dialog_button_selector = 2130837784;
    public static final int lobi_custom_dialog_button_text_selector = 2130837785;
    public static final int lobi_custom_dialog_list_row_selector = 2130837786;
    public static final int lobi_default_list_row_selector = 2130837787;
    public static final int lobi_dialog_balloon = 2130837788;
    public static final int lobi_divider_actionbar = 2130837789;
    public static final int lobi_frame_actionbar = 2130837790;
    public static final int lobi_frame_chatgroup = 2130837791;
    public static final int lobi_frame_list = 2130837792;
    public static final int lobi_frame_list_map = 2130837793;
    public static final int lobi_frame_m = 2130837794;
    public static final int lobi_frame_notice_group = 2130837795;
    public static final int lobi_frame_s = 2130837796;
    public static final int lobi_group_header_selector = 2130837797;
    public static final int lobi_group_user_accounts_list_row_background_selector = 2130837798;
    public static final int lobi_horizontal_scroller_element_img_selector = 2130837799;
    public static final int lobi_icn_accusation_chat = 2130837800;
    public static final int lobi_icn_actionbar_accept = 2130837801;
    public static final int lobi_icn_actionbar_accept_on = 2130837802;
    public static final int lobi_icn_actionbar_addfriend = 2130837803;
    public static final int lobi_icn_actionbar_addgroup = 2130837804;
    public static final int lobi_icn_actionbar_alert = 2130837805;
    public static final int lobi_icn_actionbar_arrowbottom = 2130837806;
    public static final int lobi_icn_actionbar_arrowtop = 2130837807;
    public static final int lobi_icn_actionbar_back = 2130837808;
    public static final int lobi_icn_actionbar_backgame = 2130837809;
    public static final int lobi_icn_actionbar_close = 2130837810;
    public static final int lobi_icn_actionbar_delete = 2130837811;
    public static final int lobi_icn_actionbar_delete_disable = 2130837812;
    public static final int lobi_icn_actionbar_down = 2130837813;
    public static final int lobi_icn_actionbar_edit = 2130837814;
    public static final int lobi_icn_actionbar_info = 2130837815;
    public static final int lobi_icn_actionbar_menu = 2130837816;
    public static final int lobi_icn_actionbar_menu_new = 2130837817;
    public static final int lobi_icn_actionbar_menu_none = 2130837818;
    public static final int lobi_icn_actionbar_new = 2130837819;
    public static final int lobi_icn_actionbar_notice = 2130837820;
    public static final int lobi_icn_actionbar_notice_on = 2130837821;
    public static final int lobi_icn_actionbar_place = 2130837822;
    public static final int lobi_icn_actionbar_setting = 2130837823;
    public static final int lobi_icn_arrow_black = 2130837824;
    public static final int lobi_icn_arrow_l_01 = 2130837825;
    public static final int lobi_icn_arrow_l_02 = 2130837826;
    public static final int lobi_icn_arrow_multiple = 2130837827;
    public static final int lobi_icn_arrow_top = 2130837828;
    public static final int lobi_icn_arrow_white = 2130837829;
    public static final int lobi_icn_btn_accept = 2130837830;
    public static final int lobi_icn_btn_addfriend = 2130837831;
    public static final int lobi_icn_btn_addgroup = 2130837832;
    public static final int lobi_icn_btn_chat = 2130837833;
    public static final int lobi_icn_btn_chat_camera = 2130837834;
    public static final int lobi_icn_btn_chat_camera_on = 2130837835;
    public static final int lobi_icn_btn_chat_shout = 2130837836;
    public static final int lobi_icn_btn_chat_shout_on = 2130837837;
    public static final int lobi_icn_btn_chat_stamp = 2130837838;
    public static final int lobi_icn_btn_chat_stamp_on = 2130837839;
    public static final int lobi_icn_btn_leader = 2130837840;
    public static final int lobi_icn_btn_map = 2130837841;
    public static final int lobi_icn_btn_photo = 2130837842;
    public static final int lobi_icn_btn_search = 2130837843;
    public static final int lobi_icn_chat_bad = 2130837844;
    public static final int lobi_icn_chat_bad_on = 2130837845;
    public static final int lobi_icn_chat_good = 2130837846;
    public static final int lobi_icn_chat_good_on = 2130837847;
    public static final int lobi_icn_chat_reply = 2130837848;
    public static final int lobi_icn_chat_reply_on = 2130837849;
    public static final int lobi_icn_chat_shout = 2130837850;
    public static final int lobi_icn_delete = 2130837851;
    public static final int lobi_icn_delete_chat = 2130837852;
    public static final int lobi_icn_edit = 2130837853;
    public static final int lobi_icn_group_leader = 2130837854;
    public static final int lobi_icn_group_official = 2130837855;
    public static final int lobi_icn_group_public = 2130837856;
    public static final int lobi_icn_invite = 2130837857;
    public static final int lobi_icn_map_on = 2130837858;
    public static final int lobi_icn_map_s = 2130837859;
    public static final int lobi_icn_megamenu_detail = 2130837860;
    public static final int lobi_icn_megamenu_goo = 2130837861;
    public static final int lobi_icn_megamenu_invite = 2130837862;
    public static final int lobi_icn_megamenu_map = 2130837863;
    public static final int lobi_icn_megamenu_map_selector = 2130837864;
    public static final int lobi_icn_megamenu_setting = 2130837865;
    public static final int lobi_icn_megamenu_shout_off = 2130837866;
    public static final int lobi_icn_megamenu_shout_on = 2130837867;
    public static final int lobi_icn_menu_app = 2130837868;
    public static final int lobi_icn_menu_app_on = 2130837869;
    public static final int lobi_icn_menu_chat = 2130837870;
    public static final int lobi_icn_menu_column = 2130837871;
    public static final int lobi_icn_menu_countdown = 2130837872;
    public static final int lobi_icn_menu_friendlist = 2130837873;
    public static final int lobi_icn_menu_friendlist_on = 2130837874;
    public static final int lobi_icn_menu_help = 2130837875;
    public static final int lobi_icn_menu_help_on = 2130837876;
    public static final int lobi_icn_menu_invite = 2130837877;
    public static final int lobi_icn_menu_invite_on = 2130837878;
    public static final int lobi_icn_menu_lobi = 2130837879;
    public static final int lobi_icn_menu_profile = 2130837880;
    public static final int lobi_icn_menu_profile_on = 2130837881;
    public static final int lobi_icn_menu_ranking = 2130837882;
    public static final int lobi_icn_menu_rec = 2130837883;
    public static final int lobi_icn_menu_reservation = 2130837884;
    public static final int lobi_icn_menu_setting = 2130837885;
    public static final int lobi_icn_menu_setting_on = 2130837886;
    public static final int lobi_icn_menu_special = 2130837887;
    public static final int lobi_icn_menu_stamp = 2130837888;
    public static final int lobi_icn_menu_stamp_on = 2130837889;
    public static final int lobi_icn_new = 2130837890;
    public static final int lobi_icn_notice = 2130837891;
    public static final int lobi_icn_recentstamp = 2130837892;
    public static final int lobi_icn_search = 2130837893;
    public static final int lobi_icn_sns_friend = 2130837894;
    public static final int lobi_icn_tab_lock = 2130837895;
    public static final int lobi_icn_tab_lock_disable = 2130837896;
    public static final int lobi_icn_tab_lock_selector = 2130837897;
    public static final int lobi_icn_tab_open = 2130837898;
    public static final int lobi_icn_tab_open_disable = 2130837899;
    public static final int lobi_icn_tab_open_selector = 2130837900;
    public static final int lobi_icn_time_s = 2130837901;
    public static final int lobi_icn_user_s = 2130837902;
    /**
     * The field name must be spelled exactly like the resource name it refers to. Renaming the
     * field alone, without the resource, breaks the link between them.
     */
    public static final int lobi_icn_view_firend = 2130837903;
    public static final int lobi_icn_view_private = 2130837904;
    public static final int lobi_icn_view_public = 2130837905;
    public static final int lobi_ico_accusation_chat = 2130837906;
    public static final int lobi_ico_arrow_profile = 2130837907;
    public static final int lobi_ico_chat_menu_selector = 2130837908;
    public static final int lobi_ico_delete = 2130837909;
    public static final int lobi_ico_delete_chat = 2130837910;
    public static final int lobi_ico_friendlist_menu_selector = 2130837911;
    public static final int lobi_ico_ranking_menu_selector = 2130837912;
    public static final int lobi_ico_rec_menu_selector = 2130837913;
    public static final int lobi_ico_recentstamp_cr = 2130837914;
    public static final int lobi_ico_store_stamp = 2130837915;
    public static final int lobi_ico_store_stamp_cr = 2130837916;
    public static final int lobi_img_flick = 2130837917;
    public static final int lobi_img_login_sdk = 2130837918;
    public static final int lobi_img_shadow = 2130837919;
    public static final int lobi_line_black = 2130837920;
    public static final int lobi_line_drawable = 2130837921;
    public static final int lobi_line_gray = 2130837922;
    public static final int lobi_line_gray_horizontal_repeat = 2130837923;
    public static final int lobi_line_gray_vertical = 2130837924;
    public static final int lobi_line_orange_dialog = 2130837925;
    /**
     * As above, the name must be kept exactly as spelled here so that it still matches the
     * resource of the same name.
     */
    public static final int lobi_line_vertical_trnsparent = 2130837926;
    public static final int lobi_menu_drawer_list_row_background_selector = 2130837927;
    public static final int lobi_noimage_friend = 2130837928;
    public static final int lobi_noimage_search = 2130837929;
    public static final int lobi_notification_background_selector = 2130837930;
    public static final int lobi_notification_background_yellow_selector = 2130837931;
    public static final int lobi_profile_add_friend_list_row_background_selector = 2130837932;
    public static final int lobi_profile_textbox_edit_selector = 2130837933;
    public static final int lobi_setting_row_selector = 2130837934;
    public static final int lobi_setting_row_white_selector = 2130837935;
    public static final int lobi_shadow_bottom_button = 2130837936;
    public static final int lobi_switch = 2130837937;
    public static final int lobi_switch_mask = 2130837938;
    public static final int lobi_textbox_edit = 2130837939;
    public static final int lobi_textbox_edit_disable = 2130837940;
    public static final int lobi_textbox_edit_focus = 2130837941;
    public static final int lobi_textbox_edit_selector = 2130837942;
    public static final int lobi_textbox_search_selector = 2130837943;
    public static final int lobi_thumb_add = 2130837944;
    public static final int lobi_thumb_wallpaper = 2130837945;
    /**
     * The emoticon entries run without a gap from 2130837946 to 2130838197. That is 252 IDs, one
     * for each emoticon name from _24hours through _zero. Adding or removing one emoticon shifts
     * the ID of every later name in this block.
     */
    public static final int lobi_typepad_emoticon_24hours = 2130837946;
    public static final int lobi_typepad_emoticon_airplane = 2130837947;
    public static final int lobi_typepad_emoticon_angry = 2130837948;
    public static final int lobi_typepad_emoticon_annoy = 2130837949;
    public static final int lobi_typepad_emoticon_apple = 2130837950;
    public static final int lobi_typepad_emoticon_appli01 = 2130837951;
    public static final int lobi_typepad_emoticon_appli02 = 2130837952;
    public static final int lobi_typepad_emoticon_aquarius = 2130837953;
    public static final int lobi_typepad_emoticon_aries = 2130837954;
    public static final int lobi_typepad_emoticon_art = 2130837955;
    public static final int lobi_typepad_emoticon_atm = 2130837956;
    public static final int lobi_typepad_emoticon_bag = 2130837957;
    public static final int lobi_typepad_emoticon_ban = 2130837958;
    public static final int lobi_typepad_emoticon_banana = 2130837959;
    public static final int lobi_typepad_emoticon_bank = 2130837960;
    public static final int lobi_typepad_emoticon_bar = 2130837961;
    public static final int lobi_typepad_emoticon_baseball = 2130837962;
    public static final int lobi_typepad_emoticon_basketball = 2130837963;
    public static final int lobi_typepad_emoticon_bearing = 2130837964;
    public static final int lobi_typepad_emoticon_beer = 2130837965;
    public static final int lobi_typepad_emoticon_bell = 2130837966;
    public static final int lobi_typepad_emoticon_bicycle = 2130837967;
    public static final int lobi_typepad_emoticon_birthday = 2130837968;
    public static final int lobi_typepad_emoticon_bleah = 2130837969;
    public static final int lobi_typepad_emoticon_bomb = 2130837970;
    public static final int lobi_typepad_emoticon_book = 2130837971;
    public static final int lobi_typepad_emoticon_bottle = 2130837972;
    public static final int lobi_typepad_emoticon_boutique = 2130837973;
    public static final int lobi_typepad_emoticon_bread = 2130837974;
    public static final int lobi_typepad_emoticon_bud = 2130837975;
    public static final int lobi_typepad_emoticon_building = 2130837976;
    public static final int lobi_typepad_emoticon_bullettrain = 2130837977;
    public static final int lobi_typepad_emoticon_bus = 2130837978;
    public static final int lobi_typepad_emoticon_by_d = 2130837979;
    public static final int lobi_typepad_emoticon_cafe = 2130837980;
    public static final int lobi_typepad_emoticon_cake = 2130837981;
    public static final int lobi_typepad_emoticon_camera = 2130837982;
    public static final int lobi_typepad_emoticon_cancer = 2130837983;
    public static final int lobi_typepad_emoticon_capricornus = 2130837984;
    public static final int lobi_typepad_emoticon_car = 2130837985;
    public static final int lobi_typepad_emoticon_carouselpony = 2130837986;
    public static final int lobi_typepad_emoticon_cat = 2130837987;
    public static final int lobi_typepad_emoticon_catface = 2130837988;
    public static final int lobi_typepad_emoticon_cd = 2130837989;
    public static final int lobi_typepad_emoticon_chair = 2130837990;
    public static final int lobi_typepad_emoticon_cherry = 2130837991;
    public static final int lobi_typepad_emoticon_cherryblossom = 2130837992;
    public static final int lobi_typepad_emoticon_chick = 2130837993;
    public static final int lobi_typepad_emoticon_clear = 2130837994;
    public static final int lobi_typepad_emoticon_clip = 2130837995;
    public static final int lobi_typepad_emoticon_clock = 2130837996;
    public static final int lobi_typepad_emoticon_cloud = 2130837997;
    public static final int lobi_typepad_emoticon_clover = 2130837998;
    public static final int lobi_typepad_emoticon_club = 2130837999;
    public static final int lobi_typepad_emoticon_coldsweats01 = 2130838000;
    public static final int lobi_typepad_emoticon_coldsweats02 = 2130838001;
    public static final int lobi_typepad_emoticon_confident = 2130838002;
    public static final int lobi_typepad_emoticon_copyright = 2130838003;
    public static final int lobi_typepad_emoticon_crown = 2130838004;
    public static final int lobi_typepad_emoticon_crying = 2130838005;
    public static final int lobi_typepad_emoticon_cute = 2130838006;
    public static final int lobi_typepad_emoticon_d_point = 2130838007;
    public static final int lobi_typepad_emoticon_danger = 2130838008;
    public static final int lobi_typepad_emoticon_dash = 2130838009;
    public static final int lobi_typepad_emoticon_delicious = 2130838010;
    public static final int lobi_typepad_emoticon_denim = 2130838011;
    public static final int lobi_typepad_emoticon_despair = 2130838012;
    public static final int lobi_typepad_emoticon_diamond = 2130838013;
    public static final int lobi_typepad_emoticon_dog = 2130838014;
    public static final int lobi_typepad_emoticon_dollar = 2130838015;
    public static final int lobi_typepad_emoticon_door = 2130838016;
    public static final int lobi_typepad_emoticon_down = 2130838017;
    public static final int lobi_typepad_emoticon_downwardleft = 2130838018;
    public static final int lobi_typepad_emoticon_downwardright = 2130838019;
    public static final int lobi_typepad_emoticon_drama = 2130838020;
    public static final int lobi_typepad_emoticon_ear = 2130838021;
    public static final int lobi_typepad_emoticon_eight = 2130838022;
    public static final int lobi_typepad_emoticon_empty = 2130838023;
    public static final int lobi_typepad_emoticon_end = 2130838024;
    public static final int lobi_typepad_emoticon_enter = 2130838025;
    public static final int lobi_typepad_emoticon_event = 2130838026;
    public static final int lobi_typepad_emoticon_eye = 2130838027;
    public static final int lobi_typepad_emoticon_eyeglass = 2130838028;
    public static final int lobi_typepad_emoticon_fastfood = 2130838029;
    public static final int lobi_typepad_emoticon_faxto = 2130838030;
    public static final int lobi_typepad_emoticon_fish = 2130838031;
    public static final int lobi_typepad_emoticon_five = 2130838032;
    public static final int lobi_typepad_emoticon_flag = 2130838033;
    public static final int lobi_typepad_emoticon_flair = 2130838034;
    public static final int lobi_typepad_emoticon_foot = 2130838035;
    public static final int lobi_typepad_emoticon_four = 2130838036;
    public static final int lobi_typepad_emoticon_free = 2130838037;
    public static final int lobi_typepad_emoticon_freedial = 2130838038;
    public static final int lobi_typepad_emoticon_fuji = 2130838039;
    public static final int lobi_typepad_emoticon_full = 2130838040;
    public static final int lobi_typepad_emoticon_fullmoon = 2130838041;
    public static final int lobi_typepad_emoticon_game = 2130838042;
    public static final int lobi_typepad_emoticon_gasstation = 2130838043;
    public static final int lobi_typepad_emoticon_gawk = 2130838044;
    public static final int lobi_typepad_emoticon_gemini = 2130838045;
    public static final int lobi_typepad_emoticon_golf = 2130838046;
    public static final int lobi_typepad_emoticon_good = 2130838047;
    public static final int lobi_typepad_emoticon_hairsalon = 2130838048;
    public static final int lobi_typepad_emoticon_happy01 = 2130838049;
    public static final int lobi_typepad_emoticon_happy02 = 2130838050;
    public static final int lobi_typepad_emoticon_heart = 2130838051;
    public static final int lobi_typepad_emoticon_heart01 = 2130838052;
    public static final int lobi_typepad_emoticon_heart02 = 2130838053;
    public static final int lobi_typepad_emoticon_heart03 = 2130838054;
    public static final int lobi_typepad_emoticon_heart04 = 2130838055;
    public static final int lobi_typepad_emoticon_horse = 2130838056;
    public static final int lobi_typepad_emoticon_hospital = 2130838057;
    public static final int lobi_typepad_emoticon_hotel = 2130838058;
    public static final int lobi_typepad_emoticon_house = 2130838059;
    public static final int lobi_typepad_emoticon_id = 2130838060;
    public static final int lobi_typepad_emoticon_impact = 2130838061;
    public static final int lobi_typepad_emoticon_info01 = 2130838062;
    public static final int lobi_typepad_emoticon_info02 = 2130838063;
    public static final int lobi_typepad_emoticon_japanesetea = 2130838064;
    public static final int lobi_typepad_emoticon_karaoke = 2130838065;
    public static final int lobi_typepad_emoticon_key = 2130838066;
    public static final int lobi_typepad_emoticon_kissmark = 2130838067;
    public static final int lobi_typepad_emoticon_leftright = 2130838068;
    public static final int lobi_typepad_emoticon_leo = 2130838069;
    public static final int lobi_typepad_emoticon_libra = 2130838070;
    public static final int lobi_typepad_emoticon_loveletter = 2130838071;
    public static final int lobi_typepad_emoticon_lovely = 2130838072;
    public static final int lobi_typepad_emoticon_mail = 2130838073;
    public static final int lobi_typepad_emoticon_mailto = 2130838074;
    public static final int lobi_typepad_emoticon_maple = 2130838075;
    public static final int lobi_typepad_emoticon_memo = 2130838076;
    public static final int lobi_typepad_emoticon_mist = 2130838077;
    public static final int lobi_typepad_emoticon_mobaq = 2130838078;
    public static final int lobi_typepad_emoticon_mobilephone = 2130838079;
    public static final int lobi_typepad_emoticon_moneybag = 2130838080;
    public static final int lobi_typepad_emoticon_moon1 = 2130838081;
    public static final int lobi_typepad_emoticon_moon2 = 2130838082;
    public static final int lobi_typepad_emoticon_moon3 = 2130838083;
    public static final int lobi_typepad_emoticon_motorsports = 2130838084;
    public static final int lobi_typepad_emoticon_movie = 2130838085;
    public static final int lobi_typepad_emoticon_music = 2130838086;
    public static final int lobi_typepad_emoticon_new = 2130838087;
    public static final int lobi_typepad_emoticon_newmoon = 2130838088;
    public static final int lobi_typepad_emoticon_ng = 2130838089;
    public static final int lobi_typepad_emoticon_night = 2130838090;
    public static final int lobi_typepad_emoticon_nine = 2130838091;
    public static final int lobi_typepad_emoticon_noodle = 2130838092;
    public static final int lobi_typepad_emoticon_nosmoking = 2130838093;
    public static final int lobi_typepad_emoticon_note = 2130838094;
    public static final int lobi_typepad_emoticon_notes = 2130838095;
    public static final int lobi_typepad_emoticon_ok = 2130838096;
    public static final int lobi_typepad_emoticon_on = 2130838097;
    public static final int lobi_typepad_emoticon_one = 2130838098;
    public static final int lobi_typepad_emoticon_paper = 2130838099;
    public static final int lobi_typepad_emoticon_parking = 2130838100;
    public static final int lobi_typepad_emoticon_pass = 2130838101;
    public static final int lobi_typepad_emoticon_pc = 2130838102;
    public static final int lobi_typepad_emoticon_pen = 2130838103;
    public static final int lobi_typepad_emoticon_pencil = 2130838104;
    public static final int lobi_typepad_emoticon_penguin = 2130838105;
    public static final int lobi_typepad_emoticon_phoneto = 2130838106;
    public static final int lobi_typepad_emoticon_pig = 2130838107;
    public static final int lobi_typepad_emoticon_pisces = 2130838108;
    public static final int lobi_typepad_emoticon_pocketbell = 2130838109;
    public static final int lobi_typepad_emoticon_postoffice = 2130838110;
    public static final int lobi_typepad_emoticon_pouch = 2130838111;
    public static final int lobi_typepad_emoticon_pout = 2130838112;
    public static final int lobi_typepad_emoticon_present = 2130838113;
    public static final int lobi_typepad_emoticon_punch = 2130838114;
    public static final int lobi_typepad_emoticon_r_mark = 2130838115;
    public static final int lobi_typepad_emoticon_rain = 2130838116;
    public static final int lobi_typepad_emoticon_recycle = 2130838117;
    public static final int lobi_typepad_emoticon_restaurant = 2130838118;
    public static final int lobi_typepad_emoticon_ribbon = 2130838119;
    public static final int lobi_typepad_emoticon_riceball = 2130838120;
    public static final int lobi_typepad_emoticon_ring = 2130838121;
    public static final int lobi_typepad_emoticon_rock = 2130838122;
    public static final int lobi_typepad_emoticon_rouge = 2130838123;
    public static final int lobi_typepad_emoticon_run = 2130838124;
    public static final int lobi_typepad_emoticon_rvcar = 2130838125;
    public static final int lobi_typepad_emoticon_sad = 2130838126;
    public static final int lobi_typepad_emoticon_sagittarius = 2130838127;
    public static final int lobi_typepad_emoticon_sandclock = 2130838128;
    public static final int lobi_typepad_emoticon_school = 2130838129;
    public static final int lobi_typepad_emoticon_scissors = 2130838130;
    public static final int lobi_typepad_emoticon_scorpius = 2130838131;
    public static final int lobi_typepad_emoticon_search = 2130838132;
    public static final int lobi_typepad_emoticon_secret = 2130838133;
    public static final int lobi_typepad_emoticon_seven = 2130838134;
    public static final int lobi_typepad_emoticon_shadow = 2130838135;
    public static final int lobi_typepad_emoticon_sharp = 2130838136;
    public static final int lobi_typepad_emoticon_shine = 2130838137;
    public static final int lobi_typepad_emoticon_ship = 2130838138;
    public static final int lobi_typepad_emoticon_shock = 2130838139;
    public static final int lobi_typepad_emoticon_shoe = 2130838140;
    public static final int lobi_typepad_emoticon_sign01 = 2130838141;
    public static final int lobi_typepad_emoticon_sign02 = 2130838142;
    public static final int lobi_typepad_emoticon_sign03 = 2130838143;
    public static final int lobi_typepad_emoticon_sign04 = 2130838144;
    public static final int lobi_typepad_emoticon_sign05 = 2130838145;
    public static final int lobi_typepad_emoticon_signaler = 2130838146;
    public static final int lobi_typepad_emoticon_six = 2130838147;
    public static final int lobi_typepad_emoticon_ski = 2130838148;
    public static final int lobi_typepad_emoticon_slate = 2130838149;
    public static final int lobi_typepad_emoticon_sleepy = 2130838150;
    public static final int lobi_typepad_emoticon_smile = 2130838151;
    public static final int lobi_typepad_emoticon_smoking = 2130838152;
    public static final int lobi_typepad_emoticon_snail = 2130838153;
    public static final int lobi_typepad_emoticon_snow = 2130838154;
    public static final int lobi_typepad_emoticon_snowboard = 2130838155;
    public static final int lobi_typepad_emoticon_soccer = 2130838156;
    public static final int lobi_typepad_emoticon_soon = 2130838157;
    public static final int lobi_typepad_emoticon_spa = 2130838158;
    public static final int lobi_typepad_emoticon_spade = 2130838159;
    public static final int lobi_typepad_emoticon_sports = 2130838160;
    public static final int lobi_typepad_emoticon_sprinkle = 2130838161;
    public static final int lobi_typepad_emoticon_subway = 2130838162;
    public static final int lobi_typepad_emoticon_sun = 2130838163;
    public static final int lobi_typepad_emoticon_sweat01 = 2130838164;
    public static final int lobi_typepad_emoticon_sweat02 = 2130838165;
    public static final int lobi_typepad_emoticon_t_shirt = 2130838166;
    public static final int lobi_typepad_emoticon_taurus = 2130838167;
    public static final int lobi_typepad_emoticon_telephone = 2130838168;
    public static final int lobi_typepad_emoticon_tennis = 2130838169;
    public static final int lobi_typepad_emoticon_think = 2130838170;
    public static final int lobi_typepad_emoticon_three = 2130838171;
    public static final int lobi_typepad_emoticon_thunder = 2130838172;
    public static final int lobi_typepad_emoticon_ticket = 2130838173;
    public static final int lobi_typepad_emoticon_tm = 2130838174;
    public static final int lobi_typepad_emoticon_toilet = 2130838175;
    public static final int lobi_typepad_emoticon_train = 2130838176;
    public static final int lobi_typepad_emoticon_tulip = 2130838177;
    public static final int lobi_typepad_emoticon_tv = 2130838178;
    public static final int lobi_typepad_emoticon_two = 2130838179;
    public static final int lobi_typepad_emoticon_typhoon = 2130838180;
    public static final int lobi_typepad_emoticon_up = 2130838181;
    public static final int lobi_typepad_emoticon_updown = 2130838182;
    public static final int lobi_typepad_emoticon_upwardleft = 2130838183;
    public static final int lobi_typepad_emoticon_upwardright = 2130838184;
    public static final int lobi_typepad_emoticon_virgo = 2130838185;
    public static final int lobi_typepad_emoticon_watch = 2130838186;
    public static final int lobi_typepad_emoticon_wave = 2130838187;
    public static final int lobi_typepad_emoticon_weep = 2130838188;
    public static final int lobi_typepad_emoticon_wheelchair = 2130838189;
    public static final int lobi_typepad_emoticon_wine = 2130838190;
    public static final int lobi_typepad_emoticon_wink = 2130838191;
    public static final int lobi_typepad_emoticon_wobbly = 2130838192;
    public static final int lobi_typepad_emoticon_wrench = 2130838193;
    public static final int lobi_typepad_emoticon_xmas = 2130838194;
    public static final int lobi_typepad_emoticon_yacht = 2130838195;
    public static final int lobi_typepad_emoticon_yen = 2130838196;
    public static final int lobi_typepad_emoticon_zero = 2130838197;
    /**
     * The lobisdk_ prefix sorts after every lobi_ name, so these four IDs come straight after the
     * last emoticon. They run from 2130838198 to 2130838201.
     */
    public static final int lobisdk_background_chat = 2130838198;
    public static final int lobisdk_cloud = 2130838199;
    public static final int lobisdk_tutorial_line = 2130838200;
    public static final int lobisdk_tutorial_line_wide = 2130838201;
    /**
     * This value skips 2130838202. No field in this class holds that number, so the step from
     * lobisdk_tutorial_line_wide is 2, not 1. For example, 2130838203 is 0x7F0202BB, which is
     * entry 699.
     */
    public static final int noimage_like = 2130838203;
}

/**
 * Holds the integer view and item ids for this package's resources. Each field name matches a
 * resource entry name and each value must match the id for that entry in the app's packaged
 * resource table. If a value here drifts from the table, lookups such as findViewById return null
 * or the wrong view, and nothing fails at compile time. Java copies static final int constants
 * into every class that reads them, so changing a value here does not reach callers that were
 * compiled earlier.
 */
public static final class id {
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

/**
 * Integer resource IDs use type 0x0b. Fetch the actual duration with getInteger, because these
 * values are IDs, not milliseconds.
 */
public static final class integer {

	public static final int lobi_arrow_animation_duration=0x7f0b0000;
	public static final int lobi_chat_megamenu_animation_duration=0x7f0b0001;
	public static final int lobi_chat_new_popup_animation_duration=0x7f0b0002;
	public static final int lobi_chat_new_popup_fade_out_duration=0x7f0b0003;
	public static final int lobi_light_box_animation_time=0x7f0b0004;
	public static final int lobi_light_box_configuration_changed_animation_time=0x7f0b0005;
	public static final int lobi_menu_popup_fade_in_duration=0x7f0b0006;
}

/**
 * Layout resource IDs for this package, passed to calls such as LayoutInflater.inflate or
 * Activity.setContentView. Each value must match the entry of the same name in the resource table
 * packaged with the app. A number that drifts from that table inflates the wrong layout or throws
 * Resources.NotFoundException.
 */
public static final class layout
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

/**
 * Plural-string IDs, used with Resources.getQuantityString; here type byte 0x0c, entry 0.
 */
public static final class plurals
{
	public final static int lobi_view_replies = 0x7f0c0000;
}

/**
 * Raw-file IDs, opened with Resources.openRawResource; here type byte 0x06, entry 13.
 */
public static final class raw
{
	public final static int lobi_license = 0x7f06000d;
}

/**
 * Each constant is an Android resource ID for one string resource, not the text itself; lookups
 * such as Resources.getString take this number. The fields are static final int compile-time
 * constants, so Java copies the value into every class that reads them when that class is built.
 * Changing a value here without rebuilding those classes leaves them using the old number.
 */
public static final class string {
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

/**
 * Android resource IDs for styles and themes, with the same static final inlining as the string
 * IDs. A class that reads one keeps the number it was built with.
 */
public static final class style {
    /**
     * 2131623936 is 0x7F0E0000, which is package 0x7F, type 0x0E, entry 0. The 70 fields hold
     * entries 0 to 69 with no gaps or repeats.
     */
    public static final int Animations_Fading = 2131623936;
    /**
     * The LobiRec fields take entries 53 to 66 but do not follow name order. This field is 66,
     * while LobiRecText further down is 53.
     */
    public static final int LobiRecActionBar = 2131624002;
    public static final int LobiRecButtonShare = 2131624001;
    public static final int LobiRecContainer = 2131623996;
    public static final int LobiRecLine = 2131623997;
    public static final int LobiRecLine_Horizontal = 2131623998;
    public static final int LobiRecLine_Vertical = 2131623999;
    public static final int LobiRecLine_Vertical_Gray = 2131624000;
    public static final int LobiRecText = 2131623989;
    public static final int LobiRecText_Small = 2131623992;
    public static final int LobiRecText_Small_Gray = 2131623993;
    public static final int LobiRecText_VeryLarge = 2131623994;
    public static final int LobiRecText_VeryLarge_White = 2131623995;
    public static final int LobiRecText_VerySmall = 2131623990;
    public static final int LobiRecText_VerySmall_Gray = 2131623991;
    /**
     * The lobi_ fields run in name order from entry 1 to 52, right after Animations_Fading at 0.
     */
    public static final int lobi_Animation_PopupWindow = 2131623937;
    public static final int lobi_action_bar = 2131623938;
    public static final int lobi_custom_check_box = 2131623939;
    public static final int lobi_custom_check_box_small = 2131623940;
    public static final int lobi_custom_dialog = 2131623941;
    public static final int lobi_custom_dialog_button = 2131623942;
    public static final int lobi_green_button_s = 2131623943;
    public static final int lobi_group_wrapper = 2131623944;
    public static final int lobi_list_row = 2131623945;
    public static final int lobi_orange_button_l = 2131623946;
    public static final int lobi_orange_button_s = 2131623947;
    public static final int lobi_profile_cover = 2131623948;
    public static final int lobi_textview_black_default = 2131623949;
    public static final int lobi_textview_black_default_shadow_white = 2131623950;
    public static final int lobi_textview_black_default_singleline = 2131623951;
    public static final int lobi_textview_black_default_singleline_shadow_white = 2131623952;
    public static final int lobi_textview_black_default_two_lines = 2131623953;
    public static final int lobi_textview_black_large = 2131623954;
    public static final int lobi_textview_black_large_singleline = 2131623955;
    public static final int lobi_textview_black_small = 2131623956;
    public static final int lobi_textview_black_small_two_lines = 2131623957;
    public static final int lobi_textview_black_very_large = 2131623958;
    public static final int lobi_textview_black_very_large_shadow_black = 2131623959;
    public static final int lobi_textview_black_very_large_shadow_white = 2131623960;
    public static final int lobi_textview_black_very_large_singleline = 2131623961;
    public static final int lobi_textview_black_very_small = 2131623962;
    public static final int lobi_textview_brown_default = 2131623963;
    public static final int lobi_textview_brown_small_singleline = 2131623964;
    public static final int lobi_textview_brown_very_small_singleline = 2131623965;
    public static final int lobi_textview_gray_default = 2131623966;
    public static final int lobi_textview_gray_default_singleline = 2131623967;
    public static final int lobi_textview_gray_large = 2131623968;
    public static final int lobi_textview_gray_small = 2131623969;
    public static final int lobi_textview_gray_small_shadow_white = 2131623970;
    public static final int lobi_textview_gray_small_singleline = 2131623971;
    public static final int lobi_textview_gray_very_large = 2131623972;
    public static final int lobi_textview_gray_very_large_shadow_white = 2131623973;
    public static final int lobi_textview_gray_very_small = 2131623974;
    public static final int lobi_textview_orange_default_singleline = 2131623975;
    public static final int lobi_textview_orange_large = 2131623976;
    public static final int lobi_textview_orange_large_singleline = 2131623977;
    public static final int lobi_textview_orange_small = 2131623978;
    public static final int lobi_textview_white_default = 2131623979;
    public static final int lobi_textview_white_large = 2131623980;
    public static final int lobi_textview_white_small = 2131623981;
    public static final int lobi_textview_white_small_singleline = 2131623982;
    public static final int lobi_textview_white_very_large = 2131623983;
    public static final int lobi_textview_white_very_large_twoline = 2131623984;
    public static final int lobi_toggle_on_off_button = 2131623985;
    public static final int lobi_trash_button = 2131623986;
    public static final int lobi_white_button_l = 2131623987;
    public static final int lobi_white_button_l_small_text = 2131623988;
    /**
     * lobisdk_ entries come last, 67 to 69. This one is 68 even though it is listed first.
     */
    public static final int lobisdk_chatview_animation = 2131624004;
    public static final int lobisdk_lobi_activity_theme = 2131624003;
    public static final int lobisdk_theme_transparent = 2131624005;
}
}
