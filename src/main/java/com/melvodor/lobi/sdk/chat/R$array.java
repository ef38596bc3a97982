package com.melvodor.lobi.sdk.chat;

/**
 * Array resource IDs use type 0x07. Entries are not numbered in name order (labels are 0x05 and
 * 0x06, icon images 0x00 and 0x01), so never infer an ID from a field's position.
 */
public final class R$array {

	public static final int lobi_androidmanifest_resources=0x7f070004;
	public static final int lobi_chat_megamenu_icon_images_1=0x7f070000;
	public static final int lobi_chat_megamenu_icon_images_2=0x7f070001;
	public static final int lobi_chat_megamenu_label_1=0x7f070005;
	public static final int lobi_chat_megamenu_label_2=0x7f070006;
	public static final int lobi_group_list_fixed_tab_icons=0x7f070002;
	public static final int lobi_group_list_fixed_tab_titles=0x7f070007;
	public static final int lobi_like_ranking_fixed_tab_titles=0x7f070003;
}
