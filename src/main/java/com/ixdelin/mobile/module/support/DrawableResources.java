/*
 * Republishes drawable resource ids from the package's generated R class as public static final
 * int fields under the same names. Each field is set once, when the class is initialized, by
 * reading the matching R.drawable field, and nothing else reads or changes it. The values are
 * resource ids, not images: a caller turns one into a picture through the Android resource APIs,
 * such as ImageView.setImageResource or Resources.getDrawable.
 */
package com.ixdelin.mobile.module.support;

/**
 * The class has no methods and keeps no state beyond these copies. Adding a drawable takes three
 * steps: add the image to the resources, let R be regenerated, then add one line here with the
 * same name.
 */
public final class DrawableResources {

    /**
     * Whether a field here is a compile-time constant depends on R. If the R.drawable field is not
     * a constant variable, this copy is not one either, so it cannot be used as a switch case
     * label.
     */
    public static final int def_portrait = R.drawable.def_portrait;
    public static final int ic_user = R.drawable.ic_user;
    public static final int btn_consult = R.drawable.btn_consult;
    public static final int btn_timeline_comment = R.drawable.btn_timeline_comment;
    public static final int btn_voice_normal = R.drawable.btn_voice_normal;
    public static final int btn_keyboard_normal = R.drawable.btn_keyboard_normal;
    public static final int user_bg = R.drawable.user_bg;
    public static final int btn_emoji_normal = R.drawable.btn_emoji_normal;
    public static final int def_item = R.drawable.def_item;
    public static final int btn_option_normal = R.drawable.btn_option_normal;

    public static final int ic_single_add = R.drawable.ic_single_add;
    public static final int ic_single_delete = R.drawable.ic_single_delete;
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int ic_shopping_car_navbar = R.drawable.ic_shopping_car_navbar;
    public static final int ic_edit = R.drawable.ic_edit;
    public static final int ic_arrow = R.drawable.ic_arrow;
    public static final int ic_timeline_head = R.drawable.ic_timeline_head;
    /**
     * The _normal/_selected and _normal/_press pairs in this class are separate fields with
     * separate ids. Code that shows one state or the other must pick between two fields, because
     * nothing here links the two members of a pair.
     */
    public static final int ic_favorite_normal = R.drawable.ic_favorite_normal;
    public static final int ic_favorite_selected = R.drawable.ic_favorite_selected;
    /**
     * ic_im_microphone_1 to ic_im_microphone_8 are eight separate fields, not an array. Code that
     * picks one from a number must map that number to a field itself. Nothing here makes the eight
     * ids consecutive, so base-plus-offset arithmetic cannot be relied on.
     */
    public static final int ic_im_microphone_1 = R.drawable.ic_im_microphone_1;
    public static final int ic_im_microphone_2 = R.drawable.ic_im_microphone_2;
    public static final int ic_im_microphone_3 = R.drawable.ic_im_microphone_3;
    public static final int ic_im_microphone_4 = R.drawable.ic_im_microphone_4;
    public static final int ic_im_microphone_5 = R.drawable.ic_im_microphone_5;
    public static final int ic_im_microphone_6 = R.drawable.ic_im_microphone_6;
    public static final int ic_im_microphone_7 = R.drawable.ic_im_microphone_7;
    public static final int ic_im_microphone_8 = R.drawable.ic_im_microphone_8;
    public static final int ic_im_exclamationmark = R.drawable.ic_im_exclamationmark;
    public static final int no_module_bg = R.drawable.no_module_bg;
    public static final int ic_add_address = R.drawable.ic_add_address;

    public static final int btn_toolbar_user = R.drawable.btn_toolbar_user;
    public static final int btn_login_show_normal = R.drawable.btn_login_show_normal;
    public static final int btn_login_show_press = R.drawable.btn_login_show_press;
    public static final int btn_minus_one_normal = R.drawable.btn_minus_one_normal;
    public static final int btn_minus_one_selected = R.drawable.btn_minus_one_selected;
    public static final int btn_add_one_normal = R.drawable.btn_add_one_normal;
    public static final int btn_add_one_selected = R.drawable.btn_add_one_selected;
    public static final int ic_gouwu_car_navbar = R.drawable.ic_gouwu_car_navbar;
    public static final int ic_favorite_normal_toolbar = R.drawable.ic_favorite_normal_toolbar;
    public static final int ic_favorite_selected_toolbar = R.drawable.ic_favorite_selected_toolbar;
    public static final int def_coupon = R.drawable.def_coupon;
    public static final int def_category = R.drawable.def_category;
    public static final int ic_pay_with_wechat = R.drawable.ic_pay_with_wechat;
    public static final int ic_pay_with_alipay = R.drawable.ic_pay_with_alipay;
    public static final int ic_pay_with_unionpay = R.drawable.ic_pay_with_unionpay;
    public static final int ic_pay_normal = R.drawable.ic_pay_normal;
    public static final int ic_pay_selected = R.drawable.ic_pay_selected;
    public static final int ic_share_normal = R.drawable.ic_share_normal;
    public static final int ic_share_selected = R.drawable.ic_share_selected;
    public static final int def_item_details = R.drawable.def_item_details;
    public static final int ic_im_back = R.drawable.ic_im_back;
    public static final int ic_search = R.drawable.ic_search;
    public static final int ic_support = R.drawable.ic_support;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_notification = R.drawable.ic_notification;


}
