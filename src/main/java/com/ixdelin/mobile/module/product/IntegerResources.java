/*
 * Gives each integer-setting name a fixed int id, using the same two forms as Color. Initialized
 * fields are compiled into callers, while the ten blank finals are assigned in the static block
 * and read from this class at run time. The ids run without gaps or repeats from 0x7f0b0000 to
 * 0x7f0b002e.
 */
package com.ixdelin.mobile.module.product;

public final class  IntegerResources {

    public static final int abc_config_activityDefaultDur = 0x7f0b0002;
    public static final int abc_config_activityShortDur = 0x7f0b0003;
    /**
     * abc_max_action_buttons has the lowest id, 0x7f0b0000, and design_snackbar_text_max_lines the
     * next, so id order and name order differ.
     */
    public static final int abc_max_action_buttons = 0x7f0b0000;
    public static final int account = 0x7f0b0004;
    public static final int account_distribution = 0x7f0b0005;
    public static final int app_update_check_gap = 0x7f0b0006;
    public static final int auto_check_in = 0x7f0b0007;
    /**
     * balance_available is blank here. Its value, 0x7f0b0008, fills the slot between auto_check_in
     * (0x7f0b0007) and balance_with_draw_available (0x7f0b0009).
     */
    public static final int balance_available;
    public static final int balance_with_draw_available = 0x7f0b0009;
    public static final int bottom_sheet_slide_duration = 0x7f0b000a;
    public static final int cancel_button_image_alpha = 0x7f0b000b;
    public static final int circle;
    public static final int coupon = 0x7f0b000d;
    public static final int design_snackbar_text_max_lines = 0x7f0b0001;
    public static final int fast_register;
    public static final int forum = 0x7f0b000f;
    public static final int forum_visible = 0x7f0b0010;
    public static final int friend_enable = 0x7f0b0011;
    public static final int gamble = 0x7f0b0012;
    public static final int gamble_layout = 0x7f0b0013;
    public static final int im = 0x7f0b0014;
    public static final int income_available = 0x7f0b0015;
    public static final int integral_available;
    public static final int integral_exchange_available = 0x7f0b0017;
    public static final int live = 0x7f0b0018;
    public static final int main_layout = 0x7f0b0019;
    public static final int member_ship_card_available = 0x7f0b001a;
    public static final int must_login = 0x7f0b001b;
    public static final int order = 0x7f0b001c;
    public static final int order_is_comment_available;
    public static final int pay_on_delivery;
    public static final int pay_on_line;
    public static final int pay_support_alipay = 0x7f0b0020;
    public static final int pay_support_unionpay = 0x7f0b0021;
    public static final int pay_support_wechat = 0x7f0b0022;
    public static final int pcart = 0x7f0b0023;
    public static final int pcategory = 0x7f0b0024;
    public static final int product = 0x7f0b0025;
    public static final int product_is_show_comment;
    public static final int receipt_available;
    public static final int register_audit = 0x7f0b0028;
    public static final int reserve = 0x7f0b0029;
    public static final int shop = 0x7f0b002a;
    public static final int square_enable = 0x7f0b002b;
    public static final int status_bar_notification_info_maxnum = 0x7f0b002c;
    public static final int store_layout = 0x7f0b002d;
    public static final int support;

    static {
        // Each of the ten blank finals above must be assigned exactly once here. A declaration
        // without a matching line, or a second assignment, fails to compile.
        balance_available = 0x7f0b0008;
        circle = 0x7f0b000c;
        fast_register = 0x7f0b000e;
        integral_available = 0x7f0b0016;
        order_is_comment_available = 0x7f0b001d;
        pay_on_delivery = 0x7f0b001e;
        pay_on_line = 0x7f0b001f;
        product_is_show_comment = 0x7f0b0026;
        receipt_available = 0x7f0b0027;
        // support takes 0x7f0b002e, the highest id in this class.
        support = 0x7f0b002e;
    }
}
