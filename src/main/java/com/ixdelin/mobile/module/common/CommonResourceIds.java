/*
 * Republishes int values from the R.string fields as public static final int fields of one class,
 * each under the exact name of the R.string member it copies, so callers can read them through
 * CommonResourceIds instead of R.string. There are no methods and no instance state; the only
 * behaviour is field initialization, which runs once when the class is first initialized and
 * assigns the fields in declaration order. No field reads another field of this class, so that
 * order never changes a value, and every value depends only on the matching R.string member.
 */
package com.ixdelin.mobile.module.common;

/**
 * The class is final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one. An instance can be created, but it carries nothing, because every field
 * is static and is read through the class name.
 */
public final class CommonResourceIds {

    /**
     * Every declaration below follows one pattern: the field name matches, letter for letter and
     * in case, the R.string member on its right, and the value is that member's int. Adding an
     * entry means adding a line with the same name on both sides. Renaming or removing the
     * R.string member makes the matching line here fail to compile, which is how a mismatch
     * surfaces. If R.string.x is a constant expression, code compiled against this class inlines
     * the number and keeps the old value until it is recompiled. If it is not, the value is read
     * when this class initializes.
     */
    public static final int account_expired = R.string.account_expired;

    public static final int action_button_string = R.string.action_button_string;

    public static final int action_done = R.string.action_done;

    /**
     * The fifteen fields starting with activity_add_address_ sit together only because the names
     * are in alphabetical order. Nothing in the class groups them, so code that needs the whole
     * set must name each field.
     */
    public static final int activity_add_address_add = R.string.activity_add_address_add;

    public static final int activity_add_address_add_failed = R.string.activity_add_address_add_failed;

    public static final int activity_add_address_address = R.string.activity_add_address_address;

    public static final int activity_add_address_address_hint = R.string.activity_add_address_address_hint;

    public static final int activity_add_address_confirm = R.string.activity_add_address_confirm;

    public static final int activity_add_address_default = R.string.activity_add_address_default;

    public static final int activity_add_address_modify = R.string.activity_add_address_modify;

    public static final int activity_add_address_name = R.string.activity_add_address_name;

    public static final int activity_add_address_name_hint = R.string.activity_add_address_name_hint;

    public static final int activity_add_address_province = R.string.activity_add_address_province;

    public static final int activity_add_address_save_confirm = R.string.activity_add_address_save_confirm;

    public static final int activity_add_address_set_default_failed = R.string.activity_add_address_set_default_failed;

    public static final int activity_add_address_tel = R.string.activity_add_address_tel;

    public static final int activity_add_address_tel_hint = R.string.activity_add_address_tel_hint;

    public static final int activity_add_address_update_failed = R.string.activity_add_address_update_failed;

    public static final int activity_address_default = R.string.activity_address_default;

    public static final int activity_address_empty = R.string.activity_address_empty;

    public static final int activity_address_title = R.string.activity_address_title;

    public static final int activity_app_version_check_fail = R.string.activity_app_version_check_fail;

    public static final int activity_app_version_lastest = R.string.activity_app_version_lastest;

    public static final int activity_dialog_done = R.string.activity_dialog_done;

    public static final int activity_dialog_title = R.string.activity_dialog_title;

    /**
     * The fourteen activity_main_tab_ suffixes do not all match the module_ suffixes further down.
     * There is no module_pcart, module_pcategory or module_shop field, so a pairing between the
     * two groups cannot be derived from the names alone.
     */
    public static final int activity_main_tab_account = R.string.activity_main_tab_account;

    public static final int activity_main_tab_circle = R.string.activity_main_tab_circle;

    public static final int activity_main_tab_coupon = R.string.activity_main_tab_coupon;

    public static final int activity_main_tab_forum = R.string.activity_main_tab_forum;

    public static final int activity_main_tab_gamble = R.string.activity_main_tab_gamble;

    public static final int activity_main_tab_im = R.string.activity_main_tab_im;

    public static final int activity_main_tab_live = R.string.activity_main_tab_live;

    public static final int activity_main_tab_order = R.string.activity_main_tab_order;

    public static final int activity_main_tab_pcart = R.string.activity_main_tab_pcart;

    public static final int activity_main_tab_pcategory = R.string.activity_main_tab_pcategory;

    public static final int activity_main_tab_product = R.string.activity_main_tab_product;

    public static final int activity_main_tab_reserve = R.string.activity_main_tab_reserve;

    public static final int activity_main_tab_shop = R.string.activity_main_tab_shop;

    public static final int activity_main_tab_support = R.string.activity_main_tab_support;

    /**
     * The ten activity_pay_ fields are separate from alipay_pay_type, union_pay_type and
     * wechat_pay_type, which sit at their own alphabetical positions. A shared word in a name
     * gives no shared placement or link between fields.
     */
    public static final int activity_pay_alipay = R.string.activity_pay_alipay;

    public static final int activity_pay_confirm = R.string.activity_pay_confirm;

    public static final int activity_pay_fail = R.string.activity_pay_fail;

    public static final int activity_pay_no_wx_installed = R.string.activity_pay_no_wx_installed;

    public static final int activity_pay_not_support_wechat = R.string.activity_pay_not_support_wechat;

    public static final int activity_pay_permission_required = R.string.activity_pay_permission_required;

    public static final int activity_pay_price = R.string.activity_pay_price;

    public static final int activity_pay_success = R.string.activity_pay_success;

    public static final int activity_pay_title = R.string.activity_pay_title;

    public static final int activity_pay_wechat = R.string.activity_pay_wechat;

    public static final int activity_share_copy_success = R.string.activity_share_copy_success;

    public static final int activity_share_copy_to_other = R.string.activity_share_copy_to_other;

    public static final int activity_share_to_circle = R.string.activity_share_to_circle;

    public static final int activity_share_to_other = R.string.activity_share_to_other;

    public static final int activity_update_address_empty = R.string.activity_update_address_empty;

    public static final int activity_update_address_tel_error = R.string.activity_update_address_tel_error;

    public static final int activity_update_address_zone_error = R.string.activity_update_address_zone_error;

    /**
     * address_del_dialog_cancel and mcommon_del_dialog_cancel, like the other parallel pairs in
     * this class, are distinct fields copying distinct R.string members. Whether their values
     * differ is decided in R.string, not here.
     */
    public static final int address_del_dialog_cancel = R.string.address_del_dialog_cancel;

    public static final int address_del_dialog_confirm = R.string.address_del_dialog_confirm;

    public static final int address_del_dialog_message = R.string.address_del_dialog_message;

    public static final int alipay_pay_type = R.string.alipay_pay_type;

    public static final int app_download_services_name = R.string.app_download_services_name;

    /**
     * The type is int for app_id and for every other field, including the ones whose names suggest
     * text or keys. The class holds only the number copied from R.string, never the text that
     * number may lead to.
     */
    public static final int app_id = R.string.app_id;

    public static final int app_name = R.string.app_name;

    public static final int app_permission_message = R.string.app_permission_message;

    public static final int app_permission_ok = R.string.app_permission_ok;

    public static final int app_permission_title = R.string.app_permission_title;

    public static final int app_update_cancel = R.string.app_update_cancel;

    public static final int app_update_download = R.string.app_update_download;

    public static final int app_update_download_begin = R.string.app_update_download_begin;

    public static final int app_update_download_start = R.string.app_update_download_start;

    public static final int app_update_message_alert = R.string.app_update_message_alert;

    public static final int app_update_message_force = R.string.app_update_message_force;

    public static final int app_update_message_version = R.string.app_update_message_version;

    /**
     * Names are copied as they appear in R.string, so the spelling must match on both sides.
     * Changing it on one side only breaks this line.
     */
    public static final int app_update_permission_write_externl = R.string.app_update_permission_write_externl;

    public static final int app_update_title = R.string.app_update_title;

    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;

    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;

    public static final int character_counter_pattern = R.string.character_counter_pattern;

    /**
     * Mixed camelCase and underscore names such as choosePayWayPage_payButtonText are single
     * identifiers. The exact mix of case and underscores is part of the name and must match
     * R.string.
     */
    public static final int choosePayWayPage_payButtonText = R.string.choosePayWayPage_payButtonText;

    public static final int choosePayWayPage_payMoney = R.string.choosePayWayPage_payMoney;

    public static final int choosePayWayPage_title = R.string.choosePayWayPage_title;

    public static final int choose_store_title = R.string.choose_store_title;

    public static final int com_web_mobile_adapter = R.string.com_web_mobile_adapter;

    public static final int commentPage_commentPlaceholder = R.string.commentPage_commentPlaceholder;

    public static final int commentPage_serviceRatingText = R.string.commentPage_serviceRatingText;

    public static final int commentPage_submitComments = R.string.commentPage_submitComments;

    public static final int commentPage_title = R.string.commentPage_title;

    public static final int common_no_data = R.string.common_no_data;

    public static final int common_no_nickname = R.string.common_no_nickname;

    public static final int copyright_content = R.string.copyright_content;

    /**
     * The double underscore is part of each crop__ name. crop__cancel and a single-underscore
     * crop_cancel would be different identifiers, and only the double-underscore forms exist here.
     */
    public static final int crop__cancel = R.string.crop__cancel;

    public static final int crop__done = R.string.crop__done;

    public static final int crop__pick_error = R.string.crop__pick_error;

    public static final int crop__saving = R.string.crop__saving;

    public static final int crop__wait = R.string.crop__wait;

    public static final int dialog_cancel = R.string.dialog_cancel;

    public static final int dialog_confirm = R.string.dialog_confirm;

    public static final int dialog_order_handling = R.string.dialog_order_handling;

    public static final int dialog_report_hint = R.string.dialog_report_hint;

    public static final int dialog_report_success = R.string.dialog_report_success;

    public static final int dialog_report_title = R.string.dialog_report_title;

    public static final int dialog_save_photo = R.string.dialog_save_photo;

    public static final int dialog_save_success = R.string.dialog_save_success;

    /**
     * The seven discountCouponDetailPage_ fields and the two discountCoupon_ fields below share a
     * leading word but are unrelated constants. No field is derived from another.
     */
    public static final int discountCouponDetailPage_detailedDescription = R.string.discountCouponDetailPage_detailedDescription;

    public static final int discountCouponDetailPage_lifespan = R.string.discountCouponDetailPage_lifespan;

    public static final int discountCouponDetailPage_originalPrice = R.string.discountCouponDetailPage_originalPrice;

    public static final int discountCouponDetailPage_overdue = R.string.discountCouponDetailPage_overdue;

    public static final int discountCouponDetailPage_price = R.string.discountCouponDetailPage_price;

    public static final int discountCouponDetailPage_title = R.string.discountCouponDetailPage_title;

    public static final int discountCouponDetailPage_useCoupon = R.string.discountCouponDetailPage_useCoupon;

    public static final int discountCoupon_lifespan = R.string.discountCoupon_lifespan;

    public static final int discountCoupon_title = R.string.discountCoupon_title;

    public static final int error_image_not_exist = R.string.error_image_not_exist;

    public static final int error_no_permission = R.string.error_no_permission;

    public static final int folder_all = R.string.folder_all;

    public static final int friend_title = R.string.friend_title;

    public static final int loginPage_requestValidationCode = R.string.loginPage_requestValidationCode;

    public static final int loginPage_telNumber = R.string.loginPage_telNumber;

    public static final int loginPage_telNumberPlaceholder = R.string.loginPage_telNumberPlaceholder;

    public static final int loginPage_title = R.string.loginPage_title;

    public static final int loginPage_validateAndLogin = R.string.loginPage_validateAndLogin;

    public static final int loginPage_validationCode = R.string.loginPage_validationCode;

    public static final int loginPage_validationCodePlaceholder = R.string.loginPage_validationCodePlaceholder;

    public static final int login_toast_no_accout_module = R.string.login_toast_no_accout_module;

    /**
     * The eight mcommon_ fields copy R.string members that have the same mcommon_ prefix. The
     * prefix is carried unchanged, as for every other field.
     */
    public static final int mcommon_activity_address_add = R.string.mcommon_activity_address_add;

    public static final int mcommon_del_dialog_cancel = R.string.mcommon_del_dialog_cancel;

    public static final int mcommon_del_dialog_confirm = R.string.mcommon_del_dialog_confirm;

    public static final int mcommon_del_dialog_message = R.string.mcommon_del_dialog_message;

    public static final int mcommon_del_failed_toast = R.string.mcommon_del_failed_toast;

    public static final int mcommon_share_login_cancel = R.string.mcommon_share_login_cancel;

    public static final int mcommon_share_login_confirm = R.string.mcommon_share_login_confirm;

    public static final int mcommon_share_need_to_login = R.string.mcommon_share_need_to_login;

    public static final int media_image_audio = R.string.media_image_audio;

    public static final int media_image_text = R.string.media_image_text;

    public static final int membershipPage_avatar = R.string.membershipPage_avatar;

    public static final int membershipPage_credits = R.string.membershipPage_credits;

    public static final int membershipPage_nickname = R.string.membershipPage_nickname;

    public static final int membershipPage_title = R.string.membershipPage_title;

    public static final int mim_activity_notification_audio = R.string.mim_activity_notification_audio;

    public static final int mim_activity_notification_pic = R.string.mim_activity_notification_pic;

    /**
     * From here through module_support_name, each of sixteen suffixes (account, cart, category,
     * circle, cms, coupon, custom, forum, gamble, im, live, order, product, reserve, store,
     * support) has three fields: _full_activity_class_name, _full_fragment_class_name and _name,
     * 48 fields in all. Keeping the pattern complete for a new suffix means adding all three
     * lines, because nothing in the class checks that a triple is whole.
     */
    public static final int module_account_full_activity_class_name = R.string.module_account_full_activity_class_name;

    public static final int module_account_full_fragment_class_name = R.string.module_account_full_fragment_class_name;

    public static final int module_account_name = R.string.module_account_name;

    public static final int module_cart_full_activity_class_name = R.string.module_cart_full_activity_class_name;

    public static final int module_cart_full_fragment_class_name = R.string.module_cart_full_fragment_class_name;

    public static final int module_cart_name = R.string.module_cart_name;

    public static final int module_category_full_activity_class_name = R.string.module_category_full_activity_class_name;

    public static final int module_category_full_fragment_class_name = R.string.module_category_full_fragment_class_name;

    public static final int module_category_name = R.string.module_category_name;

    public static final int module_circle_full_activity_class_name = R.string.module_circle_full_activity_class_name;

    public static final int module_circle_full_fragment_class_name = R.string.module_circle_full_fragment_class_name;

    public static final int module_circle_name = R.string.module_circle_name;

    public static final int module_cms_full_activity_class_name = R.string.module_cms_full_activity_class_name;

    public static final int module_cms_full_fragment_class_name = R.string.module_cms_full_fragment_class_name;

    public static final int module_cms_name = R.string.module_cms_name;

    public static final int module_coupon_full_activity_class_name = R.string.module_coupon_full_activity_class_name;

    public static final int module_coupon_full_fragment_class_name = R.string.module_coupon_full_fragment_class_name;

    public static final int module_coupon_name = R.string.module_coupon_name;

    public static final int module_custom_full_activity_class_name = R.string.module_custom_full_activity_class_name;

    public static final int module_custom_full_fragment_class_name = R.string.module_custom_full_fragment_class_name;

    public static final int module_custom_name = R.string.module_custom_name;

    public static final int module_forum_full_activity_class_name = R.string.module_forum_full_activity_class_name;

    public static final int module_forum_full_fragment_class_name = R.string.module_forum_full_fragment_class_name;

    public static final int module_forum_name = R.string.module_forum_name;

    public static final int module_gamble_full_activity_class_name = R.string.module_gamble_full_activity_class_name;

    public static final int module_gamble_full_fragment_class_name = R.string.module_gamble_full_fragment_class_name;

    public static final int module_gamble_name = R.string.module_gamble_name;

    public static final int module_im_full_activity_class_name = R.string.module_im_full_activity_class_name;

    public static final int module_im_full_fragment_class_name = R.string.module_im_full_fragment_class_name;

    public static final int module_im_name = R.string.module_im_name;

    public static final int module_live_full_activity_class_name = R.string.module_live_full_activity_class_name;

    public static final int module_live_full_fragment_class_name = R.string.module_live_full_fragment_class_name;

    public static final int module_live_name = R.string.module_live_name;

    public static final int module_order_full_activity_class_name = R.string.module_order_full_activity_class_name;

    public static final int module_order_full_fragment_class_name = R.string.module_order_full_fragment_class_name;

    public static final int module_order_name = R.string.module_order_name;

    public static final int module_product_full_activity_class_name = R.string.module_product_full_activity_class_name;

    public static final int module_product_full_fragment_class_name = R.string.module_product_full_fragment_class_name;

    public static final int module_product_name = R.string.module_product_name;

    public static final int module_reserve_full_activity_class_name = R.string.module_reserve_full_activity_class_name;

    public static final int module_reserve_full_fragment_class_name = R.string.module_reserve_full_fragment_class_name;

    public static final int module_reserve_name = R.string.module_reserve_name;

    public static final int module_store_full_activity_class_name = R.string.module_store_full_activity_class_name;

    public static final int module_store_full_fragment_class_name = R.string.module_store_full_fragment_class_name;

    public static final int module_store_name = R.string.module_store_name;

    public static final int module_support_full_activity_class_name = R.string.module_support_full_activity_class_name;

    public static final int module_support_full_fragment_class_name = R.string.module_support_full_fragment_class_name;

    public static final int module_support_name = R.string.module_support_name;

    /**
     * monday is lowercase, unlike the capitalized day fields near the end. Java identifiers are
     * case-sensitive, so it must be written exactly this way.
     */
    public static final int monday = R.string.monday;

    public static final int money_unit = R.string.money_unit;

    public static final int msg_amount_limit = R.string.msg_amount_limit;

    public static final int msg_no_camera = R.string.msg_no_camera;

    public static final int new_messge = R.string.new_messge;

    /**
     * The orderDetailPage_ and orderListPage_ groups have parallel suffixes such as
     * commentButtonTitle and confirmReceival. They are still separate fields, each bound to its
     * own R.string member.
     */
    public static final int orderDetailPage_commentButtonTitle = R.string.orderDetailPage_commentButtonTitle;

    public static final int orderDetailPage_confirmReceival = R.string.orderDetailPage_confirmReceival;

    public static final int orderDetailPage_paymentButtonTitle = R.string.orderDetailPage_paymentButtonTitle;

    public static final int orderDetailPage_title = R.string.orderDetailPage_title;

    public static final int orderListPage_commentButtonTitle = R.string.orderListPage_commentButtonTitle;

    public static final int orderListPage_confirmReceival = R.string.orderListPage_confirmReceival;

    public static final int orderListPage_orderTime = R.string.orderListPage_orderTime;

    public static final int orderListPage_paymentButtonTitle = R.string.orderListPage_paymentButtonTitle;

    public static final int orderListPage_title = R.string.orderListPage_title;

    public static final int orderListPage_totalPriceNotes = R.string.orderListPage_totalPriceNotes;

    public static final int pay_button_title = R.string.pay_button_title;

    public static final int pay_wechat_app_id = R.string.pay_wechat_app_id;

    public static final int paymentSuccessPage_done = R.string.paymentSuccessPage_done;

    public static final int paymentSuccessPage_paymentSuccess = R.string.paymentSuccessPage_paymentSuccess;

    public static final int paymentSuccessPage_title = R.string.paymentSuccessPage_title;

    public static final int permission_dialog_cancel = R.string.permission_dialog_cancel;

    public static final int permission_dialog_ok = R.string.permission_dialog_ok;

    public static final int permission_dialog_title = R.string.permission_dialog_title;

    public static final int permission_rationale = R.string.permission_rationale;

    public static final int permission_rationale_write_storage = R.string.permission_rationale_write_storage;

    public static final int photo_unit = R.string.photo_unit;

    public static final int press_speak = R.string.press_speak;

    public static final int product_address_title = R.string.product_address_title;

    /**
     * productDetailPage_commentListPage_ names nest one page name inside another. The nesting is
     * only in the identifier, and these remain plain int fields like the rest.
     */
    public static final int productDetailPage_addToShoppingCart = R.string.productDetailPage_addToShoppingCart;

    public static final int productDetailPage_commentListPage_mediumComment = R.string.productDetailPage_commentListPage_mediumComment;

    public static final int productDetailPage_commentListPage_negativeComment = R.string.productDetailPage_commentListPage_negativeComment;

    public static final int productDetailPage_commentListPage_positiveComment = R.string.productDetailPage_commentListPage_positiveComment;

    public static final int productDetailPage_commentListPage_title = R.string.productDetailPage_commentListPage_title;

    public static final int productDetailPage_originalPrice = R.string.productDetailPage_originalPrice;

    public static final int productDetailPage_productComment = R.string.productDetailPage_productComment;

    public static final int productDetailPage_productID = R.string.productDetailPage_productID;

    public static final int productDetailPage_shoppingCart = R.string.productDetailPage_shoppingCart;

    public static final int productDetailPage_title = R.string.productDetailPage_title;

    public static final int qq_app_id = R.string.qq_app_id;

    public static final int release_cancel = R.string.release_cancel;

    public static final int release_over = R.string.release_over;

    public static final int reservationDetailPage_choosePeopleCount = R.string.reservationDetailPage_choosePeopleCount;

    public static final int reservationDetailPage_chooseStore = R.string.reservationDetailPage_chooseStore;

    public static final int reservationDetailPage_chooseTime = R.string.reservationDetailPage_chooseTime;

    public static final int reservationDetailPage_deposit = R.string.reservationDetailPage_deposit;

    public static final int reservationDetailPage_description = R.string.reservationDetailPage_description;

    public static final int reservationDetailPage_reserveNow = R.string.reservationDetailPage_reserveNow;

    public static final int reservationDetailPage_title = R.string.reservationDetailPage_title;

    public static final int reservation_deposit = R.string.reservation_deposit;

    public static final int reservation_title = R.string.reservation_title;

    public static final int reserveNowPage_buttonText = R.string.reserveNowPage_buttonText;

    public static final int reserveNowPage_buttonTextWithoutPayment = R.string.reserveNowPage_buttonTextWithoutPayment;

    public static final int reserveNowPage_name = R.string.reserveNowPage_name;

    public static final int reserveNowPage_namePlaceholder = R.string.reserveNowPage_namePlaceholder;

    public static final int reserveNowPage_remarks = R.string.reserveNowPage_remarks;

    public static final int reserveNowPage_remarksPlaceholder = R.string.reserveNowPage_remarksPlaceholder;

    public static final int reserveNowPage_tel = R.string.reserveNowPage_tel;

    public static final int reserveNowPage_telPlaceholder = R.string.reserveNowPage_telPlaceholder;

    /**
     * rest_api_key holds only the int copied from R.string, the same as every other field. Nothing
     * in this class reads or stores the text behind it.
     */
    public static final int rest_api_key = R.string.rest_api_key;

    public static final int server_message = R.string.server_message;

    public static final int shoppingCartPage_checkIn = R.string.shoppingCartPage_checkIn;

    public static final int shoppingCartPage_done = R.string.shoppingCartPage_done;

    public static final int shoppingCartPage_editButtonTitle = R.string.shoppingCartPage_editButtonTitle;

    public static final int shoppingCartPage_emptyShoppingCartNotes = R.string.shoppingCartPage_emptyShoppingCartNotes;

    public static final int shoppingCartPage_goToHomePage = R.string.shoppingCartPage_goToHomePage;

    public static final int shoppingCartPage_title = R.string.shoppingCartPage_title;

    public static final int shoppingCartPage_totalPriceNotes = R.string.shoppingCartPage_totalPriceNotes;

    public static final int show_name_in_member_module = R.string.show_name_in_member_module;

    public static final int square_title = R.string.square_title;

    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

    public static final int storeDetailPage_address = R.string.storeDetailPage_address;

    public static final int storeDetailPage_businessHours = R.string.storeDetailPage_businessHours;

    public static final int storeDetailPage_cancel = R.string.storeDetailPage_cancel;

    public static final int storeDetailPage_email = R.string.storeDetailPage_email;

    public static final int storeDetailPage_title = R.string.storeDetailPage_title;

    public static final int storeDetailPage_website = R.string.storeDetailPage_website;

    /**
     * store_map_app_key is an int copied from R.string under its own name, like the others. This
     * class performs no lookup with it.
     */
    public static final int store_map_app_key = R.string.store_map_app_key;

    public static final int storesListPage_mapButtonTitle = R.string.storesListPage_mapButtonTitle;

    public static final int storesListPage_tel = R.string.storesListPage_tel;

    public static final int storesListPage_title = R.string.storesListPage_title;

    public static final int storesMapPage_detail = R.string.storesMapPage_detail;

    public static final int storesMapPage_listButtonTitle = R.string.storesMapPage_listButtonTitle;

    public static final int storesMapPage_title = R.string.storesMapPage_title;

    public static final int submitOrderPage_address = R.string.submitOrderPage_address;

    public static final int submitOrderPage_addressPage_addAddress = R.string.submitOrderPage_addressPage_addAddress;

    public static final int submitOrderPage_addressPage_addressList = R.string.submitOrderPage_addressPage_addressList;

    public static final int submitOrderPage_addressPage_cellPhone = R.string.submitOrderPage_addressPage_cellPhone;

    public static final int submitOrderPage_addressPage_cellPhonePlaceHolder = R.string.submitOrderPage_addressPage_cellPhonePlaceHolder;

    public static final int submitOrderPage_addressPage_contact = R.string.submitOrderPage_addressPage_contact;

    public static final int submitOrderPage_addressPage_contactPlaceHolder = R.string.submitOrderPage_addressPage_contactPlaceHolder;

    public static final int submitOrderPage_addressPage_deliveryAddress = R.string.submitOrderPage_addressPage_deliveryAddress;

    public static final int submitOrderPage_addressPage_deliveryAddressPlaceHolder = R.string.submitOrderPage_addressPage_deliveryAddressPlaceHolder;

    public static final int submitOrderPage_addressPage_done = R.string.submitOrderPage_addressPage_done;

    public static final int submitOrderPage_addressPage_editAddress = R.string.submitOrderPage_addressPage_editAddress;

    public static final int submitOrderPage_addressPage_emptyAddressNotes = R.string.submitOrderPage_addressPage_emptyAddressNotes;

    public static final int submitOrderPage_addressPage_title = R.string.submitOrderPage_addressPage_title;

    public static final int submitOrderPage_invoice = R.string.submitOrderPage_invoice;

    /**
     * The long submitOrderPage_invoicePage_ names behave exactly like short ones. Their length
     * changes nothing but the identifier that callers must spell out.
     */
    public static final int submitOrderPage_invoicePage_invoiceContentPage_commodities = R.string.submitOrderPage_invoicePage_invoiceContentPage_commodities;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_consumables = R.string.submitOrderPage_invoicePage_invoiceContentPage_consumables;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_digitalDevices = R.string.submitOrderPage_invoicePage_invoiceContentPage_digitalDevices;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_next = R.string.submitOrderPage_invoicePage_invoiceContentPage_next;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_officeItems = R.string.submitOrderPage_invoicePage_invoiceContentPage_officeItems;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_title = R.string.submitOrderPage_invoicePage_invoiceContentPage_title;

    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_done = R.string.submitOrderPage_invoicePage_invoiceHeaderPage_done;

    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_invoiceHeaderPlaceholder = R.string.submitOrderPage_invoicePage_invoiceHeaderPage_invoiceHeaderPlaceholder;

    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_title = R.string.submitOrderPage_invoicePage_invoiceHeaderPage_title;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_invoiceTypeCompany = R.string.submitOrderPage_invoicePage_invoiceTypePage_invoiceTypeCompany;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_invoiceTypePersonal = R.string.submitOrderPage_invoicePage_invoiceTypePage_invoiceTypePersonal;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_next = R.string.submitOrderPage_invoicePage_invoiceTypePage_next;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_title = R.string.submitOrderPage_invoicePage_invoiceTypePage_title;

    public static final int submitOrderPage_paymentMethod = R.string.submitOrderPage_paymentMethod;

    public static final int submitOrderPage_paymentMethodPage_title = R.string.submitOrderPage_paymentMethodPage_title;

    public static final int submitOrderPage_productList = R.string.submitOrderPage_productList;

    public static final int submitOrderPage_remarks = R.string.submitOrderPage_remarks;

    public static final int submitOrderPage_remarksPage_title = R.string.submitOrderPage_remarksPage_title;

    public static final int submitOrderPage_submitButtonTitle = R.string.submitOrderPage_submitButtonTitle;

    public static final int submitOrderPage_title = R.string.submitOrderPage_title;

    public static final int submitOrderPage_totalPriceNotes = R.string.submitOrderPage_totalPriceNotes;

    public static final int supportPage_title = R.string.supportPage_title;

    /**
     * The seven time_ago_ fields are independent constants. Nothing in this class chooses among
     * them or relates them to any time value.
     */
    public static final int time_ago_days = R.string.time_ago_days;

    public static final int time_ago_hours = R.string.time_ago_hours;

    public static final int time_ago_minutes = R.string.time_ago_minutes;

    public static final int time_ago_months = R.string.time_ago_months;

    public static final int time_ago_seconds = R.string.time_ago_seconds;

    public static final int time_ago_years = R.string.time_ago_years;

    public static final int time_ago_yesterday = R.string.time_ago_yesterday;

    public static final int tip_take_photo = R.string.tip_take_photo;

    public static final int toast_address_del_failed = R.string.toast_address_del_failed;

    public static final int toast_address_get_failed = R.string.toast_address_get_failed;

    /**
     * tuesday is lowercase, like monday above. A field named Tuesday does not exist in this class.
     */
    public static final int tuesday = R.string.tuesday;

    public static final int union_pay_type = R.string.union_pay_type;

    /**
     * wechat_app_id, wechat_app_secret, weibo_app_id, weibo_app_redirect_url and weibo_app_secret
     * each hold only the int copied from the same-named R.string member. Any text behind those
     * numbers lies outside this class.
     */
    public static final int wechat_app_id = R.string.wechat_app_id;

    public static final int wechat_app_secret = R.string.wechat_app_secret;

    public static final int wechat_pay_type = R.string.wechat_pay_type;

    public static final int weibo_app_id = R.string.weibo_app_id;

    public static final int weibo_app_redirect_url = R.string.weibo_app_redirect_url;

    public static final int weibo_app_secret = R.string.weibo_app_secret;

    /**
     * From here to the end, the fields follow the alphabetical run instead of being placed inside
     * it. The abc_ names come after weibo_app_secret, and abc_capital_on comes before
     * abc_capital_off. Position never affects a value, so order matters only for finding entries.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;

    public static final int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;

    public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;

    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;

    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;

    public static final int abc_action_mode_done = R.string.abc_action_mode_done;

    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;

    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;

    public static final int abc_capital_on = R.string.abc_capital_on;

    public static final int abc_capital_off = R.string.abc_capital_off;

    public static final int abc_search_hint = R.string.abc_search_hint;

    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;

    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;

    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;

    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;

    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;

    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;

    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;

    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;

    /**
     * Sunday, Friday, Wednesday, Thursday and Saturday are capitalized, while monday and tuesday
     * above are lowercase. Because identifiers are case-sensitive, each must be referenced in its
     * own case, and no Monday field exists here.
     */
    public static final int Sunday = R.string.Sunday;

    public static final int Friday = R.string.Friday;

    /**
     * preview sits among the day fields but has no link to them. Each line stands alone, copying
     * its own R.string member.
     */
    public static final int preview = R.string.preview;

    public static final int Wednesday = R.string.Wednesday;

    public static final int Thursday = R.string.Thursday;

    public static final int Saturday = R.string.Saturday;


}
