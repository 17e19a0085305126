/*
 * Names the integer resource identifiers the order module can look up. One of them,
 * order_is_comment_available, is taken from R.integer in this package, and the rest are fixed
 * literals. Each field is an ID, not the configured number: reading the number goes through
 * Android's Resources, for example getInteger, with that ID.
 */
package com.ixdelin.mobile.module.order;

public final class IntegerResources {
    /**
     * The literal values are distinct and mostly run one apart. abc_max_action_buttons is
     * 2131427328, design_snackbar_text_max_lines 2131427329 and abc_config_activityDefaultDur
     * 2131427330, and from account at 2131427332 onward each name adds one.
     */
    public static final int abc_config_activityDefaultDur = 2131427330;
    public static final int abc_config_activityShortDur = 2131427331;
    public static final int abc_max_action_buttons = 2131427328;
    public static final int account = 2131427332;
    public static final int account_distribution = 2131427333;
    public static final int app_update_check_gap = 2131427334;
    public static final int auto_check_in = 2131427335;
    public static final int balance_available = 2131427336;
    public static final int balance_with_draw_available = 2131427337;
    public static final int bottom_sheet_slide_duration = 2131427338;
    public static final int cancel_button_image_alpha = 2131427339;
    public static final int circle = 2131427340;
    public static final int coupon = 2131427341;
    public static final int design_snackbar_text_max_lines = 2131427329;
    public static final int fast_register = 2131427342;
    public static final int forum = 2131427343;
    public static final int forum_visible = 2131427344;
    public static final int friend_enable = 2131427345;
    public static final int gamble = 2131427346;
    public static final int gamble_layout = 2131427347;
    public static final int im = 2131427348;
    public static final int income_available = 2131427349;
    public static final int integral_available = 2131427350;
    public static final int integral_exchange_available = 2131427351;
    public static final int live = 2131427352;
    public static final int main_layout = 2131427353;
    public static final int member_ship_card_available = 2131427354;
    public static final int must_login = 2131427355;
    public static final int order = 2131427356;
    /**
     * No literal here holds 2131427357, the step between order at 2131427356 and pay_on_delivery
     * at 2131427358. This field alone follows R.integer, so its value is whatever R assigns.
     */
    public static final int order_is_comment_available = R.integer.order_is_comment_available;
    public static final int pay_on_delivery = 2131427358;
    public static final int pay_on_line = 2131427359;
    public static final int pay_support_alipay = 2131427360;
    public static final int pay_support_unionpay = 2131427361;
    public static final int pay_support_wechat = 2131427362;
    public static final int pcart = 2131427363;
    public static final int pcategory = 2131427364;
    public static final int product = 2131427365;
    public static final int product_is_show_comment = 2131427366;
    public static final int receipt_available = 2131427367;
    public static final int register_audit = 2131427368;
    public static final int reserve = 2131427369;
    public static final int shop = 2131427370;
    public static final int square_enable = 2131427371;
    public static final int status_bar_notification_info_maxnum = 2131427372;
    public static final int store_layout = 2131427373;
    public static final int support = 2131427374;
}
