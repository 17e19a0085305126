/*
 * Maps colour entry names to int identifiers as public static final fields, with no methods and no
 * shared state. Most values are written inline, which makes them constant expressions that can be
 * used as switch case labels or annotation values. Five fields (blue, green, orange,
 * text_color_blue, text_color_gray) are blank finals assigned in the static block at the end, so
 * they are set only when the class is initialized. Fields are listed by name, not by value.
 */
package com.ixdelin.mobile.module.circle;

public final class ColorResources {

    /**
     * Alphabetical order does not follow value order: this first field holds 0x7f0c006f, while
     * abc_input_method_navigation_guard a few lines below holds 0x7f0c0001.
     */
    public final static int abc_background_cache_hint_selector_material_dark = 0x7f0c006f;


    public final static int abc_background_cache_hint_selector_material_light = 0x7f0c0070;


    public final static int abc_color_highlight_material = 0x7f0c0071;


    public final static int abc_input_method_navigation_guard = 0x7f0c0001;


    public final static int abc_primary_text_disable_only_material_dark = 0x7f0c0072;


    public final static int abc_primary_text_disable_only_material_light = 0x7f0c0073;


    public final static int abc_primary_text_material_dark = 0x7f0c0074;


    public final static int abc_primary_text_material_light = 0x7f0c0075;


    public final static int abc_search_url_text = 0x7f0c0076;


    public final static int abc_search_url_text_normal = 0x7f0c0002;


    public final static int abc_search_url_text_pressed = 0x7f0c0003;


    public final static int abc_search_url_text_selected = 0x7f0c0004;


    public final static int abc_secondary_text_material_dark = 0x7f0c0077;


    public final static int abc_secondary_text_material_light = 0x7f0c0078;


    public final static int accent_material_dark = 0x7f0c0005;


    public final static int accent_material_light = 0x7f0c0006;


    public final static int actionbar_color = 0x7f0c0007;


    public final static int background_floating_material_dark = 0x7f0c0008;


    public final static int background_floating_material_light = 0x7f0c0009;


    public final static int background_material_dark = 0x7f0c000a;


    public final static int background_material_light = 0x7f0c000b;


    public final static int bg_btn = 0x7f0c000c;


    public final static int bg_btn_disable = 0x7f0c000d;


    public final static int bg_btn_selected = 0x7f0c000e;


    public final static int bg_dialog = 0x7f0c000f;


    public final static int bg_get_validate_btn = 0x7f0c0010;


    public final static int bg_get_validate_btn_selected = 0x7f0c0011;


    public final static int bg_main = 0x7f0c0012;


    public final static int bg_tab_bar = 0x7f0c0013;


    public final static int black = 0x7f0c0014;


    /**
     * A blank final, so this is not a constant expression and cannot appear as a case label or
     * annotation value. Reading it runs this class's static initializer first, which assigns
     * 0x7f0c0015.
     */
    public final static int blue;


    public final static int bright_foreground_disabled_material_dark = 0x7f0c0016;


    public final static int bright_foreground_disabled_material_light = 0x7f0c0017;


    public final static int bright_foreground_inverse_material_dark = 0x7f0c0018;


    public final static int bright_foreground_inverse_material_light = 0x7f0c0019;


    public final static int bright_foreground_material_dark = 0x7f0c001a;


    public final static int bright_foreground_material_light = 0x7f0c001b;


    public final static int button_material_dark = 0x7f0c001c;


    public final static int button_material_light = 0x7f0c001d;


    public final static int colorAccent = 0x7f0c001e;


    public final static int colorPrimaryDark = 0x7f0c001f;


    public final static int color_primary = 0x7f0c0020;


    public final static int color_primary_selected = 0x7f0c0021;


    public final static int comment_bg = 0x7f0c0022;


    public final static int crop__button_bar = 0x7f0c0023;


    public final static int crop__button_text = 0x7f0c0024;


    public final static int crop__selector_focused = 0x7f0c0025;


    /**
     * Holds the lowest value in the class, 0x7f0c0000, even though it sits mid-list because of its
     * name.
     */
    public final static int crop__selector_pressed = 0x7f0c0000;


    public final static int default_text_color = 0x7f0c007a;


    public final static int design_fab_shadow_end_color = 0x7f0c0026;


    public final static int design_fab_shadow_mid_color = 0x7f0c0027;


    public final static int design_fab_shadow_start_color = 0x7f0c0028;


    public final static int design_fab_stroke_end_inner_color = 0x7f0c0029;


    public final static int design_fab_stroke_end_outer_color = 0x7f0c002a;


    public final static int design_fab_stroke_top_inner_color = 0x7f0c002b;


    public final static int design_fab_stroke_top_outer_color = 0x7f0c002c;


    public final static int design_snackbar_background_color = 0x7f0c002d;


    public final static int design_textinput_error_color_dark = 0x7f0c002e;


    public final static int design_textinput_error_color_light = 0x7f0c002f;


    public final static int dim_foreground_disabled_material_dark = 0x7f0c0030;


    public final static int dim_foreground_disabled_material_light = 0x7f0c0031;


    public final static int dim_foreground_material_dark = 0x7f0c0032;


    public final static int dim_foreground_material_light = 0x7f0c0033;


    public final static int folder_text_color = 0x7f0c007b;


    public final static int foreground_material_dark = 0x7f0c0034;


    public final static int foreground_material_light = 0x7f0c0035;


    public final static int gamble_winner_bg = 0x7f0c0036;


    /**
     * Another blank final, set to 0x7f0c0037 in the static block. By value it falls between
     * gamble_winner_bg (0x7f0c0036) and highlighted_text_material_dark (0x7f0c0038).
     */
    public final static int green;


    public final static int highlighted_text_material_dark = 0x7f0c0038;


    public final static int highlighted_text_material_light = 0x7f0c0039;


    public final static int hint_foreground_material_dark = 0x7f0c003a;


    public final static int hint_foreground_material_light = 0x7f0c003b;


    /**
     * Values are not contiguous: hint_foreground_material_light is 0x7f0c003b and this one is
     * 0x7f0c003d. A neighbour's identifier therefore cannot be found by adding or subtracting one.
     */
    public final static int hyperlink = 0x7f0c003d;


    public final static int material_blue_grey_800 = 0x7f0c003e;


    public final static int material_blue_grey_900 = 0x7f0c003f;


    public final static int material_blue_grey_950 = 0x7f0c0040;


    public final static int material_deep_teal_200 = 0x7f0c0041;


    public final static int material_deep_teal_500 = 0x7f0c0042;


    public final static int material_grey_100 = 0x7f0c0043;


    public final static int material_grey_300 = 0x7f0c0044;


    public final static int material_grey_50 = 0x7f0c0045;


    public final static int material_grey_600 = 0x7f0c0046;


    public final static int material_grey_800 = 0x7f0c0047;


    public final static int material_grey_850 = 0x7f0c0048;


    public final static int material_grey_900 = 0x7f0c0049;


    public final static int normal_font_color = 0x7f0c004a;


    public final static int normal_hint_color = 0x7f0c004b;


    /**
     * A blank final set to 0x7f0c004c in the static block, so the same case-label restriction as
     * blue applies.
     */
    public final static int orange;


    public final static int primary_dark_material_dark = 0x7f0c004d;


    public final static int primary_dark_material_light = 0x7f0c004e;


    public final static int primary_material_dark = 0x7f0c004f;


    public final static int primary_material_light = 0x7f0c0050;


    public final static int primary_text_default_material_dark = 0x7f0c0051;


    public final static int primary_text_default_material_light = 0x7f0c0052;


    public final static int primary_text_disabled_material_dark = 0x7f0c0053;


    public final static int primary_text_disabled_material_light = 0x7f0c0054;


    public final static int province_line_border = 0x7f0c0055;


    /**
     * Unlike blue, green and orange, this colour is initialized inline, so it is a constant
     * expression and can be used in a switch.
     */
    public final static int red = 0x7f0c0057;


    public final static int reserve_unable = 0x7f0c0058;


    public final static int reserve_unable_bg = 0x7f0c0059;


    public final static int ripple_material_dark = 0x7f0c005a;


    public final static int ripple_material_light = 0x7f0c005b;


    public final static int secondary_text_default_material_dark = 0x7f0c005d;


    public final static int secondary_text_default_material_light = 0x7f0c005e;


    public final static int secondary_text_disabled_material_dark = 0x7f0c005f;


    public final static int secondary_text_disabled_material_light = 0x7f0c0060;


    public final static int selector_text_color_control = 0x7f0c007c;


    public final static int switch_thumb_disabled_material_dark = 0x7f0c0062;


    public final static int switch_thumb_disabled_material_light = 0x7f0c0063;


    public final static int switch_thumb_material_dark = 0x7f0c007d;


    public final static int switch_thumb_material_light = 0x7f0c007e;


    public final static int switch_thumb_normal_material_dark = 0x7f0c0064;


    public final static int switch_thumb_normal_material_light = 0x7f0c0065;


    public final static int text_color_black = 0x7f0c0066;


    /**
     * A blank final assigned 0x7f0c0067 in the static block. It sits between text_color_black
     * (0x7f0c0066) and text_color_control (0x7f0c0068).
     */
    public final static int text_color_blue;


    public final static int text_color_control = 0x7f0c0068;


    /**
     * A blank final assigned 0x7f0c0069 in the static block. Code that needs a compile-time
     * constant cannot use it.
     */
    public final static int text_color_gray;


    public final static int text_color_grid = 0x7f0c006a;


    public final static int text_color_high_light = 0x7f0c006b;


    public final static int transparent = 0x7f0c006c;


    public final static int white = 0x7f0c006d;


    public final static int white_half_alpha = 0x7f0c006e;


    /**
     * Breaks the alphabetical order by following white_half_alpha, and holds the highest value
     * here, 0x7f0c007f.
     */
    public final static int text_color_primary = 0x7f0c007f;

    static {
        // The static block runs once, when the class is first initialized. Each of the five blank
        // finals must be assigned here exactly once. Dropping or repeating an assignment is a
        // compile error, because a static final must be definitely assigned by the end of static
        // initialization.
        blue = 0x7f0c0015;
        green = 0x7f0c0037;
        orange = 0x7f0c004c;
        text_color_blue = 0x7f0c0067;
        text_color_gray = 0x7f0c0069;
    }

}
