/*
 * Republishes integer resource ids from the package's generated R class, one public static final
 * int per R.integer entry, each read when the class is initialized. Each field holds the id of an
 * integer resource, not its value. A caller reads the configured number by passing the id to
 * Resources.getInteger, so the value can differ by resource qualifier while the id stays the same.
 */
package com.ixdelin.mobile.module.support;

public final class IntegerResources {

    /**
     * Comparing a field directly with a number, as in must_login == 1, compares the resource id,
     * not the configured integer. The result says nothing about the setting, so the value must be
     * fetched first.
     */
    public static final int abc_max_action_buttons = R.integer.abc_max_action_buttons;
    public static final int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;

   
    public static final int register_audit = R.integer.register_audit;
    public static final int fast_register = R.integer.fast_register;
    public static final int must_login = R.integer.must_login;


    public static final int forum = R.integer.forum;
    public static final int friend_enable = R.integer.friend_enable;
    public static final int reserve = R.integer.reserve;
    public static final int shop = R.integer.shop;
    public static final int square_enable = R.integer.square_enable;
    public static final int support = R.integer.support;
    public static final int pay_on_line = R.integer.pay_on_line;
    public static final int pay_on_delivery = R.integer.pay_on_delivery;
    public static final int integral_available = R.integer.integral_available;
    public static final int receipt_available = R.integer.receipt_available;
    public static final int integral_exchange_available = R.integer.integral_exchange_available;
    public static final int income_available = R.integer.income_available;
    public static final int member_ship_card_available = R.integer.member_ship_card_available;
    public static final int order = R.integer.order;
    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;

    /**
     * The fields in this group and the next are copied the same way. Each line compiles only while
     * R.integer has a field of that exact name.
     */
    public static final int product = R.integer.product;
    public static final int account = R.integer.account;
    public static final int coupon = R.integer.coupon;
    public static final int circle = R.integer.circle;
    public static final int live = R.integer.live;
    public static final int pcategory = R.integer.pcategory;
    public static final int pcart = R.integer.pcart;
    public static final int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;

    public static final int balance_available = R.integer.balance_available;
    public static final int pay_support_wechat = R.integer.pay_support_wechat;
    public static final int pay_support_alipay = R.integer.pay_support_alipay;
    public static final int pay_support_unionpay = R.integer.pay_support_unionpay;
    public static final int product_is_show_comment = R.integer.product_is_show_comment;
    public static final int order_is_comment_available = R.integer.order_is_comment_available;
    public static final int main_layout = R.integer.main_layout;
    public static final int balance_with_draw_available = R.integer.balance_with_draw_available;
    public static final int forum_visible = R.integer.forum_visible;
    public static final int auto_check_in = R.integer.auto_check_in;
    public static final int im = R.integer.im;
    /**
     * app_update_check_gap and the _layout fields are ids too. Their units and meanings come from
     * the integer resources and from the code that reads them, not from this class.
     */
    public static final int app_update_check_gap = R.integer.app_update_check_gap;
    public static final int gamble = R.integer.gamble;
    public static final int gamble_layout = R.integer.gamble_layout;
    public static final int store_layout = R.integer.store_layout;
    public static final int account_distribution = R.integer.account_distribution;
    
}
