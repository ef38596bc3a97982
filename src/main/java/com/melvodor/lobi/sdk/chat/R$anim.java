package com.melvodor.lobi.sdk.chat;

/**
 * Animation resource IDs follow the 0xPPTTEEEE layout: 0x7f is the app package, 0x04 the resource
 * type, and the low 16 bits the entry. For example, lobi_chat_megamenu_hide 0x7f04001e is entry
 * 0x1e, i.e. 30.
 */
public final class R$anim {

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
