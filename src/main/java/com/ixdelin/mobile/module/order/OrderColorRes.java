/*
 * Holds named int constants and nothing else. Most are assigned inline, so they are compile-time
 * constants that the Java compiler copies into any class that reads them; changing one means
 * recompiling those readers. Five are blank finals given their values in the static block, so they
 * are not constant expressions. Readers fetch those five at run time, and they cannot serve as
 * switch case labels. The names run in alphabetical order, and no two fields share a value.
 */
package com.ixdelin.mobile.module.order;

/**
 * No constructor is declared, so Java supplies a public no-argument one, even though every member
 * is static and nothing needs an instance.
 */
public final class OrderColorRes {
    /**
     * Values do not follow name order, so the position of a name says nothing about its value and
     * a new entry cannot be placed by value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131492975;
    public static final int abc_background_cache_hint_selector_material_light = 2131492976;
    public static final int abc_color_highlight_material = 2131492977;
    public static final int abc_input_method_navigation_guard = 2131492865;
    public static final int abc_primary_text_disable_only_material_dark = 2131492978;
    public static final int abc_primary_text_disable_only_material_light = 2131492979;
    public static final int abc_primary_text_material_dark = 2131492980;
    public static final int abc_primary_text_material_light = 2131492981;
    public static final int abc_search_url_text = 2131492982;
    public static final int abc_search_url_text_normal = 2131492866;
    public static final int abc_search_url_text_pressed = 2131492867;
    public static final int abc_search_url_text_selected = 2131492868;
    public static final int abc_secondary_text_material_dark = 2131492983;
    public static final int abc_secondary_text_material_light = 2131492984;
    public static final int accent_material_dark = 2131492869;
    public static final int accent_material_light = 2131492870;
    public static final int actionbar_color = 2131492871;
    public static final int background_floating_material_dark = 2131492872;
    public static final int background_floating_material_light = 2131492873;
    public static final int background_material_dark = 2131492874;
    public static final int background_material_light = 2131492875;
    public static final int bg_btn = 2131492876;
    public static final int bg_btn_disable = 2131492877;
    public static final int bg_btn_selected = 2131492878;
    public static final int bg_dialog = 2131492879;
    public static final int bg_get_validate_btn = 2131492880;
    public static final int bg_get_validate_btn_selected = 2131492881;
    public static final int bg_main = 2131492882;
    public static final int bg_tab_bar = 2131492883;
    public static final int black = 2131492884;
    public static final int blue = 2131492885;
    public static final int bright_foreground_disabled_material_dark = 2131492886;
    public static final int bright_foreground_disabled_material_light = 2131492887;
    public static final int bright_foreground_inverse_material_dark = 2131492888;
    public static final int bright_foreground_inverse_material_light = 2131492889;
    public static final int bright_foreground_material_dark = 2131492890;
    public static final int bright_foreground_material_light = 2131492891;
    public static final int button_material_dark = 2131492892;
    public static final int button_material_light = 2131492893;
    public static final int colorAccent = 2131492894;
    public static final int colorPrimaryDark = 2131492895;
    /**
     * This is a blank final with no initializer, so the static block must assign it exactly once
     * or the class does not compile.
     */
    public static final int color_primary;
    /**
     * Also a blank final, filled in by the static block together with the field above.
     */
    public static final int color_primary_selected;
    public static final int comment_bg = 2131492898;
    public static final int crop__button_bar = 2131492899;
    public static final int crop__button_text = 2131492900;
    public static final int crop__selector_focused = 2131492901;
    /**
     * Although it sorts near the middle by name, this entry holds the smallest value in the class.
     */
    public static final int crop__selector_pressed = 2131492864;
    public static final int default_text_color = 2131492986;
    public static final int design_fab_shadow_end_color = 2131492902;
    public static final int design_fab_shadow_mid_color = 2131492903;
    public static final int design_fab_shadow_start_color = 2131492904;
    public static final int design_fab_stroke_end_inner_color = 2131492905;
    public static final int design_fab_stroke_end_outer_color = 2131492906;
    public static final int design_fab_stroke_top_inner_color = 2131492907;
    public static final int design_fab_stroke_top_outer_color = 2131492908;
    public static final int design_snackbar_background_color = 2131492909;
    public static final int design_textinput_error_color_dark = 2131492910;
    public static final int design_textinput_error_color_light = 2131492911;
    public static final int dim_foreground_disabled_material_dark = 2131492912;
    public static final int dim_foreground_disabled_material_light = 2131492913;
    public static final int dim_foreground_material_dark = 2131492914;
    public static final int dim_foreground_material_light = 2131492915;
    public static final int folder_text_color = 2131492987;
    public static final int foreground_material_dark = 2131492916;
    public static final int foreground_material_light = 2131492917;
    public static final int gamble_winner_bg = 2131492918;
    public static final int green = 2131492919;
    public static final int highlighted_text_material_dark = 2131492920;
    public static final int highlighted_text_material_light = 2131492921;
    public static final int hint_foreground_material_dark = 2131492922;
    public static final int hint_foreground_material_light = 2131492923;
    public static final int hyperlink = 2131492925;
    public static final int material_blue_grey_800 = 2131492926;
    public static final int material_blue_grey_900 = 2131492927;
    public static final int material_blue_grey_950 = 2131492928;
    public static final int material_deep_teal_200 = 2131492929;
    public static final int material_deep_teal_500 = 2131492930;
    public static final int material_grey_100 = 2131492931;
    public static final int material_grey_300 = 2131492932;
    public static final int material_grey_50 = 2131492933;
    public static final int material_grey_600 = 2131492934;
    public static final int material_grey_800 = 2131492935;
    public static final int material_grey_850 = 2131492936;
    public static final int material_grey_900 = 2131492937;
    /**
     * A blank final like color_primary; a value for it here as well as in the static block would
     * be a compile error.
     */
    public static final int normal_font_color;
    public static final int normal_hint_color = 2131492939;
    public static final int orange = 2131492940;
    public static final int primary_dark_material_dark = 2131492941;
    public static final int primary_dark_material_light = 2131492942;
    public static final int primary_material_dark = 2131492943;
    public static final int primary_material_light = 2131492944;
    public static final int primary_text_default_material_dark = 2131492945;
    public static final int primary_text_default_material_light = 2131492946;
    public static final int primary_text_disabled_material_dark = 2131492947;
    public static final int primary_text_disabled_material_light = 2131492948;
    public static final int province_line_border = 2131492949;
    public static final int red = 2131492951;
    public static final int reserve_unable = 2131492952;
    public static final int reserve_unable_bg = 2131492953;
    public static final int ripple_material_dark = 2131492954;
    public static final int ripple_material_light = 2131492955;
    public static final int secondary_text_default_material_dark = 2131492957;
    public static final int secondary_text_default_material_light = 2131492958;
    public static final int secondary_text_disabled_material_dark = 2131492959;
    public static final int secondary_text_disabled_material_light = 2131492960;
    public static final int selector_text_color_control = 2131492988;
    public static final int switch_thumb_disabled_material_dark = 2131492962;
    public static final int switch_thumb_disabled_material_light = 2131492963;
    public static final int switch_thumb_material_dark = 2131492989;
    public static final int switch_thumb_material_light = 2131492990;
    public static final int switch_thumb_normal_material_dark = 2131492964;
    public static final int switch_thumb_normal_material_light = 2131492965;
    /**
     * A blank final assigned in the static block, so readers see its value only after this class
     * is initialized.
     */
    public static final int text_color_black;
    public static final int text_color_blue = 2131492967;
    public static final int text_color_control = 2131492968;
    public static final int text_color_gray = 2131492969;
    public static final int text_color_grid = 2131492970;
    public static final int text_color_high_light = 2131492971;
    /**
     * This entry holds the largest value in the class.
     */
    public static final int text_color_primary = 2131492991;
    public static final int transparent = 2131492972;
    /**
     * The last of the five blank finals; its neighbour white_half_alpha is an ordinary inline
     * constant.
     */
    public static final int white;
    public static final int white_half_alpha = 2131492974;

	static{
        // Runs once when the class is initialized, before any read of these five fields. The
        // assignments could go in any order, since none of them reads another.
        color_primary = 2131492896;
        color_primary_selected = 2131492897;
        normal_font_color = 2131492938;
        text_color_black = 2131492966;
        white = 2131492973;
    }
}
