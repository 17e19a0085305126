/*
 * Gives each color name a fixed int id, as public static final fields. Most carry their value in
 * the declaration and are compile-time constants, which the compiler copies into every class that
 * reads them. Nineteen are blank finals that the static block fills when the class is first
 * initialized, so readers fetch those from this class at run time. Together the values cover
 * 0x7f0c0000 to 0x7f0c007f with no gaps and no repeats.
 */
package com.ixdelin.mobile.module.product;

/**
 * Final, so it cannot be subclassed. With no constructor declared, Java still supplies a public
 * no-argument one, though an instance adds nothing since every member is static.
 */
public final class  Color {

    /**
     * A field initialized with a literal like this is a constant variable. A class reading
     * abc_background_cache_hint_selector_material_dark has 0x7f0c006f built in, so if this value
     * changes, callers keep the old one until they are recompiled as well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c006f;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0070;
    public static final int abc_color_highlight_material = 0x7f0c0071;
    /**
     * abc_input_method_navigation_guard takes 0x7f0c0001, near the bottom of the range, though its
     * neighbours by name hold values in the 0x7f0c0070s. Value order and name order differ
     * throughout.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0001;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0072;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c0073;
    public static final int abc_primary_text_material_dark = 0x7f0c0074;
    public static final int abc_primary_text_material_light = 0x7f0c0075;
    public static final int abc_search_url_text = 0x7f0c0076;
    public static final int abc_search_url_text_normal = 0x7f0c0002;
    public static final int abc_search_url_text_pressed = 0x7f0c0003;
    public static final int abc_search_url_text_selected = 0x7f0c0004;
    public static final int abc_secondary_text_material_dark = 0x7f0c0077;
    public static final int abc_secondary_text_material_light = 0x7f0c0078;
    public static final int accent_material_dark = 0x7f0c0005;
    public static final int accent_material_light = 0x7f0c0006;
    public static final int actionbar_color = 0x7f0c0007;
    public static final int background_floating_material_dark = 0x7f0c0008;
    public static final int background_floating_material_light = 0x7f0c0009;
    public static final int background_material_dark = 0x7f0c000a;
    public static final int background_material_light = 0x7f0c000b;
    public static final int bg_btn = 0x7f0c000c;
    public static final int bg_btn_disable = 0x7f0c000d;
    public static final int bg_btn_selected = 0x7f0c000e;
    public static final int bg_dialog = 0x7f0c000f;
    public static final int bg_get_validate_btn = 0x7f0c0010;
    public static final int bg_get_validate_btn_selected = 0x7f0c0011;
    /**
     * bg_main is a blank final, and Java demands the static block assign it exactly once, so
     * dropping or repeating that line stops compilation. Its value, 0x7f0c0012, sits between
     * bg_get_validate_btn_selected (0x7f0c0011) and bg_tab_bar (0x7f0c0013).
     */
    public static final int bg_main;
    public static final int bg_tab_bar = 0x7f0c0013;
    /**
     * black and the other blank finals are not constant expressions, so a switch cannot use them
     * as case labels. bg_tab_bar and the other initialized fields can be used that way.
     */
    public static final int black;
    public static final int blue;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0016;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0017;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0018;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0019;
    public static final int bright_foreground_material_dark = 0x7f0c001a;
    public static final int bright_foreground_material_light = 0x7f0c001b;
    public static final int btn_custom_info_color = 0x7f0c0079;
    public static final int button_material_dark = 0x7f0c001c;
    public static final int button_material_light = 0x7f0c001d;
    public static final int colorAccent = 0x7f0c001e;
    public static final int colorPrimaryDark;
    public static final int color_primary;
    /**
     * color_primary_selected, 0x7f0c0021, follows color_primary (0x7f0c0020) and colorPrimaryDark
     * (0x7f0c001f), the two blank finals just above it.
     */
    public static final int color_primary_selected = 0x7f0c0021;
    public static final int comment_bg = 0x7f0c0022;
    public static final int crop__button_bar = 0x7f0c0023;
    public static final int crop__button_text = 0x7f0c0024;
    public static final int crop__selector_focused = 0x7f0c0025;
    /**
     * crop__selector_pressed holds the lowest value in the class, 0x7f0c0000.
     */
    public static final int crop__selector_pressed = 0x7f0c0000;
    public static final int default_text_color = 0x7f0c007a;
    public static final int design_fab_shadow_end_color = 0x7f0c0026;
    public static final int design_fab_shadow_mid_color = 0x7f0c0027;
    public static final int design_fab_shadow_start_color = 0x7f0c0028;
    public static final int design_fab_stroke_end_inner_color = 0x7f0c0029;
    public static final int design_fab_stroke_end_outer_color = 0x7f0c002a;
    public static final int design_fab_stroke_top_inner_color = 0x7f0c002b;
    public static final int design_fab_stroke_top_outer_color = 0x7f0c002c;
    public static final int design_snackbar_background_color = 0x7f0c002d;
    public static final int design_textinput_error_color_dark = 0x7f0c002e;
    public static final int design_textinput_error_color_light = 0x7f0c002f;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0030;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0031;
    public static final int dim_foreground_material_dark = 0x7f0c0032;
    public static final int dim_foreground_material_light = 0x7f0c0033;
    public static final int folder_text_color = 0x7f0c007b;
    public static final int foreground_material_dark = 0x7f0c0034;
    public static final int foreground_material_light = 0x7f0c0035;
    public static final int gamble_winner_bg = 0x7f0c0036;
    /**
     * green, like each blank final, is read from Color at run time. A new value assigned in the
     * static block reaches callers once this class alone is recompiled.
     */
    public static final int green;
    public static final int highlighted_text_material_dark = 0x7f0c0038;
    public static final int highlighted_text_material_light = 0x7f0c0039;
    public static final int hint_foreground_material_dark = 0x7f0c003a;
    public static final int hint_foreground_material_light = 0x7f0c003b;
    public static final int hot_sale;
    public static final int hyperlink = 0x7f0c003d;
    public static final int material_blue_grey_800 = 0x7f0c003e;
    public static final int material_blue_grey_900 = 0x7f0c003f;
    public static final int material_blue_grey_950 = 0x7f0c0040;
    public static final int material_deep_teal_200 = 0x7f0c0041;
    public static final int material_deep_teal_500 = 0x7f0c0042;
    public static final int material_grey_100 = 0x7f0c0043;
    public static final int material_grey_300 = 0x7f0c0044;
    public static final int material_grey_50 = 0x7f0c0045;
    public static final int material_grey_600 = 0x7f0c0046;
    public static final int material_grey_800 = 0x7f0c0047;
    public static final int material_grey_850 = 0x7f0c0048;
    public static final int material_grey_900 = 0x7f0c0049;
    /**
     * normal_font_color, normal_hint_color and orange are adjacent blank finals whose values,
     * 0x7f0c004a to 0x7f0c004c, also run consecutively.
     */
    public static final int normal_font_color;
    public static final int normal_hint_color;
    public static final int orange;
    public static final int primary_dark_material_dark = 0x7f0c004d;
    public static final int primary_dark_material_light = 0x7f0c004e;
    public static final int primary_material_dark = 0x7f0c004f;
    public static final int primary_material_light = 0x7f0c0050;
    public static final int primary_text_default_material_dark = 0x7f0c0051;
    public static final int primary_text_default_material_light = 0x7f0c0052;
    public static final int primary_text_disabled_material_dark = 0x7f0c0053;
    public static final int primary_text_disabled_material_light = 0x7f0c0054;
    public static final int province_line_border = 0x7f0c0055;
    public static final int recommend;
    public static final int red;
    public static final int reserve_unable = 0x7f0c0058;
    public static final int reserve_unable_bg = 0x7f0c0059;
    public static final int ripple_material_dark = 0x7f0c005a;
    public static final int ripple_material_light = 0x7f0c005b;
    public static final int scare_buying;
    public static final int secondary_text_default_material_dark = 0x7f0c005d;
    public static final int secondary_text_default_material_light = 0x7f0c005e;
    public static final int secondary_text_disabled_material_dark = 0x7f0c005f;
    public static final int secondary_text_disabled_material_light = 0x7f0c0060;
    public static final int selector_text_color_control = 0x7f0c007c;
    public static final int special_offer;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0062;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0063;
    public static final int switch_thumb_material_dark = 0x7f0c007d;
    public static final int switch_thumb_material_light = 0x7f0c007e;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0064;
    public static final int switch_thumb_normal_material_light = 0x7f0c0065;
    public static final int text_color_black;
    public static final int text_color_blue = 0x7f0c0067;
    public static final int text_color_control;
    public static final int text_color_gray;
    public static final int text_color_grid = 0x7f0c006a;
    public static final int text_color_high_light;
    /**
     * text_color_primary holds the highest value, 0x7f0c007f. The values from 0x7f0c006f up are
     * scattered among the names rather than kept in one block.
     */
    public static final int text_color_primary = 0x7f0c007f;
    public static final int transparent = 0x7f0c006c;
    public static final int white;
    public static final int white_half_alpha = 0x7f0c006e;

    static {
        // Runs once, when Color is first initialized and before any field is read through it. The
        // assignments only store literals and read no other field, so their order doesn't matter.
        // A field moved into this form must lose its initializer above.
        bg_main = 0x7f0c0012;
        black = 0x7f0c0014;
        blue = 0x7f0c0015;
        colorPrimaryDark = 0x7f0c001f;
        color_primary = 0x7f0c0020;
        green = 0x7f0c0037;
        hot_sale = 0x7f0c003c;
        normal_font_color = 0x7f0c004a;
        normal_hint_color = 0x7f0c004b;
        orange = 0x7f0c004c;
        recommend = 0x7f0c0056;
        red = 0x7f0c0057;
        scare_buying = 0x7f0c005c;
        special_offer = 0x7f0c0061;
        text_color_black = 0x7f0c0066;
        text_color_control = 0x7f0c0068;
        text_color_gray = 0x7f0c0069;
        text_color_high_light = 0x7f0c006b;
        // white, 0x7f0c006d, is followed in value by white_half_alpha, 0x7f0c006e, which keeps its
        // initializer.
        white = 0x7f0c006d;
    }
}
