package com.melvodor.lobi.sdk.chat;

/**
 * Android resource IDs for styles and themes, with the same static final inlining as the string
 * IDs. A class that reads one keeps the number it was built with.
 */
public final class R$style {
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
