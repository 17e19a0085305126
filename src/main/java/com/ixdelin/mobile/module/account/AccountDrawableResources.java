/*
 * Gives names to fixed int values in a final class with only static members and no methods or
 * run-time state. Each field is a constant variable, so its number is copied into every class that
 * reads it at compile time; changing one reaches callers only after they recompile. The 65 values
 * are all distinct and lie between 2130903041 (btn_add_one_normal) and 2130903172 (user_bg).
 */
package com.ixdelin.mobile.module.account;

public final class AccountDrawableResources {

    public static final int user_bg = 2130903172;

    public static final int ic_payment_unfinished = 2130903141;
    public static final int ic_payment_completed = 2130903140;
    /**
     * The payment entries form one run: 2130903134 to 2130903136 here, 2130903137 to 2130903139
     * for the pay_with_* trio, and 2130903140 to 2130903141 for the payment_* pair.
     */
    public static final int ic_pay_normal = 2130903134;
    public static final int ic_pay_selected = 2130903135;
    public static final int ic_pay_succesfully = 2130903136;
    public static final int ic_arrow = 2130903099;
    public static final int ic_single_add = 2130903150;
    public static final int ic_single_delete = 2130903151;

    public static final int def_portrait = 2130903095;
    public static final int def_category = 2130903091;

    /**
     * Each add or minus pair takes two consecutive values with normal first: 2130903041 and
     * 2130903042, then 2130903073 and 2130903074.
     */
    public static final int btn_add_one_normal = 2130903041;
    public static final int btn_minus_one_normal = 2130903073;
    public static final int btn_add_one_selected = 2130903042;
    public static final int btn_minus_one_selected = 2130903074;

    public static final int ic_timeline_head = 2130903162;
    /**
     * The four favorite entries are consecutive in declaration order, 2130903107 to 2130903110.
     */
    public static final int ic_favorite_normal = 2130903107;
    public static final int ic_favorite_normal_toolbar = 2130903108;
    public static final int ic_favorite_selected = 2130903109;
    public static final int ic_favorite_selected_toolbar = 2130903110;
    public static final int ic_notification = 2130903133;
    public static final int ic_setup_lock = 2130903146;
    public static final int ic_back = 2130903100;
    public static final int ic_user = 2130903165;
    public static final int ic_qq = 2130903142;
    public static final int ic_wechat = 2130903167;
    public static final int ic_weibo = 2130903168;
    public static final int ic_edit = 2130903106;

    public static final int ic_gouwu_car_navbar = 2130903111;
    public static final int ic_shopping_car_navbar = 2130903149;
    public static final int ic_share_normal = 2130903147;
    public static final int ic_share_selected = 2130903148;
    public static final int ic_delete = 2130903105;

    public static final int ic_add_address = 2130903096;
    public static final int ic_add_normal = 2130903097;
    public static final int ic_add_selected = 2130903098;

    /**
     * press is declared first but has the higher value: 2130903071 against 2130903070 for normal.
     */
    public static final int btn_login_show_press = 2130903071;
    public static final int btn_login_show_normal = 2130903070;
    public static final int btn_emoji_normal = 2130903063;
    public static final int btn_keyboard_normal = 2130903068;
    public static final int btn_option_normal = 2130903076;
    public static final int btn_voice_normal = 2130903090;

    public static final int no_module_bg = 2130903170;
    public static final int ic_refresh_normal = 2130903143;
    public static final int ic_search = 2130903144;
    public static final int btn_toolbar_user = 2130903089;
    public static final int btn_timeline_comment = 2130903087;

    public static final int ic_balance_coin = 2130903102;
    public static final int ic_balance_bank_card = 2130903101;

    /**
     * Declared as wechat, alipay, unionpay, but their values ascend as alipay 2130903137, unionpay
     * 2130903138, wechat 2130903139.
     */
    public static final int ic_pay_with_wechat = 2130903139;
    public static final int ic_pay_with_alipay = 2130903137;
    public static final int ic_pay_with_unionpay = 2130903138;

    public static final int def_coupon = 2130903092;
    public static final int def_item = 2130903093;
    public static final int def_item_details = 2130903094;

    public static final int ic_im_back = 2130903112;
    /**
     * The eight values rise with the suffix, 2130903115 to 2130903122, so suffix n holds
     * 2130903114 + n. For example, n = 3 gives 2130903117; 2130903114 itself is
     * ic_im_exclamationmark.
     */
    public static final int ic_im_microphone_1 = 2130903115;
    public static final int ic_im_microphone_2 = 2130903116;
    public static final int ic_im_microphone_3 = 2130903117;
    public static final int ic_im_microphone_4 = 2130903118;
    public static final int ic_im_microphone_5 = 2130903119;
    public static final int ic_im_microphone_6 = 2130903120;
    public static final int ic_im_microphone_7 = 2130903121;
    public static final int ic_im_microphone_8 = 2130903122;
    public static final int ic_im_exclamationmark = 2130903114;

}
