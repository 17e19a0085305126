/*
 * Gives each image name a fixed int id. Values rise in the same order as the names run down the
 * file but skip many numbers, so neighbouring names are not neighbouring ids and no id can be
 * worked out from another. Eleven fields are blank finals filled by the static block; the rest are
 * compile-time constants copied into callers.
 */
package com.ixdelin.mobile.module.product;

public final class  DrawableResources {

    public static final int btn_add_one_normal = 0x7f030001;
    public static final int btn_add_one_selected = 0x7f030002;
    /**
     * btn_emoji_normal jumps from 0x7f030002 to 0x7f030017, and no name in this class holds the
     * numbers between.
     */
    public static final int btn_emoji_normal = 0x7f030017;
    public static final int btn_keyboard_normal = 0x7f03001c;
    /**
     * btn_login_show_normal and btn_login_show_press get 0x7f03001e and 0x7f03001f in the static
     * block. That places them between btn_keyboard_normal (0x7f03001c) and btn_minus_one_normal
     * (0x7f030021), so their place by value matches their place by name.
     */
    public static final int btn_login_show_normal;
    public static final int btn_login_show_press;
    public static final int btn_minus_one_normal = 0x7f030021;
    public static final int btn_minus_one_selected = 0x7f030022;
    public static final int btn_option_normal = 0x7f030024;
    public static final int btn_shopping_cart_details_normal = 0x7f03002b;
    public static final int btn_shoppingcart_normal = 0x7f03002c;
    public static final int btn_shoppingcart_selected = 0x7f03002d;
    public static final int btn_timeline_comment = 0x7f03002f;
    public static final int btn_toolbar_user = 0x7f030031;
    public static final int btn_voice_normal = 0x7f030032;
    public static final int def_category;
    public static final int def_coupon = 0x7f030034;
    public static final int def_item;
    public static final int def_item_details;
    public static final int def_portrait = 0x7f030037;
    public static final int ic_add_address = 0x7f030038;
    public static final int ic_arrow = 0x7f03003b;
    public static final int ic_back = 0x7f03003c;
    public static final int ic_delete = 0x7f030041;
    public static final int ic_edit = 0x7f030042;
    public static final int ic_favorite_normal = 0x7f030043;
    public static final int ic_favorite_normal_toolbar = 0x7f030044;
    public static final int ic_favorite_selected = 0x7f030045;
    public static final int ic_favorite_selected_toolbar = 0x7f030046;
    public static final int ic_gouwu_car_navbar = 0x7f030047;
    public static final int ic_im_back = 0x7f030048;
    public static final int ic_im_exclamationmark = 0x7f03004a;
    /**
     * The eight ic_im_microphone ids are consecutive, 0x7f03004b through 0x7f030052, in the same
     * order as the suffixes 1 to 8. Each is still its own constant, not an offset from the first.
     */
    public static final int ic_im_microphone_1 = 0x7f03004b;
    public static final int ic_im_microphone_2 = 0x7f03004c;
    public static final int ic_im_microphone_3 = 0x7f03004d;
    public static final int ic_im_microphone_4 = 0x7f03004e;
    public static final int ic_im_microphone_5 = 0x7f03004f;
    public static final int ic_im_microphone_6 = 0x7f030050;
    public static final int ic_im_microphone_7 = 0x7f030051;
    public static final int ic_im_microphone_8 = 0x7f030052;
    public static final int ic_layout_type_grid;
    public static final int ic_layout_type_list;
    public static final int ic_notification = 0x7f03005d;
    public static final int ic_pay_normal;
    public static final int ic_pay_selected;
    public static final int ic_pay_with_alipay = 0x7f030061;
    public static final int ic_pay_with_unionpay = 0x7f030062;
    public static final int ic_pay_with_wechat = 0x7f030063;
    public static final int ic_search = 0x7f030068;
    public static final int ic_search_filter = 0x7f030069;
    public static final int ic_share_normal = 0x7f03006b;
    public static final int ic_share_selected = 0x7f03006c;
    public static final int ic_shopping_car_navbar = 0x7f03006d;
    public static final int ic_single_add = 0x7f03006e;
    public static final int ic_single_delete = 0x7f03006f;
    public static final int ic_sort_down;
    public static final int ic_sort_up;
    public static final int ic_star_bright = 0x7f030072;
    public static final int ic_star_grey = 0x7f030073;
    public static final int ic_support_toolbar = 0x7f030075;
    public static final int ic_tag_choose = 0x7f030076;
    public static final int ic_timeline_head = 0x7f03007a;
    public static final int ic_user = 0x7f03007d;
    public static final int no_module_bg = 0x7f030082;
    public static final int toolbar_tag_back = 0x7f030083;
    /**
     * user_bg holds the highest id in the class, 0x7f030084.
     */
    public static final int user_bg = 0x7f030084;

    static {
        // Runs once, when DrawableResources is first initialized, and assigns each of the eleven
        // blank finals exactly once. Because they aren't constant expressions, they cannot serve
        // as switch case labels, unlike ic_search or ic_user.
        btn_login_show_normal = 0x7f03001e;
        btn_login_show_press = 0x7f03001f;
        def_category = 0x7f030033;
        def_item = 0x7f030035;
        def_item_details = 0x7f030036;
        ic_layout_type_grid = 0x7f03005a;
        ic_layout_type_list = 0x7f03005b;
        ic_pay_normal = 0x7f03005e;
        ic_pay_selected = 0x7f03005f;
        ic_sort_down = 0x7f030070;
        ic_sort_up = 0x7f030071;
    }
}
