/*
 * Maps dimension entry names to int identifiers as public static final fields, with no methods and
 * no instance state. Most fields are initialized inline, which makes them constant expressions
 * usable as case labels and annotation values. Three fields, circle_item_share_img_width,
 * grid_column_width and share_img_width, are blank finals that the static block at the end assigns
 * during class initialization. Entries appear in name order, which differs from value order.
 */
package com.ixdelin.mobile.module.circle;

public final class DimenResources {

    /**
     * Listed first by name, but its value 0x7f09000e is not the smallest. The next field holds
     * 0x7f090001, so position in the list says nothing about the number.
     */
    public final static int abc_action_bar_content_inset_material = 0x7f09000e;


    public final static int abc_action_bar_default_height_material = 0x7f090001;


    public final static int abc_action_bar_default_padding_end_material = 0x7f09000f;


    public final static int abc_action_bar_default_padding_start_material = 0x7f090010;


    /**
     * Values skip numbers: abc_switch_padding is 0x7f090019 and this field is 0x7f09001b. Look
     * identifiers up by name rather than by arithmetic on a neighbour.
     */
    public final static int abc_action_bar_icon_vertical_padding_material = 0x7f09001b;


    public final static int abc_action_bar_overflow_padding_end_material = 0x7f09001c;


    public final static int abc_action_bar_overflow_padding_start_material = 0x7f09001d;


    public final static int abc_action_bar_progress_bar_size = 0x7f090002;


    public final static int abc_action_bar_stacked_max_height = 0x7f09001e;


    public final static int abc_action_bar_stacked_tab_max_width = 0x7f09001f;


    public final static int abc_action_bar_subtitle_bottom_margin_material = 0x7f090020;


    public final static int abc_action_bar_subtitle_top_margin_material = 0x7f090021;


    public final static int abc_action_button_min_height_material = 0x7f090022;


    public final static int abc_action_button_min_width_material = 0x7f090023;


    public final static int abc_action_button_min_width_overflow_material = 0x7f090024;


    /**
     * Holds the lowest value in this class, 0x7f090000, despite its place in the middle of the
     * abc_ block.
     */
    public final static int abc_alert_dialog_button_bar_height = 0x7f090000;


    public final static int abc_button_inset_horizontal_material = 0x7f090025;


    public final static int abc_button_inset_vertical_material = 0x7f090026;


    public final static int abc_button_padding_horizontal_material = 0x7f090027;


    public final static int abc_button_padding_vertical_material = 0x7f090028;


    public final static int abc_config_prefDialogWidth = 0x7f090006;


    public final static int abc_control_corner_material = 0x7f090029;


    public final static int abc_control_inset_material = 0x7f09002a;


    public final static int abc_control_padding_material = 0x7f09002b;


    public final static int abc_dialog_fixed_height_major = 0x7f090007;


    public final static int abc_dialog_fixed_height_minor = 0x7f090008;


    public final static int abc_dialog_fixed_width_major = 0x7f090009;


    public final static int abc_dialog_fixed_width_minor = 0x7f09000a;


    public final static int abc_dialog_list_padding_vertical_material = 0x7f09002c;


    public final static int abc_dialog_min_width_major = 0x7f09000b;


    public final static int abc_dialog_min_width_minor = 0x7f09000c;


    public final static int abc_dialog_padding_material = 0x7f09002d;


    public final static int abc_dialog_padding_top_material = 0x7f09002e;


    public final static int abc_disabled_alpha_material_dark = 0x7f09002f;


    public final static int abc_disabled_alpha_material_light = 0x7f090030;


    public final static int abc_dropdownitem_icon_width = 0x7f090031;


    public final static int abc_dropdownitem_text_padding_left = 0x7f090032;


    public final static int abc_dropdownitem_text_padding_right = 0x7f090033;


    public final static int abc_edit_text_inset_bottom_material = 0x7f090034;


    public final static int abc_edit_text_inset_horizontal_material = 0x7f090035;


    public final static int abc_edit_text_inset_top_material = 0x7f090036;


    public final static int abc_floating_window_z = 0x7f090037;


    public final static int abc_list_item_padding_horizontal_material = 0x7f090038;


    public final static int abc_panel_menu_list_width = 0x7f090039;


    public final static int abc_search_view_preferred_width = 0x7f09003a;


    public final static int abc_search_view_text_min_width = 0x7f09000d;


    public final static int abc_seekbar_track_background_height_material = 0x7f09003b;


    public final static int abc_seekbar_track_progress_height_material = 0x7f09003c;


    public final static int abc_select_dialog_padding_start_material = 0x7f09003d;


    public final static int abc_switch_padding = 0x7f090019;


    public final static int abc_text_size_body_1_material = 0x7f09003e;


    public final static int abc_text_size_body_2_material = 0x7f09003f;


    public final static int abc_text_size_button_material = 0x7f090040;


    public final static int abc_text_size_caption_material = 0x7f090041;


    public final static int abc_text_size_display_1_material = 0x7f090042;


    public final static int abc_text_size_display_2_material = 0x7f090043;


    public final static int abc_text_size_display_3_material = 0x7f090044;


    public final static int abc_text_size_display_4_material = 0x7f090045;


    public final static int abc_text_size_headline_material = 0x7f090046;


    public final static int abc_text_size_large_material = 0x7f090047;


    public final static int abc_text_size_medium_material = 0x7f090048;


    public final static int abc_text_size_menu_material = 0x7f090049;


    public final static int abc_text_size_small_material = 0x7f09004a;


    public final static int abc_text_size_subhead_material = 0x7f09004b;


    public final static int abc_text_size_subtitle_material_toolbar = 0x7f090003;


    public final static int abc_text_size_title_material = 0x7f09004c;


    public final static int abc_text_size_title_material_toolbar = 0x7f090004;


    /**
     * Its value, 0x7f090005, falls among the low abc_ values (0x7f090004 and 0x7f090006) rather
     * than next to the design_ fields that follow it by name.
     */
    public final static int crop__bar_height = 0x7f090005;


    public final static int design_appbar_elevation = 0x7f09004f;


    public final static int design_bottom_sheet_modal_elevation = 0x7f090050;


    public final static int design_bottom_sheet_modal_peek_height = 0x7f090051;


    public final static int design_fab_border_width = 0x7f090052;


    public final static int design_fab_elevation = 0x7f090053;


    public final static int design_fab_image_size = 0x7f090054;


    public final static int design_fab_size_mini = 0x7f090055;


    public final static int design_fab_size_normal = 0x7f090056;


    public final static int design_fab_translation_z_pressed = 0x7f090057;


    public final static int design_navigation_elevation = 0x7f090058;


    public final static int design_navigation_icon_padding = 0x7f090059;


    public final static int design_navigation_icon_size = 0x7f09005a;


    public final static int design_navigation_max_width = 0x7f090011;


    public final static int design_navigation_padding_bottom = 0x7f09005b;


    public final static int design_navigation_separator_vertical_padding = 0x7f09005c;


    public final static int design_snackbar_action_inline_max_width = 0x7f090012;


    public final static int design_snackbar_background_corner_radius = 0x7f090013;


    public final static int design_snackbar_elevation = 0x7f09005d;


    public final static int design_snackbar_extra_spacing_horizontal = 0x7f090014;


    public final static int design_snackbar_max_width = 0x7f090015;


    public final static int design_snackbar_min_width = 0x7f090016;


    public final static int design_snackbar_padding_horizontal = 0x7f09005e;


    public final static int design_snackbar_padding_vertical = 0x7f09005f;


    public final static int design_snackbar_padding_vertical_2lines = 0x7f090017;


    public final static int design_snackbar_text_size = 0x7f090060;


    public final static int design_tab_max_width = 0x7f090061;


    public final static int design_tab_scrollable_min_width = 0x7f090018;


    public final static int design_tab_text_size = 0x7f090062;


    public final static int design_tab_text_size_2line = 0x7f090063;


    public final static int disabled_alpha_material_dark = 0x7f090064;


    public final static int disabled_alpha_material_light = 0x7f090065;


    public final static int folder_cover_size = 0x7f090066;


    /**
     * By value, folder_cover_size (0x7f090066) and this field (0x7f090068) bracket
     * grid_column_width, which the static block sets to 0x7f090067.
     */
    public final static int highlight_alpha_material_colored = 0x7f090068;


    public final static int highlight_alpha_material_dark = 0x7f090069;


    public final static int highlight_alpha_material_light = 0x7f09006a;


    public final static int image_size = 0x7f09006b;


    public final static int item_touch_helper_max_drag_scroll_per_frame = 0x7f09006d;


    public final static int item_touch_helper_swipe_escape_max_velocity = 0x7f09006e;


    public final static int item_touch_helper_swipe_escape_velocity = 0x7f09006f;


    public final static int mcms_title_hight = 0x7f090070;


    /**
     * Jumps from mcms_title_hight at 0x7f090070 to 0x7f090073. Intermediate numbers are not
     * implied to belong to any field here.
     */
    public final static int notification_large_icon_height = 0x7f090073;


    public final static int notification_large_icon_width = 0x7f090074;


    public final static int notification_subtext_size = 0x7f090075;


    /**
     * Holds 0x7f090077, the highest inline value in this class, with share_img_width just below it
     * at 0x7f090076.
     */
    public final static int space_size = 0x7f090077;


    /**
     * A blank final, so it is not a constant expression and cannot be a case label or annotation
     * value. Reading it first initializes this class, and the static block then stores 0x7f09004e.
     */
    public final static int circle_item_share_img_width;


    /**
     * A blank final assigned 0x7f090067 in the static block. The same case-label and annotation
     * restriction as circle_item_share_img_width applies.
     */
    public final static int grid_column_width;


    /**
     * A blank final assigned 0x7f090076 in the static block. It is readable only after class
     * initialization has run.
     */
    public final static int share_img_width;

    static {
        // Runs once on class initialization. Each of the three blank finals must be assigned
        // exactly once here. A missing or repeated assignment fails compilation, since a static
        // final must be definitely assigned when static initialization ends.
        circle_item_share_img_width = 0x7f09004e;
        grid_column_width = 0x7f090067;
        share_img_width = 0x7f090076;
    }

}
