/*
 * Holds only named int constants, with no methods and no mutable state, so nothing here runs or
 * needs calls in any order. Every value starts with 0x7f07 and lies between 0x7f070000 and
 * 0x7f0704ac. Declaration order follows neither numeric order nor name order, so nearby lines may
 * hold distant numbers. Each constant is static final and set from a literal, so the Java compiler
 * copies its number into any class that uses it, instead of reading it here when that class runs.
 */
package com.ixdelin.mobile.module.circle;

/**
 * Callers reach every member through the class name, because all of them are static. Because each
 * is a compile-time constant, a changed value here reaches a dependent class only when that class
 * is recompiled; until then it keeps the old number. The constants are also legal switch case
 * labels, but one switch cannot use two constants with the same value as labels, because that does
 * not compile.
 */
public final class CircleStringResources {

    /**
     * The 19 constants from here to the toolbar-collapse entry take every value from 0x7f070000 to
     * 0x7f070012, one more per line. The run goes on elsewhere in the class: the status-bar
     * overflow constant has 0x7f070013, and the five crop__ constants have 0x7f070014 to
     * 0x7f070018.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
    public static final int abc_action_bar_up_description = 0x7f070003;
    public static final int abc_action_menu_overflow_description = 0x7f070004;
    public static final int abc_action_mode_done = 0x7f070005;
    public static final int abc_activity_chooser_view_see_all = 0x7f070006;
    public static final int abc_activitychooserview_choose_application = 0x7f070007;
    public static final int abc_capital_off = 0x7f070008;
    public static final int abc_capital_on = 0x7f070009;
    public static final int abc_search_hint = 0x7f07000a;
    public static final int abc_searchview_description_clear = 0x7f07000b;
    public static final int abc_searchview_description_query = 0x7f07000c;
    public static final int abc_searchview_description_search = 0x7f07000d;
    public static final int abc_searchview_description_submit = 0x7f07000e;
    public static final int abc_searchview_description_voice = 0x7f07000f;
    public static final int abc_shareactionprovider_share_with = 0x7f070010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
    public static final int abc_toolbar_collapse_description = 0x7f070012;
    /**
     * The value jumps from 0x7f070012 to 0x7f070057 at this constant, so the numbers are not
     * dense. Don't compute one constant from another by adding an offset; always name the constant
     * wanted.
     */
    public static final int action_button_string = 0x7f070057;
    public static final int action_done = 0x7f070058;
    /**
     * These 15 add-address constants run without a gap from 0x7f070060 to 0x7f07006e. The number
     * rises in the same order as the suffixes are declared, from add through update_failed.
     */
    public static final int activity_add_address_add = 0x7f070060;
    public static final int activity_add_address_add_failed = 0x7f070061;
    public static final int activity_add_address_address = 0x7f070062;
    public static final int activity_add_address_address_hint = 0x7f070063;
    public static final int activity_add_address_confirm = 0x7f070064;
    public static final int activity_add_address_default = 0x7f070065;
    public static final int activity_add_address_modify = 0x7f070066;
    public static final int activity_add_address_name = 0x7f070067;
    public static final int activity_add_address_name_hint = 0x7f070068;
    public static final int activity_add_address_province = 0x7f070069;
    public static final int activity_add_address_save_confirm = 0x7f07006a;
    public static final int activity_add_address_set_default_failed = 0x7f07006b;
    public static final int activity_add_address_tel = 0x7f07006c;
    public static final int activity_add_address_tel_hint = 0x7f07006d;
    public static final int activity_add_address_update_failed = 0x7f07006e;
    /**
     * These five constants take 0x7f070085 to 0x7f070089, so the address and version-check entries
     * sit next to each other by number even though their prefixes differ.
     */
    public static final int activity_address_default = 0x7f070085;
    public static final int activity_address_empty = 0x7f070086;
    public static final int activity_address_title = 0x7f070087;
    public static final int activity_app_version_check_fail = 0x7f070088;
    public static final int activity_app_version_lastest = 0x7f070089;
    /**
     * The 34 circle constants that start here fill 0x7f0700c7 to 0x7f0700e8 with no gap. For
     * example, the delete-dialog cancel, confirm and message constants are 0x7f0700cc, 0x7f0700cd
     * and 0x7f0700ce in that order.
     */
    public static final int activity_circle_add_comment_failed = 0x7f0700c7;
    public static final int activity_circle_comment = 0x7f0700c8;
    public static final int activity_circle_comment_item = 0x7f0700c9;
    public static final int activity_circle_contract_list_request_error = 0x7f0700ca;
    public static final int activity_circle_contract_title = 0x7f0700cb;
    public static final int activity_circle_del_dialog_cancel = 0x7f0700cc;
    public static final int activity_circle_del_dialog_confirm = 0x7f0700cd;
    public static final int activity_circle_del_dialog_message = 0x7f0700ce;
    public static final int activity_circle_delete = 0x7f0700cf;
    public static final int activity_circle_delete_failed = 0x7f0700d0;
    public static final int activity_circle_detail_forward = 0x7f0700d1;
    public static final int activity_circle_detail_get_failed = 0x7f0700d2;
    public static final int activity_circle_detail_not_exist = 0x7f0700d3;
    public static final int activity_circle_detail_send = 0x7f0700d4;
    public static final int activity_circle_detail_title = 0x7f0700d5;
    public static final int activity_circle_dialog_hint = 0x7f0700d6;
    public static final int activity_circle_dialog_upload_pick = 0x7f0700d7;
    public static final int activity_circle_dialog_upload_take = 0x7f0700d8;
    public static final int activity_circle_dialog_upload_title = 0x7f0700d9;
    public static final int activity_circle_like = 0x7f0700da;
    public static final int activity_circle_like_cancel = 0x7f0700db;
    public static final int activity_circle_my_message_from = 0x7f0700dc;
    public static final int activity_circle_my_message_not_exist = 0x7f0700dd;
    public static final int activity_circle_my_message_reply = 0x7f0700de;
    public static final int activity_circle_my_message_title = 0x7f0700df;
    public static final int activity_circle_my_message_zan = 0x7f0700e0;
    public static final int activity_circle_need_sign_in = 0x7f0700e1;
    public static final int activity_circle_no_accout_module = 0x7f0700e2;
    public static final int activity_circle_no_content = 0x7f0700e3;
    public static final int activity_circle_no_data = 0x7f0700e4;
    public static final int activity_circle_no_name = 0x7f0700e5;
    public static final int activity_circle_report_title = 0x7f0700e6;
    public static final int activity_circle_signature = 0x7f0700e7;
    public static final int activity_circle_to_sign_in = 0x7f0700e8;
    /**
     * The two dialog constants take 0x7f070109 and 0x7f07010a. The next line then jumps up to the
     * 0x7f0703c1 range.
     */
    public static final int activity_dialog_done = 0x7f070109;
    public static final int activity_dialog_title = 0x7f07010a;
    /**
     * The 14 main-tab constants hold 0x7f0703c1 to 0x7f0703ce, yet they are declared between
     * 0x7f07010a and the pay block at 0x7f0701ab. This is the first clear place where reading the
     * file top to bottom does not give rising numbers.
     */
    public static final int activity_main_tab_account = 0x7f0703c1;
    public static final int activity_main_tab_circle = 0x7f0703c2;
    public static final int activity_main_tab_coupon = 0x7f0703c3;
    public static final int activity_main_tab_forum = 0x7f0703c4;
    public static final int activity_main_tab_gamble = 0x7f0703c5;
    public static final int activity_main_tab_im = 0x7f0703c6;
    public static final int activity_main_tab_live = 0x7f0703c7;
    public static final int activity_main_tab_order = 0x7f0703c8;
    public static final int activity_main_tab_pcart = 0x7f0703c9;
    public static final int activity_main_tab_pcategory = 0x7f0703ca;
    public static final int activity_main_tab_product = 0x7f0703cb;
    public static final int activity_main_tab_reserve = 0x7f0703cc;
    public static final int activity_main_tab_shop = 0x7f0703cd;
    public static final int activity_main_tab_support = 0x7f0703ce;
    /**
     * The ten pay constants cover 0x7f0701ab to 0x7f0701b4 without a gap, in the same order as
     * their names from alipay to wechat.
     */
    public static final int activity_pay_alipay = 0x7f0701ab;
    public static final int activity_pay_confirm = 0x7f0701ac;
    public static final int activity_pay_fail = 0x7f0701ad;
    public static final int activity_pay_no_wx_installed = 0x7f0701ae;
    public static final int activity_pay_not_support_wechat = 0x7f0701af;
    public static final int activity_pay_permission_required = 0x7f0701b0;
    public static final int activity_pay_price = 0x7f0701b1;
    public static final int activity_pay_success = 0x7f0701b2;
    public static final int activity_pay_title = 0x7f0701b3;
    public static final int activity_pay_wechat = 0x7f0701b4;
    /**
     * Send-circle constants run from 0x7f070220 to 0x7f070227. The two share-to constants below
     * them jump to 0x7f070230, so the values in between belong to none of these names.
     */
    public static final int activity_send_circle = 0x7f070220;
    public static final int activity_send_circle_failed = 0x7f070221;
    public static final int activity_send_circle_hint = 0x7f070222;
    public static final int activity_send_circle_most_nine = 0x7f070223;
    public static final int activity_send_circle_share_success = 0x7f070224;
    public static final int activity_send_circle_title = 0x7f070225;
    public static final int activity_send_circle_to_ground = 0x7f070226;
    public static final int activity_send_circle_toast_no_content = 0x7f070227;
    public static final int activity_share_to_circle = 0x7f070230;
    public static final int activity_share_to_other = 0x7f070231;
    /**
     * From here to the visible-user title, the numbers continue in one rising sequence, from
     * 0x7f070236 through 0x7f070253. The one break is between 0x7f070243 and the userinfo pair at
     * 0x7f070247, where three values are skipped.
     */
    public static final int activity_update_address_empty = 0x7f070236;
    public static final int activity_update_address_tel_error = 0x7f070237;
    public static final int activity_update_address_zone_error = 0x7f070238;
    public static final int activity_user_detail_action_failed = 0x7f070239;
    public static final int activity_user_detail_del_friend = 0x7f07023a;
    public static final int activity_user_detail_ignore_btn = 0x7f07023b;
    public static final int activity_user_detail_ignore_cancel_btn = 0x7f07023c;
    public static final int activity_user_detail_remark = 0x7f07023d;
    public static final int activity_user_detail_remark_dialog_hint = 0x7f07023e;
    public static final int activity_user_detail_remark_fail = 0x7f07023f;
    public static final int activity_user_detail_remark_success = 0x7f070240;
    public static final int activity_user_detail_set_remark = 0x7f070241;
    public static final int activity_user_detail_title = 0x7f070242;
    public static final int activity_user_detail_to_user_detail_failed = 0x7f070243;
    public static final int activity_userinfo_delete_relation_fail = 0x7f070247;
    public static final int activity_userinfo_delete_relation_success = 0x7f070248;
    public static final int activity_visible_user_all = 0x7f070250;
    public static final int activity_visible_user_no_some = 0x7f070251;
    public static final int activity_visible_user_some = 0x7f070252;
    public static final int activity_visible_user_title = 0x7f070253;
    /**
     * The three address-delete dialog constants take 0x7f070254 to 0x7f070256. The two constants
     * after them continue at 0x7f070257 and 0x7f070258.
     */
    public static final int address_del_dialog_cancel = 0x7f070254;
    public static final int address_del_dialog_confirm = 0x7f070255;
    public static final int address_del_dialog_message = 0x7f070256;
    public static final int alipay_pay_type = 0x7f070257;
    public static final int app_download_services_name = 0x7f070258;
    /**
     * This constant breaks the local sequence: it is declared between 0x7f070258 and 0x7f07025d,
     * but its value 0x7f0703d1 fits instead between the share-copy constant at 0x7f0703d0 and the
     * app-name constant at 0x7f0703d2, which are declared much further down.
     */
    public static final int app_id = 0x7f0703d1;
    public static final int app_permission_message = 0x7f07025d;
    public static final int app_permission_ok = 0x7f07025e;
    public static final int app_permission_title = 0x7f07025f;
    /**
     * The nine app-update constants take 0x7f070261 to 0x7f070269 in order. Each is one more than
     * the line above.
     */
    public static final int app_update_cancel = 0x7f070261;
    public static final int app_update_download = 0x7f070262;
    public static final int app_update_download_begin = 0x7f070263;
    public static final int app_update_download_start = 0x7f070264;
    public static final int app_update_message_alert = 0x7f070265;
    public static final int app_update_message_force = 0x7f070266;
    public static final int app_update_message_version = 0x7f070267;
    public static final int app_update_permission_write_externl = 0x7f070268;
    public static final int app_update_title = 0x7f070269;
    /**
     * From here to the final toast entry, the values are rising but not consecutive. For example,
     * dialog_cancel is 0x7f070273 and dialog_confirm is 0x7f070277, so order by number is the only
     * thing to rely on.
     */
    public static final int common_no_data = 0x7f07026f;
    public static final int common_no_nickname = 0x7f070270;
    public static final int dialog_cancel = 0x7f070273;
    public static final int dialog_confirm = 0x7f070277;
    public static final int dialog_input_comment = 0x7f07027a;
    public static final int dialog_order_handling = 0x7f07027c;
    public static final int dialog_report_hint = 0x7f07027e;
    public static final int dialog_report_success = 0x7f07027f;
    public static final int dialog_report_title = 0x7f070280;
    public static final int dialog_save_photo = 0x7f070281;
    public static final int dialog_save_success = 0x7f070282;
    public static final int error_image_not_exist = 0x7f070284;
    public static final int error_no_permission = 0x7f070285;
    /**
     * The circle-fragment block runs from 0x7f0702b1 to 0x7f0702ba. It comes right after
     * folder_all at 0x7f07028f, with a gap in between.
     */
    public static final int folder_all = 0x7f07028f;
    public static final int fragment_circle_dialog_cancel = 0x7f0702b1;
    public static final int fragment_circle_dialog_confirm = 0x7f0702b2;
    public static final int fragment_circle_dialog_upload_bg = 0x7f0702b3;
    public static final int fragment_circle_failed = 0x7f0702b4;
    public static final int fragment_circle_no_im_module = 0x7f0702b5;
    public static final int fragment_circle_no_more = 0x7f0702b6;
    public static final int fragment_circle_not_login = 0x7f0702b7;
    public static final int fragment_circle_response_error = 0x7f0702b8;
    public static final int fragment_circle_unread_message_no = 0x7f0702b9;
    public static final int fragment_circle_upload_bg_failed = 0x7f0702ba;
    /**
     * Its value 0x7f0703e7 comes just before the login-page constants: 0x7f0703e8 is the
     * request-validation-code constant declared much later, and 0x7f0703e9 onward is the login
     * block.
     */
    public static final int friend_title = 0x7f0703e7;
    public static final int group_info_dialog_cancel = 0x7f0702e8;
    public static final int group_info_dialog_ok = 0x7f0702eb;
    public static final int permission_dialog_cancel = 0x7f070363;
    public static final int permission_dialog_ok = 0x7f070364;
    public static final int permission_dialog_title = 0x7f070365;
    public static final int permission_rationale = 0x7f070366;
    public static final int permission_rationale_write_storage = 0x7f070367;
    /**
     * The constant is an int, so it only identifies an entry by number and carries none of the
     * text its name suggests. Its value 0x7f07046c is one below the first shopping-cart constant
     * at 0x7f07046d.
     */
    public static final int rest_api_key = 0x7f07046c;
    /**
     * These two constants, 0x7f070474 and 0x7f070475, fill the space between the shopping-cart
     * block ending at 0x7f070473 and the store-detail block starting at 0x7f070476.
     */
    public static final int show_name_in_member_module = 0x7f070474;
    public static final int square_title = 0x7f070475;
    public static final int user_info_dialog_content = 0x7f0703b0;
    /**
     * Five weekday constants with capitalised names take 0x7f0703b9 to 0x7f0703bd. The monday and
     * tuesday constants further down are lower-case and far away in value (0x7f070428 and
     * 0x7f0704a7), so case matters when looking any of them up.
     */
    public static final int Friday = 0x7f0703b9;
    public static final int Saturday = 0x7f0703ba;
    public static final int Sunday = 0x7f0703bb;
    public static final int Thursday = 0x7f0703bc;
    public static final int Wednesday = 0x7f0703bd;
    /**
     * Account_expired is 0x7f0703bf, which leaves 0x7f0703be unused between it and the weekday
     * run.
     */
    public static final int account_expired = 0x7f0703bf;
    public static final int activity_share_copy_success = 0x7f0703cf;
    public static final int activity_share_copy_to_other = 0x7f0703d0;
    public static final int app_name = 0x7f0703d2;
    public static final int appbar_scrolling_view_behavior = 0x7f0703d3;
    public static final int bottom_sheet_behavior = 0x7f0703d4;
    public static final int character_counter_pattern = 0x7f0703d5;
    /**
     * The camelCase-named constants from here through discountCoupon_title mostly run from
     * 0x7f0703d6 to 0x7f0703e6. They continue the sequence that app_name (0x7f0703d2) and the two
     * behavior constants started.
     */
    public static final int choosePayWayPage_payButtonText = 0x7f0703d6;
    public static final int choosePayWayPage_payMoney = 0x7f0703d7;
    public static final int choosePayWayPage_title = 0x7f0703d8;
    public static final int choose_store_title = 0x7f0703d9;
    public static final int commentPage_commentPlaceholder = 0x7f0703da;
    public static final int commentPage_serviceRatingText = 0x7f0703db;
    public static final int commentPage_submitComments = 0x7f0703dc;
    public static final int commentPage_title = 0x7f0703dd;
    public static final int copyright_content = 0x7f070272;
    public static final int discountCouponDetailPage_detailedDescription = 0x7f0703de;
    public static final int discountCouponDetailPage_lifespan = 0x7f0703df;
    public static final int discountCouponDetailPage_originalPrice = 0x7f0703e0;
    public static final int discountCouponDetailPage_overdue = 0x7f0703e1;
    public static final int discountCouponDetailPage_price = 0x7f0703e2;
    public static final int discountCouponDetailPage_title = 0x7f0703e3;
    public static final int discountCouponDetailPage_useCoupon = 0x7f0703e4;
    public static final int discountCoupon_lifespan = 0x7f0703e5;
    public static final int discountCoupon_title = 0x7f0703e6;
    /**
     * Order detail and order list constants fill 0x7f07042d to 0x7f070436. The pay-button constant
     * follows at 0x7f070437.
     */
    public static final int orderDetailPage_commentButtonTitle = 0x7f07042d;
    public static final int orderDetailPage_confirmReceival = 0x7f07042e;
    public static final int orderDetailPage_paymentButtonTitle = 0x7f07042f;
    public static final int orderDetailPage_title = 0x7f070430;
    public static final int orderListPage_commentButtonTitle = 0x7f070431;
    public static final int orderListPage_confirmReceival = 0x7f070432;
    public static final int orderListPage_orderTime = 0x7f070433;
    public static final int orderListPage_paymentButtonTitle = 0x7f070434;
    public static final int orderListPage_title = 0x7f070435;
    public static final int orderListPage_totalPriceNotes = 0x7f070436;
    public static final int pay_button_title = 0x7f070437;
    /**
     * The payment-success constants take 0x7f070439 to 0x7f07043b. The pay-prefixed app-id
     * constant, declared near the end of the class, holds the value 0x7f070438 just before them.
     */
    public static final int paymentSuccessPage_done = 0x7f070439;
    public static final int paymentSuccessPage_paymentSuccess = 0x7f07043a;
    public static final int paymentSuccessPage_title = 0x7f07043b;
    /**
     * Product-detail constants cover 0x7f07044f to 0x7f070458, and product_address_title is
     * 0x7f070459. The value 0x7f07045a belongs to an app-id constant declared near the end, and
     * the reservation block then starts at 0x7f07045b.
     */
    public static final int productDetailPage_addToShoppingCart = 0x7f07044f;
    public static final int productDetailPage_commentListPage_mediumComment = 0x7f070450;
    public static final int productDetailPage_commentListPage_negativeComment = 0x7f070451;
    public static final int productDetailPage_commentListPage_positiveComment = 0x7f070452;
    public static final int productDetailPage_commentListPage_title = 0x7f070453;
    public static final int productDetailPage_originalPrice = 0x7f070454;
    public static final int productDetailPage_productComment = 0x7f070455;
    public static final int productDetailPage_productID = 0x7f070456;
    public static final int productDetailPage_shoppingCart = 0x7f070457;
    public static final int productDetailPage_title = 0x7f070458;
    public static final int product_address_title = 0x7f070459;
    /**
     * Reservation and reserve-now constants form one run from 0x7f07045b to 0x7f07046b. That run
     * is followed directly by the key-named constant at 0x7f07046c.
     */
    public static final int reservationDetailPage_choosePeopleCount = 0x7f07045b;
    public static final int reservationDetailPage_chooseStore = 0x7f07045c;
    public static final int reservationDetailPage_chooseTime = 0x7f07045d;
    public static final int reservationDetailPage_deposit = 0x7f07045e;
    public static final int reservationDetailPage_description = 0x7f07045f;
    public static final int reservationDetailPage_reserveNow = 0x7f070460;
    public static final int reservationDetailPage_title = 0x7f070461;
    public static final int reservation_deposit = 0x7f070462;
    public static final int reservation_title = 0x7f070463;
    public static final int reserveNowPage_buttonText = 0x7f070464;
    public static final int reserveNowPage_buttonTextWithoutPayment = 0x7f070465;
    public static final int reserveNowPage_name = 0x7f070466;
    public static final int reserveNowPage_namePlaceholder = 0x7f070467;
    public static final int reserveNowPage_remarks = 0x7f070468;
    public static final int reserveNowPage_remarksPlaceholder = 0x7f070469;
    public static final int reserveNowPage_tel = 0x7f07046a;
    public static final int reserveNowPage_telPlaceholder = 0x7f07046b;
    /**
     * Shopping-cart constants take 0x7f07046d to 0x7f070473. Each line is one above the previous,
     * matching the declaration order.
     */
    public static final int shoppingCartPage_checkIn = 0x7f07046d;
    public static final int shoppingCartPage_done = 0x7f07046e;
    public static final int shoppingCartPage_editButtonTitle = 0x7f07046f;
    public static final int shoppingCartPage_emptyShoppingCartNotes = 0x7f070470;
    public static final int shoppingCartPage_goToHomePage = 0x7f070471;
    public static final int shoppingCartPage_title = 0x7f070472;
    public static final int shoppingCartPage_totalPriceNotes = 0x7f070473;
    /**
     * This belongs with the first block by value: 0x7f070013 follows the last of the 19 constants
     * that open the class and precedes the crop__ constants.
     */
    public static final int status_bar_notification_info_overflow = 0x7f070013;
    /**
     * The store-detail, store-list and store-map constants run from 0x7f070476 to 0x7f070482
     * without a gap. They include the map key constant at 0x7f07047c.
     */
    public static final int storeDetailPage_address = 0x7f070476;
    public static final int storeDetailPage_businessHours = 0x7f070477;
    public static final int storeDetailPage_cancel = 0x7f070478;
    public static final int storeDetailPage_email = 0x7f070479;
    public static final int storeDetailPage_title = 0x7f07047a;
    public static final int storeDetailPage_website = 0x7f07047b;
    public static final int store_map_app_key = 0x7f07047c;
    public static final int storesListPage_mapButtonTitle = 0x7f07047d;
    public static final int storesListPage_tel = 0x7f07047e;
    public static final int storesListPage_title = 0x7f07047f;
    public static final int storesMapPage_detail = 0x7f070480;
    public static final int storesMapPage_listButtonTitle = 0x7f070481;
    public static final int storesMapPage_title = 0x7f070482;
    /**
     * The 35 submit-order constants from here fill 0x7f070483 to 0x7f0704a5, one per line. Nested
     * name parts such as addressPage or invoicePage_invoiceTypePage do not change that simple
     * rising order.
     */
    public static final int submitOrderPage_address = 0x7f070483;
    public static final int submitOrderPage_addressPage_addAddress = 0x7f070484;
    public static final int submitOrderPage_addressPage_addressList = 0x7f070485;
    public static final int submitOrderPage_addressPage_cellPhone = 0x7f070486;
    public static final int submitOrderPage_addressPage_cellPhonePlaceHolder = 0x7f070487;
    public static final int submitOrderPage_addressPage_contact = 0x7f070488;
    public static final int submitOrderPage_addressPage_contactPlaceHolder = 0x7f070489;
    public static final int submitOrderPage_addressPage_deliveryAddress = 0x7f07048a;
    public static final int submitOrderPage_addressPage_deliveryAddressPlaceHolder = 0x7f07048b;
    public static final int submitOrderPage_addressPage_done = 0x7f07048c;
    public static final int submitOrderPage_addressPage_editAddress = 0x7f07048d;
    public static final int submitOrderPage_addressPage_emptyAddressNotes = 0x7f07048e;
    public static final int submitOrderPage_addressPage_title = 0x7f07048f;
    public static final int submitOrderPage_invoice = 0x7f070490;
    public static final int submitOrderPage_invoicePage_invoiceContentPage_commodities = 0x7f070491;
    public static final int submitOrderPage_invoicePage_invoiceContentPage_consumables = 0x7f070492;
    public static final int submitOrderPage_invoicePage_invoiceContentPage_digitalDevices = 0x7f070493;
    public static final int submitOrderPage_invoicePage_invoiceContentPage_next = 0x7f070494;
    public static final int submitOrderPage_invoicePage_invoiceContentPage_officeItems = 0x7f070495;
    public static final int submitOrderPage_invoicePage_invoiceContentPage_title = 0x7f070496;
    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_done = 0x7f070497;
    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_invoiceHeaderPlaceholder = 0x7f070498;
    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_title = 0x7f070499;
    public static final int submitOrderPage_invoicePage_invoiceTypePage_invoiceTypeCompany = 0x7f07049a;
    public static final int submitOrderPage_invoicePage_invoiceTypePage_invoiceTypePersonal = 0x7f07049b;
    public static final int submitOrderPage_invoicePage_invoiceTypePage_next = 0x7f07049c;
    public static final int submitOrderPage_invoicePage_invoiceTypePage_title = 0x7f07049d;
    public static final int submitOrderPage_paymentMethod = 0x7f07049e;
    public static final int submitOrderPage_paymentMethodPage_title = 0x7f07049f;
    public static final int submitOrderPage_productList = 0x7f0704a0;
    public static final int submitOrderPage_remarks = 0x7f0704a1;
    public static final int submitOrderPage_remarksPage_title = 0x7f0704a2;
    public static final int submitOrderPage_submitButtonTitle = 0x7f0704a3;
    public static final int submitOrderPage_title = 0x7f0704a4;
    public static final int submitOrderPage_totalPriceNotes = 0x7f0704a5;
    /**
     * At 0x7f0704a6 this constant ends the camelCase run. The lower-case tuesday constant takes
     * the next value, 0x7f0704a7.
     */
    public static final int supportPage_title = 0x7f0704a6;
    /**
     * The two pay-type constants hold 0x7f0703ad and 0x7f0703b8. That puts them among the
     * lower-case entries near the weekday run, not near the pages declared above them.
     */
    public static final int union_pay_type = 0x7f0703ad;
    public static final int wechat_pay_type = 0x7f0703b8;
    /**
     * These five app id, secret and redirect constants take 0x7f0704a8 to 0x7f0704ac. The last of
     * them is the largest value in the class.
     */
    public static final int wechat_app_id = 0x7f0704a8;
    public static final int wechat_app_secret = 0x7f0704a9;
    public static final int weibo_app_id = 0x7f0704aa;
    public static final int weibo_app_redirect_url = 0x7f0704ab;
    public static final int weibo_app_secret = 0x7f0704ac;
    public static final int qq_app_id = 0x7f07045a;
    /**
     * This pay-prefixed app-id constant has a different value from the unprefixed app-id constant
     * above it (0x7f070438 versus 0x7f0704a8), so the two cannot stand in for each other.
     */
    public static final int pay_wechat_app_id = 0x7f070438;
    /**
     * The crop__ names use a double underscore. Their values 0x7f070014 to 0x7f070018 continue the
     * lowest block of the class.
     */
    public static final int crop__cancel = 0x7f070014;
    public static final int crop__done = 0x7f070015;
    public static final int crop__pick_error = 0x7f070016;
    public static final int crop__saving = 0x7f070017;
    public static final int crop__wait = 0x7f070018;
    public static final int monday = 0x7f070428;
    public static final int tuesday = 0x7f0704a7;
    /**
     * Together with the delete-dialog, delete-failed and address-add constants below, the
     * mcommon-prefixed constants cover 0x7f070301 to 0x7f070308. They are declared out of numeric
     * order; for example, cancel at 0x7f070302 comes after confirm at 0x7f070303.
     */
    public static final int mcommon_share_login_cancel = 0x7f070306;
    public static final int mcommon_share_login_confirm = 0x7f070307;
    public static final int mcommon_share_need_to_login = 0x7f070308;
    public static final int mcommon_del_dialog_confirm = 0x7f070303;
    public static final int mcommon_del_dialog_cancel = 0x7f070302;
    public static final int mcommon_del_dialog_message = 0x7f070304;
    public static final int photo_unit = 0x7f070368;
    public static final int com_web_mobile_adapter = 0x7f07026e;
    public static final int tip_take_photo = 0x7f0703a0;
    public static final int mcommon_del_failed_toast = 0x7f070305;
    public static final int money_unit = 0x7f070429;
    /**
     * The get-failed constant (0x7f0703a2) is declared before the del-failed one (0x7f0703a1),
     * even though its number is higher. Both follow tip_take_photo at 0x7f0703a0.
     */
    public static final int toast_address_get_failed = 0x7f0703a2;
    public static final int toast_address_del_failed = 0x7f0703a1;
    public static final int mcommon_activity_address_add = 0x7f070301;
    public static final int msg_amount_limit = 0x7f07034c;
    public static final int release_cancel = 0x7f070391;
    public static final int release_over = 0x7f070392;
    public static final int new_messge = 0x7f070361;
    /**
     * The login-page constants here take 0x7f0703e9 to 0x7f0703ee. The request-validation-code
     * constant, declared later, holds 0x7f0703e8, just below them.
     */
    public static final int loginPage_telNumber = 0x7f0703e9;
    public static final int loginPage_telNumberPlaceholder = 0x7f0703ea;
    public static final int loginPage_title = 0x7f0703eb;
    public static final int loginPage_validateAndLogin = 0x7f0703ec;
    public static final int loginPage_validationCode = 0x7f0703ed;
    public static final int loginPage_validationCodePlaceholder = 0x7f0703ee;
    /**
     * These two mim-prefixed constants are 0x7f070316 and 0x7f070317. The two media-prefixed
     * constants after them are lower, at 0x7f070309 and 0x7f07030a.
     */
    public static final int mim_activity_notification_audio = 0x7f070316;
    public static final int mim_activity_notification_pic = 0x7f070317;
    public static final int media_image_audio = 0x7f070309;
    public static final int media_image_text = 0x7f07030a;
    /**
     * Membership constants take 0x7f0703f4 to 0x7f0703f7. The module block that follows continues
     * straight on from 0x7f0703f8.
     */
    public static final int membershipPage_avatar = 0x7f0703f4;
    public static final int membershipPage_credits = 0x7f0703f5;
    public static final int membershipPage_nickname = 0x7f0703f6;
    public static final int membershipPage_title = 0x7f0703f7;
    public static final int module_account_full_activity_class_name = 0x7f0703f8;
    public static final int module_account_full_fragment_class_name = 0x7f0703f9;
    public static final int module_account_name = 0x7f0703fa;
    public static final int module_cart_full_activity_class_name = 0x7f0703fb;
    public static final int module_cart_full_fragment_class_name = 0x7f0703fc;
    public static final int module_cart_name = 0x7f0703fd;
    public static final int module_category_full_activity_class_name = 0x7f0703fe;
    public static final int module_category_full_fragment_class_name = 0x7f0703ff;
    public static final int module_category_name = 0x7f070400;
    /**
     * The circle module triple sits in the middle of the block, so its three values follow from
     * the block start: 0x7f0703f8 plus 9, 10 and 11.
     */
    public static final int module_circle_full_activity_class_name = 0x7f070401;
    public static final int module_circle_full_fragment_class_name = 0x7f070402;
    public static final int module_circle_name = 0x7f070403;
    public static final int module_cms_full_activity_class_name = 0x7f070404;
    public static final int module_cms_full_fragment_class_name = 0x7f070405;
    public static final int module_cms_name = 0x7f070406;
    public static final int module_coupon_full_activity_class_name = 0x7f070407;
    public static final int module_coupon_full_fragment_class_name = 0x7f070408;
    public static final int module_coupon_name = 0x7f070409;
    public static final int module_custom_full_activity_class_name = 0x7f07040a;
    public static final int module_custom_full_fragment_class_name = 0x7f07040b;
    public static final int module_custom_name = 0x7f07040c;
    public static final int module_forum_full_activity_class_name = 0x7f07040d;
    public static final int module_forum_full_fragment_class_name = 0x7f07040e;
    public static final int module_forum_name = 0x7f07040f;
    public static final int module_gamble_full_activity_class_name = 0x7f070410;
    public static final int module_gamble_full_fragment_class_name = 0x7f070411;
    public static final int module_gamble_name = 0x7f070412;
    public static final int module_im_full_activity_class_name = 0x7f070413;
    public static final int module_im_full_fragment_class_name = 0x7f070414;
    public static final int module_im_name = 0x7f070415;
    public static final int module_live_full_activity_class_name = 0x7f070416;
    public static final int module_live_full_fragment_class_name = 0x7f070417;
    public static final int module_live_name = 0x7f070418;
    public static final int module_order_full_activity_class_name = 0x7f070419;
    public static final int module_order_full_fragment_class_name = 0x7f07041a;
    public static final int module_order_name = 0x7f07041b;
    public static final int module_product_full_activity_class_name = 0x7f07041c;
    public static final int module_product_full_fragment_class_name = 0x7f07041d;
    public static final int module_product_name = 0x7f07041e;
    public static final int module_reserve_full_activity_class_name = 0x7f07041f;
    public static final int module_reserve_full_fragment_class_name = 0x7f070420;
    public static final int module_reserve_name = 0x7f070421;
    public static final int module_store_full_activity_class_name = 0x7f070422;
    public static final int module_store_full_fragment_class_name = 0x7f070423;
    public static final int module_store_name = 0x7f070424;
    public static final int module_support_full_activity_class_name = 0x7f070425;
    public static final int module_support_full_fragment_class_name = 0x7f070426;
    public static final int module_support_name = 0x7f070427;
    public static final int loginPage_requestValidationCode = 0x7f0703e8;
    public static final int login_toast_no_accout_module = 0x7f0702fc;
    /**
     * The constants from here to preview are 0x7f07034d, 0x7f070369 and 0x7f07036a. They follow
     * the number of msg_amount_limit (0x7f07034c) and photo_unit (0x7f070368), which are declared
     * elsewhere.
     */
    public static final int msg_no_camera = 0x7f07034d;
    public static final int press_speak = 0x7f070369;
    public static final int preview = 0x7f07036a;
    public static final int server_message = 0x7f070397;
    /**
     * The seven time-ago constants take 0x7f070399 to 0x7f07039f in alphabetical order of their
     * suffixes, from days to yesterday. Server_message just above sits two values lower, at
     * 0x7f070397.
     */
    public static final int time_ago_days = 0x7f070399;
    public static final int time_ago_hours = 0x7f07039a;
    public static final int time_ago_minutes = 0x7f07039b;
    public static final int time_ago_months = 0x7f07039c;
    public static final int time_ago_seconds = 0x7f07039d;
    public static final int time_ago_years = 0x7f07039e;
    public static final int time_ago_yesterday = 0x7f07039f;
}
