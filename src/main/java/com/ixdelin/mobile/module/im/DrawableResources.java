/*
 * Gathers named int values as public static final fields of one final class with no methods, read
 * by callers as DrawableResources.name. Most fields get their value where they are declared, which
 * makes them compile-time constants. Eleven are declared blank and get their value in the static
 * block at the end, and the two kinds behave differently both when other classes compile against
 * them and when those classes read them at runtime.
 */
package com.ixdelin.mobile.module.im;

public final class DrawableResources {
    /**
     * Declared without a value, so this is a blank final that the static block sets to 2130903040.
     * It is not a constant expression, so javac does not copy the number into callers, and it
     * cannot be used as a switch case label or an annotation value. Reading it triggers
     * initialization of this class.
     */
    public static final int btn_add_normal;
    /**
     * Given its value at declaration, so it is a constant variable. javac copies 2130903041 into
     * every class that reads it, such reads do not initialize this class, and changing the number
     * only takes effect once those classes are recompiled.
     */
    public static final int btn_add_one_normal = 2130903041;
    public static final int btn_add_one_selected = 2130903042;
    public static final int btn_emoji_normal = 2130903063;
    public static final int btn_keyboard_normal;
    public static final int btn_login_show_normal = 2130903070;
    public static final int btn_login_show_press = 2130903071;
    public static final int btn_minus_one_normal = 2130903073;
    public static final int btn_minus_one_selected = 2130903074;
    public static final int btn_option_normal = 2130903076;
    public static final int btn_timeline_comment = 2130903087;
    public static final int btn_toolbar_member;
    public static final int btn_toolbar_user;
    public static final int btn_voice_normal;
    public static final int def_category = 2130903091;
    public static final int def_coupon = 2130903092;
    public static final int def_item;
    public static final int def_item_details = 2130903094;
    public static final int def_portrait = 2130903095;
    public static final int ic_add_address = 2130903096;
    public static final int ic_arrow = 2130903099;
    public static final int ic_back = 2130903100;
    public static final int ic_check = 2130903103;
    public static final int ic_checked = 2130903104;
    public static final int ic_delete = 2130903105;
    public static final int ic_edit = 2130903106;
    public static final int ic_favorite_normal = 2130903107;
    public static final int ic_favorite_normal_toolbar = 2130903108;
    public static final int ic_favorite_selected = 2130903109;
    public static final int ic_favorite_selected_toolbar = 2130903110;
    public static final int ic_gouwu_car_navbar = 2130903111;
    public static final int ic_im_back = 2130903112;
    public static final int ic_im_cancel = 2130903113;
    public static final int ic_im_exclamationmark = 2130903114;
    public static final int ic_im_microphone_1 = 2130903115;
    public static final int ic_im_microphone_2 = 2130903116;
    public static final int ic_im_microphone_3 = 2130903117;
    public static final int ic_im_microphone_4 = 2130903118;
    public static final int ic_im_microphone_5 = 2130903119;
    public static final int ic_im_microphone_6 = 2130903120;
    public static final int ic_im_microphone_7 = 2130903121;
    public static final int ic_im_microphone_8 = 2130903122;
    public static final int ic_im_voice_left_one = 2130903123;
    /**
     * Of the three left voice fields, one and two carry inline values but three is blank and set
     * to 2130903124 below. A switch over all three frames can therefore name only the first two as
     * case labels. The right-hand set has the same split.
     */
    public static final int ic_im_voice_left_three;
    public static final int ic_im_voice_left_two = 2130903125;
    public static final int ic_im_voice_right_one = 2130903126;
    public static final int ic_im_voice_right_three;
    public static final int ic_im_voice_right_two = 2130903128;
    public static final int ic_notification = 2130903133;
    public static final int ic_pay_normal = 2130903134;
    public static final int ic_pay_selected = 2130903135;
    public static final int ic_pay_with_alipay = 2130903137;
    public static final int ic_pay_with_unionpay = 2130903138;
    public static final int ic_pay_with_wechat = 2130903139;
    public static final int ic_search = 2130903144;
    public static final int ic_share_normal = 2130903147;
    public static final int ic_share_selected = 2130903148;
    public static final int ic_shopping_car_navbar = 2130903149;
    public static final int ic_single_add = 2130903150;
    public static final int ic_single_delete = 2130903151;
    public static final int ic_timeline_head;
    public static final int ic_user;
    public static final int ic_user_placeholder;
    public static final int no_module_bg = 2130903170;
    public static final int user_bg = 2130903172;

    static {
        // Runs once when the class is initialized and must assign each of the eleven blank finals
        // exactly once; leaving one out or assigning a field twice is a compile error. The order
        // of these lines has no effect because no line reads another field.
        btn_add_normal = 2130903040;
        btn_keyboard_normal = 2130903068;
        btn_toolbar_member = 2130903088;
        btn_toolbar_user = 2130903089;
        btn_voice_normal = 2130903090;
        def_item = 2130903093;
        ic_im_voice_left_three = 2130903124;
        ic_im_voice_right_three = 2130903127;
        ic_timeline_head = 2130903162;
        ic_user = 2130903165;
        ic_user_placeholder = 2130903166;
    }
}
