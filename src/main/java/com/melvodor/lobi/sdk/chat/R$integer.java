package com.melvodor.lobi.sdk.chat;

/**
 * Integer resource IDs use type 0x0b. Fetch the actual duration with getInteger, because these
 * values are IDs, not milliseconds.
 */
public final class R$integer {

	public static final int lobi_arrow_animation_duration=0x7f0b0000;
	public static final int lobi_chat_megamenu_animation_duration=0x7f0b0001;
	public static final int lobi_chat_new_popup_animation_duration=0x7f0b0002;
	public static final int lobi_chat_new_popup_fade_out_duration=0x7f0b0003;
	public static final int lobi_light_box_animation_time=0x7f0b0004;
	public static final int lobi_light_box_configuration_changed_animation_time=0x7f0b0005;
	public static final int lobi_menu_popup_fade_in_duration=0x7f0b0006;
}
