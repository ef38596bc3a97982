package com.melvodor.lobi.sdk.chat;

/**
 * Color resource IDs use type 0x09. The value is an ID to resolve through the resources, not an
 * ARGB colour, so passing it straight to setTextColor or setBackgroundColor paints an unrelated
 * colour.
 */
public final class R$color {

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
