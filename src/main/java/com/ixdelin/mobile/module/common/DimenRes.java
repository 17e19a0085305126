/*
 * Maps names to fixed int values that code elsewhere can refer to by name. It holds no logic,
 * state or methods, and nothing here changes at run time. Fields appear in alphabetical order of
 * name, but their values follow no such order, and no two names share a value. Every field but one
 * gets its value in its declaration. folder_cover_size gets its value in the static block instead,
 * which changes how Java treats that one field.
 */
package com.ixdelin.mobile.module.common;

/**
 * Declared final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would carry no data, since every field is static, so callers read the fields through
 * the class name.
 */
public final class DimenRes {
    /**
     * A static final int with a constant initializer is a compile-time constant. The Java compiler
     * copies 2131296270 into each class that reads it, so after a value changes here every user
     * must be recompiled or it keeps the old number. Such fields may also appear as switch case
     * labels and annotation arguments.
     */
    public static final int abc_action_bar_content_inset_material = 2131296270;
    /**
     * Values do not rise with the names: this one, 2131296257, is lower than the 2131296270 on the
     * line above, so no value can be derived from a name's position in the list.
     */
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_end_material = 2131296271;
    public static final int abc_action_bar_default_padding_start_material = 2131296272;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296283;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296284;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296285;
    public static final int abc_action_bar_progress_bar_size = 2131296258;
    public static final int abc_action_bar_stacked_max_height = 2131296286;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296287;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296288;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296289;
    public static final int abc_action_button_min_height_material = 2131296290;
    public static final int abc_action_button_min_width_material = 2131296291;
    public static final int abc_action_button_min_width_overflow_material = 2131296292;
    /**
     * Holds the smallest value in this class, 2131296256. The listed values run from there up to
     * 2131296375 with gaps, such as 2131296282, 2131296333 and 2131296334, which no field here
     * uses.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296293;
    public static final int abc_button_inset_vertical_material = 2131296294;
    public static final int abc_button_padding_horizontal_material = 2131296295;
    public static final int abc_button_padding_vertical_material = 2131296296;
    public static final int abc_config_prefDialogWidth = 2131296262;
    public static final int abc_control_corner_material = 2131296297;
    public static final int abc_control_inset_material = 2131296298;
    public static final int abc_control_padding_material = 2131296299;
    public static final int abc_dialog_fixed_height_major = 2131296263;
    public static final int abc_dialog_fixed_height_minor = 2131296264;
    public static final int abc_dialog_fixed_width_major = 2131296265;
    public static final int abc_dialog_fixed_width_minor = 2131296266;
    public static final int abc_dialog_list_padding_vertical_material = 2131296300;
    public static final int abc_dialog_min_width_major = 2131296267;
    public static final int abc_dialog_min_width_minor = 2131296268;
    public static final int abc_dialog_padding_material = 2131296301;
    public static final int abc_dialog_padding_top_material = 2131296302;
    public static final int abc_disabled_alpha_material_dark = 2131296303;
    public static final int abc_disabled_alpha_material_light = 2131296304;
    public static final int abc_dropdownitem_icon_width = 2131296305;
    public static final int abc_dropdownitem_text_padding_left = 2131296306;
    public static final int abc_dropdownitem_text_padding_right = 2131296307;
    public static final int abc_edit_text_inset_bottom_material = 2131296308;
    public static final int abc_edit_text_inset_horizontal_material = 2131296309;
    public static final int abc_edit_text_inset_top_material = 2131296310;
    public static final int abc_floating_window_z = 2131296311;
    public static final int abc_list_item_padding_horizontal_material = 2131296312;
    public static final int abc_panel_menu_list_width = 2131296313;
    public static final int abc_search_view_preferred_width = 2131296314;
    public static final int abc_search_view_text_min_width = 2131296269;
    public static final int abc_seekbar_track_background_height_material = 2131296315;
    public static final int abc_seekbar_track_progress_height_material = 2131296316;
    public static final int abc_select_dialog_padding_start_material = 2131296317;
    public static final int abc_switch_padding = 2131296281;
    public static final int abc_text_size_body_1_material = 2131296318;
    public static final int abc_text_size_body_2_material = 2131296319;
    public static final int abc_text_size_button_material = 2131296320;
    public static final int abc_text_size_caption_material = 2131296321;
    public static final int abc_text_size_display_1_material = 2131296322;
    public static final int abc_text_size_display_2_material = 2131296323;
    public static final int abc_text_size_display_3_material = 2131296324;
    public static final int abc_text_size_display_4_material = 2131296325;
    public static final int abc_text_size_headline_material = 2131296326;
    public static final int abc_text_size_large_material = 2131296327;
    public static final int abc_text_size_medium_material = 2131296328;
    public static final int abc_text_size_menu_material = 2131296329;
    public static final int abc_text_size_small_material = 2131296330;
    public static final int abc_text_size_subhead_material = 2131296331;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
    public static final int abc_text_size_title_material = 2131296332;
    public static final int abc_text_size_title_material_toolbar = 2131296260;
    public static final int crop__bar_height = 2131296261;
    public static final int design_appbar_elevation = 2131296335;
    public static final int design_bottom_sheet_modal_elevation = 2131296336;
    public static final int design_bottom_sheet_modal_peek_height = 2131296337;
    public static final int design_fab_border_width = 2131296338;
    public static final int design_fab_elevation = 2131296339;
    public static final int design_fab_image_size = 2131296340;
    public static final int design_fab_size_mini = 2131296341;
    public static final int design_fab_size_normal = 2131296342;
    public static final int design_fab_translation_z_pressed = 2131296343;
    public static final int design_navigation_elevation = 2131296344;
    public static final int design_navigation_icon_padding = 2131296345;
    public static final int design_navigation_icon_size = 2131296346;
    /**
     * Values in the design_ group interleave with the earlier group. The 2131296273 here sits
     * between abc_action_bar_default_padding_start_material (2131296272) and
     * design_snackbar_action_inline_max_width (2131296274).
     */
    public static final int design_navigation_max_width = 2131296273;
    public static final int design_navigation_padding_bottom = 2131296347;
    public static final int design_navigation_separator_vertical_padding = 2131296348;
    public static final int design_snackbar_action_inline_max_width = 2131296274;
    public static final int design_snackbar_background_corner_radius = 2131296275;
    public static final int design_snackbar_elevation = 2131296349;
    public static final int design_snackbar_extra_spacing_horizontal = 2131296276;
    public static final int design_snackbar_max_width = 2131296277;
    public static final int design_snackbar_min_width = 2131296278;
    public static final int design_snackbar_padding_horizontal = 2131296350;
    public static final int design_snackbar_padding_vertical = 2131296351;
    public static final int design_snackbar_padding_vertical_2lines = 2131296279;
    public static final int design_snackbar_text_size = 2131296352;
    public static final int design_tab_max_width = 2131296353;
    public static final int design_tab_scrollable_min_width = 2131296280;
    public static final int design_tab_text_size = 2131296354;
    public static final int design_tab_text_size_2line = 2131296355;
    public static final int disabled_alpha_material_dark = 2131296356;
    public static final int disabled_alpha_material_light = 2131296357;
    /**
     * Blank final with no initializer, so it is not a constant variable. Readers load it at run
     * time rather than having its number copied in, and it cannot serve as a switch case label.
     * Its first read triggers initialization of this class. Java requires the static block below
     * to assign it exactly once before class initialization finishes.
     */
    public static final int folder_cover_size;
    public static final int highlight_alpha_material_colored = 2131296360;
    public static final int highlight_alpha_material_dark = 2131296361;
    public static final int highlight_alpha_material_light = 2131296362;
    public static final int image_size = 2131296363;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296365;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131296366;
    public static final int item_touch_helper_swipe_escape_velocity = 2131296367;
    public static final int mcms_title_hight = 2131296368;
    public static final int notification_large_icon_height = 2131296371;
    public static final int notification_large_icon_width = 2131296372;
    public static final int notification_subtext_size = 2131296373;
    /**
     * Largest value in the class, 2131296375. The 2131296374 just below it is used by no field
     * here.
     */
    public static final int space_size = 2131296375;

    static {
        // The only assignment to folder_cover_size. Removing it, or assigning it twice, fails
        // compilation, because a static final field must be definitely assigned once. Its value
        // 2131296358 falls between disabled_alpha_material_light (2131296357) and
        // highlight_alpha_material_colored (2131296360).
        folder_cover_size = 2131296358;
    }
}
