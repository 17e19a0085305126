/*
 * Another table of named int constants in alphabetical name order, with distinct values from
 * 2130903041 to 2130903172 and gaps between them. Most use constant initializers. Seven of them,
 * def_item_details, ic_notification and the five ic_pay_ entries, are blank finals set in the
 * static block. Those seven are read at run time instead of being copied into calling classes.
 */
package com.ixdelin.mobile.module.common;

public final class DrawableRes {
    public static final int btn_add_one_normal = 2130903041;
    public static final int btn_add_one_selected = 2130903042;
    public static final int btn_emoji_normal = 2130903063;
    public static final int btn_keyboard_normal = 2130903068;
    public static final int btn_login_show_normal = 2130903070;
    public static final int btn_login_show_press = 2130903071;
    public static final int btn_minus_one_normal = 2130903073;
    public static final int btn_minus_one_selected = 2130903074;
    public static final int btn_option_normal = 2130903076;
    public static final int btn_timeline_comment = 2130903087;
    public static final int btn_toolbar_user = 2130903089;
    public static final int btn_voice_normal = 2130903090;
    public static final int def_category = 2130903091;
    public static final int def_coupon = 2130903092;
    public static final int def_item = 2130903093;
    /**
     * Blank final, so it is not a compile-time constant and cannot be a switch case label. Its
     * value, 2130903094, comes only from the static block.
     */
    public static final int def_item_details;
    public static final int def_portrait = 2130903095;
    public static final int ic_add_address = 2130903096;
    public static final int ic_arrow = 2130903099;
    public static final int ic_back = 2130903100;
    public static final int ic_delete = 2130903105;
    public static final int ic_edit = 2130903106;
    public static final int ic_favorite_normal = 2130903107;
    public static final int ic_favorite_normal_toolbar = 2130903108;
    public static final int ic_favorite_selected = 2130903109;
    public static final int ic_favorite_selected_toolbar = 2130903110;
    public static final int ic_gouwu_car_navbar = 2130903111;
    public static final int ic_im_back = 2130903112;
    public static final int ic_im_exclamationmark = 2130903114;
    public static final int ic_im_microphone_1 = 2130903115;
    public static final int ic_im_microphone_2 = 2130903116;
    public static final int ic_im_microphone_3 = 2130903117;
    public static final int ic_im_microphone_4 = 2130903118;
    public static final int ic_im_microphone_5 = 2130903119;
    public static final int ic_im_microphone_6 = 2130903120;
    public static final int ic_im_microphone_7 = 2130903121;
    public static final int ic_im_microphone_8 = 2130903122;
    /**
     * This field and the five ic_pay_ fields after it are blank finals. Each needs exactly one
     * assignment in the static block, or the class will not compile.
     */
    public static final int ic_notification;
    public static final int ic_pay_normal;
    public static final int ic_pay_selected;
    public static final int ic_pay_with_alipay;
    public static final int ic_pay_with_unionpay;
    public static final int ic_pay_with_wechat;
    public static final int ic_search = 2130903144;
    public static final int ic_share_normal = 2130903147;
    public static final int ic_share_selected = 2130903148;
    public static final int ic_shopping_car_navbar = 2130903149;
    public static final int ic_single_add = 2130903150;
    public static final int ic_single_delete = 2130903151;
    public static final int ic_timeline_head = 2130903162;
    public static final int ic_user = 2130903165;
    public static final int no_module_bg = 2130903170;
    public static final int user_bg = 2130903172;

    static {
        // The assignments must cover every blank final declared above, and their order has no
        // effect since none reads another. The values fill slots between neighbouring constant
        // fields: 2130903094 sits between def_item (2130903093) and def_portrait (2130903095), and
        // 2130903133 through 2130903139 are used except 2130903136.
        def_item_details = 2130903094;
        ic_notification = 2130903133;
        ic_pay_normal = 2130903134;
        ic_pay_selected = 2130903135;
        ic_pay_with_alipay = 2130903137;
        ic_pay_with_unionpay = 2130903138;
        ic_pay_with_wechat = 2130903139;
    }
}
