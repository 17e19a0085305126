/*
 * Maps names to int string-resource ids so other classes can look up text without using literal
 * numbers. Most fields get their value where they are declared, which makes them constant
 * expressions. The compiler copies those values straight into any class that uses them. The other
 * fields are blank finals that the static block at the end assigns. Reads of those happen at run
 * time and start initialization of this class the first time one is touched. Apart from that
 * one-time static block, no state is shared and no call order is needed.
 */
package com.ixdelin.mobile.module.product;

/**
 * String resource ids of the product module.
 */
public final class Strings {

    /**
     * The five day names that start with a capital letter sort ahead of every lowercase name, so
     * they open the list. The lowercase monday and tuesday sit further down in their alphabetical
     * place. Their ids run in a row: Friday 2131166137, Saturday 2131166138, Sunday 2131166139,
     * Thursday 2131166140, Wednesday 2131166141.
     */
    public static final int Friday = 2131166137;

    public static final int Saturday = 2131166138;

    public static final int Sunday = 2131166139;

    public static final int Thursday = 2131166140;

    public static final int Wednesday = 2131166141;

    /**
     * This abc_ run uses ids 2131165184 to 2131165202, far below account_expired (2131166143) just
     * after it. Declaration order does not follow id order, so code must not assume ids rise from
     * one field to the next.
     */
    public static final int abc_action_bar_home_description = 2131165184;

    public static final int abc_action_bar_home_description_format = 2131165185;

    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;

    public static final int abc_action_bar_up_description = 2131165187;

    public static final int abc_action_menu_overflow_description = 2131165188;

    public static final int abc_action_mode_done = 2131165189;

    public static final int abc_activity_chooser_view_see_all = 2131165190;

    public static final int abc_activitychooserview_choose_application = 2131165191;

    public static final int abc_capital_off = 2131165192;

    public static final int abc_capital_on = 2131165193;

    public static final int abc_search_hint = 2131165194;

    public static final int abc_searchview_description_clear = 2131165195;

    public static final int abc_searchview_description_query = 2131165196;

    public static final int abc_searchview_description_search = 2131165197;

    public static final int abc_searchview_description_submit = 2131165198;

    public static final int abc_searchview_description_voice = 2131165199;

    public static final int abc_shareactionprovider_share_with = 2131165200;

    public static final int abc_shareactionprovider_share_with_application = 2131165201;

    public static final int abc_toolbar_collapse_description = 2131165202;

    /**
     * Because this is a constant expression, a class that reads account_expired keeps its own copy
     * of 2131166143. Changing the number here has no effect on such a class until it is recompiled
     * too.
     */
    public static final int account_expired = 2131166143;

    public static final int action_button_string = 2131165271;

    public static final int action_done = 2131165272;

    /**
     * Ids in this address run are consecutive across both kinds of declaration. add is 2131165280
     * here, add_failed gets 2131165281 and address gets 2131165282 in the static block, and
     * address_hint is 2131165283 here. An edit that moves a field between the two forms must keep
     * its number.
     */
    public static final int activity_add_address_add = 2131165280;

    /**
     * A blank static final must be assigned exactly once before class initialization finishes. The
     * static block does that. Deleting its assignment, or adding a second one, makes this class
     * fail to compile.
     */
    public static final int activity_add_address_add_failed;

    public static final int activity_add_address_address;

    public static final int activity_add_address_address_hint = 2131165283;

    public static final int activity_add_address_confirm = 2131165284;

    public static final int activity_add_address_default = 2131165285;

    public static final int activity_add_address_modify = 2131165286;

    /**
     * activity_add_address_name gets 2131165287 in the static block, one below name_hint's
     * 2131165288. Java does not check that ids are unique, so a copied number would compile and
     * make two names return the same text.
     */
    public static final int activity_add_address_name;

    public static final int activity_add_address_name_hint = 2131165288;

    public static final int activity_add_address_province = 2131165289;

    public static final int activity_add_address_save_confirm = 2131165290;

    public static final int activity_add_address_set_default_failed = 2131165291;

    /**
     * activity_add_address_tel is a blank final. It is not a constant expression, so it cannot
     * appear as a case label in a switch or as an annotation element value. Both of those need a
     * constant.
     */
    public static final int activity_add_address_tel;

    public static final int activity_add_address_tel_hint = 2131165293;

    /**
     * update_failed receives 2131165294, the last number in this address run, from the static
     * block. A class that reads it compiles to a field read, so the value is taken at run time.
     */
    public static final int activity_add_address_update_failed;

    /**
     * These address-list ids (2131165317 to 2131165319) are plain constant expressions. A switch
     * can use them as case labels, and so can any constant-expression field, but it cannot use the
     * blank finals.
     */
    public static final int activity_address_default = 2131165317;

    public static final int activity_address_empty = 2131165318;

    public static final int activity_address_title = 2131165319;

    /**
     * The two app-version ids, 2131165320 and 2131165321, follow right after the address-list run.
     */
    public static final int activity_app_version_check_fail = 2131165320;

    public static final int activity_app_version_lastest = 2131165321;

    /**
     * Most of this cart group are blank finals assigned ids 2131165349 to 2131165364 in the static
     * block. empty_label (2131165351), select_all (2131165356), title, to_main_page and
     * total_pay_label are fixed here. Together they fill one unbroken range.
     */
    public static final int activity_cart_delete;

    public static final int activity_cart_dialog_message;

    public static final int activity_cart_empty_label = 2131165351;

    public static final int activity_cart_fav;

    public static final int activity_cart_no_more;

    public static final int activity_cart_not_support_integral;

    public static final int activity_cart_not_valid;

    public static final int activity_cart_select_all = 2131165356;

    public static final int activity_cart_title = 2131165357;

    public static final int activity_cart_to_main_page = 2131165358;

    /**
     * activity_cart_to_pay is 2131165359, set in the static block, between to_main_page
     * (2131165358) and toast_fav_fail (2131165360).
     */
    public static final int activity_cart_to_pay;

    public static final int activity_cart_toast_fav_fail;

    public static final int activity_cart_toast_fav_success;

    public static final int activity_cart_toast_no_check;

    public static final int activity_cart_toolbar_edit;

    public static final int activity_cart_toolbar_edit_done;

    /**
     * total_pay_label, 2131165365, closes the cart range right after toolbar_edit_done's
     * 2131165364 from the static block.
     */
    public static final int activity_cart_total_pay_label = 2131165365;

    /**
     * The comment-screen ids run from 2131165417 to 2131165423. confirm, failed, success and title
     * are assigned in the static block, and hint, product_no and service are fixed here.
     */
    public static final int activity_comment_confirm;

    public static final int activity_comment_failed;

    public static final int activity_comment_hint = 2131165419;

    public static final int activity_comment_product_no = 2131165420;

    public static final int activity_comment_service = 2131165421;

    public static final int activity_comment_success;

    public static final int activity_comment_title;

    /**
     * The detail group runs from 2131165429 to 2131165448. add_to_cart, already_fav, fav,
     * favor_failed, no_comment, not_anymore, review_count and unfavor_failed are blank finals.
     * Reading any one of them the first time runs the whole static block.
     */
    public static final int activity_detail_add_to_cart;

    public static final int activity_detail_already_fav;

    public static final int activity_detail_buy_now = 2131165431;

    public static final int activity_detail_cart = 2131165432;

    public static final int activity_detail_color = 2131165433;

    public static final int activity_detail_customer_service = 2131165434;

    public static final int activity_detail_fav;

    public static final int activity_detail_favor_failed;

    public static final int activity_detail_info = 2131165437;

    public static final int activity_detail_no_comment;

    public static final int activity_detail_no_description = 2131165439;

    public static final int activity_detail_not_anymore;

    public static final int activity_detail_quantity = 2131165441;

    public static final int activity_detail_review = 2131165442;

    /**
     * review_count is 2131165443, one of the blank finals in this group, and sits between review
     * (2131165442) and see_more_detail (2131165444).
     */
    public static final int activity_detail_review_count;

    public static final int activity_detail_see_more_detail = 2131165444;

    public static final int activity_detail_see_more_review = 2131165445;

    public static final int activity_detail_serial_num = 2131165446;

    public static final int activity_detail_unfavor_failed;

    public static final int activity_detail_version = 2131165448;

    /**
     * The dialog done and title ids, 2131165449 and 2131165450, follow straight after the detail
     * group.
     */
    public static final int activity_dialog_done = 2131165449;

    public static final int activity_dialog_title = 2131165450;

    /**
     * The tab ids run from 2131166145 to 2131166158 in name order. circle, order, pcart, pcategory
     * and product get theirs in the static block. Any code that picks a tab by id at run time
     * reads those five from this class, not from an inlined copy.
     */
    public static final int activity_main_tab_account = 2131166145;

    public static final int activity_main_tab_circle;

    public static final int activity_main_tab_coupon = 2131166147;

    public static final int activity_main_tab_forum = 2131166148;

    public static final int activity_main_tab_gamble = 2131166149;

    public static final int activity_main_tab_im = 2131166150;

    public static final int activity_main_tab_live = 2131166151;

    public static final int activity_main_tab_order;

    public static final int activity_main_tab_pcart;

    public static final int activity_main_tab_pcategory;

    public static final int activity_main_tab_product;

    public static final int activity_main_tab_reserve = 2131166156;

    public static final int activity_main_tab_shop = 2131166157;

    public static final int activity_main_tab_support = 2131166158;

    /**
     * The my-order group spans 2131165521 to 2131165544. empty, order_pay, state_cancel, title,
     * to_comment, to_confirm and to_pay are fixed here, and every other field in the group is
     * assigned in the static block.
     */
    public static final int activity_my_order_empty = 2131165521;

    public static final int activity_my_order_freight;

    public static final int activity_my_order_freight_label;

    public static final int activity_my_order_no;

    public static final int activity_my_order_order_pay = 2131165525;

    public static final int activity_my_order_order_time;

    public static final int activity_my_order_product_no;

    public static final int activity_my_order_product_pay;

    public static final int activity_my_order_product_price;

    /**
     * state_cancel (2131165530) and state_canceled (2131165531) are separate fields with different
     * ids. Despite the close names, they are not interchangeable.
     */
    public static final int activity_my_order_state_cancel = 2131165530;

    public static final int activity_my_order_state_canceled;

    public static final int activity_my_order_state_commented;

    public static final int activity_my_order_state_deliver;

    public static final int activity_my_order_state_delivered;

    public static final int activity_my_order_state_done;

    public static final int activity_my_order_state_need_pay;

    /**
     * summary_info gets 2131165537 from the static block. That sits just below title's fixed
     * 2131165538.
     */
    public static final int activity_my_order_summary_info;

    public static final int activity_my_order_title = 2131165538;

    public static final int activity_my_order_to_comment = 2131165539;

    public static final int activity_my_order_to_confirm = 2131165540;

    public static final int activity_my_order_to_pay = 2131165541;

    /**
     * total, total_label and vip are 2131165542, 2131165543 and 2131165544, all set in the static
     * block after to_pay's 2131165541.
     */
    public static final int activity_my_order_total;

    public static final int activity_my_order_total_label;

    public static final int activity_my_order_vip;

    /**
     * actual_pay, 2131165561, comes just before the order-confirm group that starts at 2131165562.
     */
    public static final int activity_order_actual_pay = 2131165561;

    /**
     * The order-confirm ids run from 2131165562 to 2131165593. A little under half are fixed here,
     * and the rest are assigned in the static block in the same name order.
     */
    public static final int activity_order_confirm_commit;

    public static final int activity_order_confirm_committing;

    public static final int activity_order_confirm_common;

    public static final int activity_order_confirm_deliver_way = 2131165565;

    public static final int activity_order_confirm_dialog_title;

    public static final int activity_order_confirm_ems;

    public static final int activity_order_confirm_express;

    public static final int activity_order_confirm_free;

    /**
     * The five integral ids (2131165570 to 2131165574) are all fixed constant expressions, so a
     * class that uses them keeps its own copies.
     */
    public static final int activity_order_confirm_integral_hint = 2131165570;

    public static final int activity_order_confirm_integral_label = 2131165571;

    public static final int activity_order_confirm_integral_rule = 2131165572;

    public static final int activity_order_confirm_integral_rule_label = 2131165573;

    public static final int activity_order_confirm_integral_rule_toast = 2131165574;

    public static final int activity_order_confirm_list = 2131165575;

    public static final int activity_order_confirm_no_address;

    public static final int activity_order_confirm_no_pay_chose;

    /**
     * pay (2131165578) is fixed here, but the pay_choose, pay_no_pay, pay_online and pay_reach
     * entries below it are blank finals holding 2131165579 to 2131165582.
     */
    public static final int activity_order_confirm_pay = 2131165578;

    public static final int activity_order_confirm_pay_choose;

    public static final int activity_order_confirm_pay_no_pay;

    public static final int activity_order_confirm_pay_online;

    public static final int activity_order_confirm_pay_reach;

    public static final int activity_order_confirm_product_money = 2131165583;

    public static final int activity_order_confirm_real_price;

    public static final int activity_order_confirm_receipt = 2131165585;

    public static final int activity_order_confirm_receipt_hint = 2131165586;

    public static final int activity_order_confirm_remarks = 2131165587;

    public static final int activity_order_confirm_remarks_hint;

    public static final int activity_order_confirm_title;

    public static final int activity_order_confirm_toast_integral;

    /**
     * toast_integral is a blank final with 2131165590, while its two neighbours
     * toast_integral_exclude (2131165591) and toast_integral_not_enough (2131165592) are constant
     * expressions. Related fields can therefore differ in whether they are inlined.
     */
    public static final int activity_order_confirm_toast_integral_exclude = 2131165591;

    public static final int activity_order_confirm_toast_integral_not_enough = 2131165592;

    public static final int activity_order_confirm_total_price;

    /**
     * Every order-detail field is a blank final, with ids from 2131165594 to 2131165608 assigned
     * in the static block. no field here holds 2131165595, so the range is not fully filled.
     */
    public static final int activity_order_detail_deliver_type;

    public static final int activity_order_detail_no_string;

    public static final int activity_order_detail_order_time;

    public static final int activity_order_detail_pay_online;

    /**
     * pay_type_0, pay_type_1 and pay_type_2 get 2131165599, 2131165600 and 2131165601. Adjacent
     * ids come from the static block, not from arithmetic, so any mapping from a number to these
     * fields has to name each field.
     */
    public static final int activity_order_detail_pay_type_0;

    public static final int activity_order_detail_pay_type_1;

    public static final int activity_order_detail_pay_type_2;

    public static final int activity_order_detail_receipt_content;

    public static final int activity_order_detail_receipt_heading;

    public static final int activity_order_detail_receipt_type;

    public static final int activity_order_detail_receive_address;

    public static final int activity_order_detail_receive_user;

    public static final int activity_order_detail_remarks;

    public static final int activity_order_detail_title;

    /**
     * discard (2131165609) and integral_discard (2131165610) continue straight on from
     * order-detail title's 2131165608.
     */
    public static final int activity_order_discard = 2131165609;

    public static final int activity_order_integral_discard = 2131165610;

    /**
     * The pay ids from 2131165611 to 2131165620 are all constant expressions, fixed here, and
     * callers compile them inline.
     */
    public static final int activity_pay_alipay = 2131165611;

    public static final int activity_pay_confirm = 2131165612;

    public static final int activity_pay_fail = 2131165613;

    public static final int activity_pay_no_wx_installed = 2131165614;

    public static final int activity_pay_not_support_wechat = 2131165615;

    public static final int activity_pay_permission_required = 2131165616;

    public static final int activity_pay_price = 2131165617;

    public static final int activity_pay_success = 2131165618;

    public static final int activity_pay_title = 2131165619;

    public static final int activity_pay_wechat = 2131165620;

    /**
     * The product-detail group spans 2131165647 to 2131165660. all_type_title, already_in_cart,
     * choice_title, deliver and services are fixed here, and the rest come from the static block.
     */
    public static final int activity_product_all_type_title = 2131165647;

    public static final int activity_product_detail_already_in_cart = 2131165648;

    public static final int activity_product_detail_choice_title = 2131165649;

    public static final int activity_product_detail_deliver = 2131165650;

    public static final int activity_product_detail_deliver_fee;

    public static final int activity_product_detail_need_sign_in;

    public static final int activity_product_detail_price;

    public static final int activity_product_detail_product_not_exist;

    public static final int activity_product_detail_server_error;

    public static final int activity_product_detail_services = 2131165656;

    public static final int activity_product_detail_stock;

    public static final int activity_product_detail_title;

    public static final int activity_product_detail_unit;

    public static final int activity_product_detail_unit_origin;

    /**
     * All five register fields are blank finals, holding 2131165663 to 2131165666 and then
     * 2131165668. Nothing here uses 2131165667.
     */
    public static final int activity_register_custom_attr;

    public static final int activity_register_custom_attr_input;

    public static final int activity_register_custom_attr_must;

    public static final int activity_register_custom_attr_must_input;

    public static final int activity_register_get_verify_code;

    /**
     * The four review fields hold 2131165709 to 2131165712, all from the static block. The name
     * activity_review_greate is the field's identifier as declared, and callers must use it
     * exactly.
     */
    public static final int activity_review_bad;

    public static final int activity_review_greate;

    public static final int activity_review_normal;

    public static final int activity_review_title;

    /**
     * The search ids clear, empty, hint, history, screen_ok, screen_reset, sort and tag_empty are
     * fixed here. history_no_data (2131165717) and the six sort directions are set in the static
     * block.
     */
    public static final int activity_search_clear = 2131165713;

    public static final int activity_search_empty = 2131165714;

    public static final int activity_search_hint = 2131165715;

    public static final int activity_search_history = 2131165716;

    public static final int activity_search_history_no_data;

    public static final int activity_search_screen_ok = 2131165718;

    public static final int activity_search_screen_reset = 2131165719;

    public static final int activity_search_sort = 2131165720;

    /**
     * The six sort-direction fields run from 2131165721 to 2131165726 in the order
     * begin_time_down, begin_time_up, price_down, price_up, sell_down, sell_up. They are all blank
     * finals, so they cannot be switch case labels.
     */
    public static final int activity_search_sort_begin_time_down;

    public static final int activity_search_sort_begin_time_up;

    public static final int activity_search_sort_price_down;

    public static final int activity_search_sort_price_up;

    public static final int activity_search_sort_sell_down;

    public static final int activity_search_sort_sell_up;

    public static final int activity_search_tag_empty = 2131165727;

    /**
     * copy_success and copy_to_other get 2131166159 and 2131166160, while to_circle and to_other
     * get 2131165744 and 2131165745. Names side by side in this file can therefore be far apart in
     * value.
     */
    public static final int activity_share_copy_success;

    public static final int activity_share_copy_to_other;

    public static final int activity_share_to_circle;

    public static final int activity_share_to_other;

    /**
     * spec_title (2131165749) and the three update-address errors (2131165750 to 2131165752, set
     * in the static block) form one unbroken range.
     */
    public static final int activity_spec_title = 2131165749;

    public static final int activity_update_address_empty;

    public static final int activity_update_address_tel_error;

    public static final int activity_update_address_zone_error;

    /**
     * The address delete dialog ids 2131165780 to 2131165782 are constant expressions, followed by
     * the pay-type id at 2131165783.
     */
    public static final int address_del_dialog_cancel = 2131165780;

    public static final int address_del_dialog_confirm = 2131165781;

    public static final int address_del_dialog_message = 2131165782;

    public static final int alipay_pay_type = 2131165783;

    public static final int app_download_services_name = 2131165784;

    /**
     * app_id is a blank final holding 2131166161. Like every field here it is an int id, so the
     * text it names has to be looked up separately.
     */
    public static final int app_id;

    public static final int app_name = 2131166162;

    /**
     * The permission ids 2131165789 to 2131165791 skip 2131165792. The app_update run then
     * continues from 2131165793.
     */
    public static final int app_permission_message = 2131165789;

    public static final int app_permission_ok = 2131165790;

    public static final int app_permission_title = 2131165791;

    /**
     * The nine app_update ids run from 2131165793 to 2131165801 in name order, and all of them are
     * fixed here.
     */
    public static final int app_update_cancel = 2131165793;

    public static final int app_update_download = 2131165794;

    public static final int app_update_download_begin = 2131165795;

    public static final int app_update_download_start = 2131165796;

    public static final int app_update_message_alert = 2131165797;

    public static final int app_update_message_force = 2131165798;

    public static final int app_update_message_version = 2131165799;

    public static final int app_update_permission_write_externl = 2131165800;

    public static final int app_update_title = 2131165801;

    /**
     * The two behavior ids, 2131166163 and 2131166164, follow app_name's 2131166162 even though
     * app_update sits between them in the file.
     */
    public static final int appbar_scrolling_view_behavior = 2131166163;

    public static final int bottom_sheet_behavior = 2131166164;

    /**
     * cancel (2131165802) and cart_total_pay (2131165803) are blank finals. Reading either one for
     * the first time runs the whole static block.
     */
    public static final int cancel;

    public static final int cart_total_pay;

    public static final int character_counter_pattern = 2131166165;

    /**
     * Names mixing camelCase and underscores, such as choosePayWayPage_payButtonText, are used
     * exactly as spelled. Their ids run from 2131166166 onward in name order.
     */
    public static final int choosePayWayPage_payButtonText = 2131166166;

    public static final int choosePayWayPage_payMoney = 2131166167;

    public static final int choosePayWayPage_title = 2131166168;

    public static final int choose_store_title = 2131166169;

    public static final int com_web_mobile_adapter;

    public static final int commentPage_commentPlaceholder = 2131166170;

    public static final int commentPage_serviceRatingText = 2131166171;

    public static final int commentPage_submitComments = 2131166172;

    public static final int commentPage_title = 2131166173;

    public static final int common_no_data = 2131165807;

    public static final int common_no_nickname = 2131165808;

    /**
     * confirm is a blank final with 2131165809, assigned in the static block.
     */
    public static final int confirm;

    public static final int copyright_content = 2131165810;

    /**
     * The crop__ names use a double underscore. Their ids, 2131165204 to 2131165208, sit in the
     * same low range as the abc_ entries.
     */
    public static final int crop__cancel = 2131165204;

    public static final int crop__done = 2131165205;

    public static final int crop__pick_error = 2131165206;

    public static final int crop__saving = 2131165207;

    public static final int crop__wait = 2131165208;

    /**
     * dialog_cancel (2131165811) is fixed, while the three cart delete confirm fields from
     * 2131165812 to 2131165814 are set in the static block. dialog_confirm at 2131165815 continues
     * the range.
     */
    public static final int dialog_cancel = 2131165811;

    public static final int dialog_cart_delete_confirm_cancel;

    public static final int dialog_cart_delete_confirm_notice;

    public static final int dialog_cart_delete_confirm_sure;

    public static final int dialog_confirm = 2131165815;

    public static final int dialog_ok = 2131165819;

    public static final int dialog_order_handling = 2131165820;

    /**
     * dialog_product_toolbar gets 2131165821 from the static block, between dialog_ok's 2131165819
     * and dialog_report_hint's 2131165822.
     */
    public static final int dialog_product_toolbar;

    public static final int dialog_report_hint = 2131165822;

    public static final int dialog_report_success = 2131165823;

    public static final int dialog_report_title = 2131165824;

    public static final int dialog_save_photo = 2131165825;

    public static final int dialog_save_success = 2131165826;

    /**
     * The coupon detail and coupon ids run from 2131166174 to 2131166182 without a gap, and all
     * are constant expressions.
     */
    public static final int discountCouponDetailPage_detailedDescription = 2131166174;

    public static final int discountCouponDetailPage_lifespan = 2131166175;

    public static final int discountCouponDetailPage_originalPrice = 2131166176;

    public static final int discountCouponDetailPage_overdue = 2131166177;

    public static final int discountCouponDetailPage_price = 2131166178;

    public static final int discountCouponDetailPage_title = 2131166179;

    public static final int discountCouponDetailPage_useCoupon = 2131166180;

    public static final int discountCoupon_lifespan = 2131166181;

    public static final int discountCoupon_title = 2131166182;

    /**
     * empty holds the int id 2131165827 from the static block. Any string text is reached only by
     * looking that id up.
     */
    public static final int empty;

    public static final int error_image_not_exist = 2131165828;

    public static final int error_no_permission = 2131165829;

    public static final int folder_all = 2131165839;

    /**
     * fragment_account_dialog_cancel and confirm are blank finals (2131165844 and 2131165845), and
     * the hint next to them is fixed at 2131165846.
     */
    public static final int fragment_account_dialog_cancel;

    public static final int fragment_account_dialog_confirm;

    public static final int fragment_account_dialog_hint = 2131165846;

    /**
     * The login-error fields are all blank finals except password_reset_error, which is fixed at
     * 2131165898. It sits between password_invalid_error (2131165896) and password_safe_error
     * (2131165899), both set in the static block.
     */
    public static final int fragment_login_get_verify_code_failed;

    public static final int fragment_login_password_code_empty_error;

    public static final int fragment_login_password_empty_error;

    public static final int fragment_login_password_invalid_error;

    public static final int fragment_login_password_reset_error = 2131165898;

    public static final int fragment_login_password_safe_error;

    public static final int fragment_login_register_failed;

    public static final int fragment_login_tel_empty_error;

    public static final int fragment_login_tel_invalid_error;

    public static final int fragment_login_user_exist;

    public static final int fragment_login_verify_wrong;

    /**
     * fragment_review_no_more_data gets 2131165919, one past fragment_login_verify_wrong's
     * 2131165918, from the static block.
     */
    public static final int fragment_review_no_more_data;

    public static final int friend_title = 2131166183;

    /**
     * The login-page ids 2131166184 to 2131166190 are consecutive constant expressions following
     * friend_title's 2131166183.
     */
    public static final int loginPage_requestValidationCode = 2131166184;

    public static final int loginPage_telNumber = 2131166185;

    public static final int loginPage_telNumberPlaceholder = 2131166186;

    public static final int loginPage_title = 2131166187;

    public static final int loginPage_validateAndLogin = 2131166188;

    public static final int loginPage_validationCode = 2131166189;

    public static final int loginPage_validationCodePlaceholder = 2131166190;

    public static final int login_toast_no_accout_module = 2131165948;

    /**
     * The mcommon ids 2131165953 to 2131165960 are all fixed here and in name order.
     */
    public static final int mcommon_activity_address_add = 2131165953;

    public static final int mcommon_del_dialog_cancel = 2131165954;

    public static final int mcommon_del_dialog_confirm = 2131165955;

    public static final int mcommon_del_dialog_message = 2131165956;

    public static final int mcommon_del_failed_toast = 2131165957;

    public static final int mcommon_share_login_cancel = 2131165958;

    public static final int mcommon_share_login_confirm = 2131165959;

    public static final int mcommon_share_need_to_login = 2131165960;

    public static final int media_image_audio = 2131165961;

    public static final int media_image_text = 2131165962;

    /**
     * The membership ids 2131166196 to 2131166199 are constant expressions. The two mim
     * notification ids after them fall back to 2131165974 and 2131165975.
     */
    public static final int membershipPage_avatar = 2131166196;

    public static final int membershipPage_credits = 2131166197;

    public static final int membershipPage_nickname = 2131166198;

    public static final int membershipPage_title = 2131166199;

    public static final int mim_activity_notification_audio = 2131165974;

    public static final int mim_activity_notification_pic = 2131165975;

    /**
     * Each module has three ids in a row: full activity class name, full fragment class name and
     * name. Account, for example, uses 2131166200, 2131166201 and 2131166202. The class names are
     * text stored under these ids, not Class references.
     */
    public static final int module_account_full_activity_class_name = 2131166200;

    public static final int module_account_full_fragment_class_name = 2131166201;

    public static final int module_account_name = 2131166202;

    public static final int module_cart_full_activity_class_name = 2131166203;

    public static final int module_cart_full_fragment_class_name = 2131166204;

    public static final int module_cart_name = 2131166205;

    public static final int module_category_full_activity_class_name = 2131166206;

    public static final int module_category_full_fragment_class_name = 2131166207;

    public static final int module_category_name = 2131166208;

    public static final int module_circle_full_activity_class_name = 2131166209;

    public static final int module_circle_full_fragment_class_name = 2131166210;

    public static final int module_circle_name = 2131166211;

    public static final int module_cms_full_activity_class_name = 2131166212;

    public static final int module_cms_full_fragment_class_name = 2131166213;

    public static final int module_cms_name = 2131166214;

    public static final int module_coupon_full_activity_class_name = 2131166215;

    public static final int module_coupon_full_fragment_class_name = 2131166216;

    public static final int module_coupon_name = 2131166217;

    public static final int module_custom_full_activity_class_name = 2131166218;

    public static final int module_custom_full_fragment_class_name = 2131166219;

    public static final int module_custom_name = 2131166220;

    public static final int module_forum_full_activity_class_name = 2131166221;

    public static final int module_forum_full_fragment_class_name = 2131166222;

    public static final int module_forum_name = 2131166223;

    public static final int module_gamble_full_activity_class_name = 2131166224;

    public static final int module_gamble_full_fragment_class_name = 2131166225;

    public static final int module_gamble_name = 2131166226;

    public static final int module_im_full_activity_class_name = 2131166227;

    public static final int module_im_full_fragment_class_name = 2131166228;

    public static final int module_im_name = 2131166229;

    public static final int module_live_full_activity_class_name = 2131166230;

    public static final int module_live_full_fragment_class_name = 2131166231;

    public static final int module_live_name = 2131166232;

    /**
     * module_name is 2131165994, a separate id from the per-module module_*_name fields that run
     * from 2131166202 upward.
     */
    public static final int module_name = 2131165994;

    public static final int module_order_full_activity_class_name = 2131166233;

    public static final int module_order_full_fragment_class_name = 2131166234;

    public static final int module_order_name = 2131166235;

    public static final int module_product_full_activity_class_name = 2131166236;

    public static final int module_product_full_fragment_class_name = 2131166237;

    public static final int module_product_name = 2131166238;

    public static final int module_reserve_full_activity_class_name = 2131166239;

    public static final int module_reserve_full_fragment_class_name = 2131166240;

    public static final int module_reserve_name = 2131166241;

    public static final int module_store_full_activity_class_name = 2131166242;

    public static final int module_store_full_fragment_class_name = 2131166243;

    public static final int module_store_name = 2131166244;

    public static final int module_support_full_activity_class_name = 2131166245;

    public static final int module_support_full_fragment_class_name = 2131166246;

    public static final int module_support_name = 2131166247;

    /**
     * monday (2131166248) and money_unit (2131166249) sit between the module ids and the morder
     * ids even though they sort lower alphabetically than some of them.
     */
    public static final int monday = 2131166248;

    public static final int money_unit = 2131166249;

    /**
     * buy_again, cancel_order, delete_order, received_confirm and review_order are blank finals
     * holding 2131166005 to 2131166010, assigned in the static block. need_sign_in (2131166008)
     * and to_sign_in are fixed here.
     */
    public static final int morder_buy_again;

    public static final int morder_cancel_order;

    public static final int morder_delete_order;

    public static final int morder_need_sign_in = 2131166008;

    public static final int morder_received_confirm;

    public static final int morder_review_order;

    public static final int morder_to_sign_in = 2131166017;

    /**
     * address_choose (2131166018) is fixed, its six deliver and label variants hold 2131166019 to
     * 2131166024 from the static block, and close (2131166025) is fixed again.
     */
    public static final int mproduct_activity_detail_address_choose = 2131166018;

    public static final int mproduct_activity_detail_address_choose_deliver_day;

    public static final int mproduct_activity_detail_address_choose_deliver_hour;

    public static final int mproduct_activity_detail_address_choose_deliver_minute;

    public static final int mproduct_activity_detail_address_choose_deliver_now;

    public static final int mproduct_activity_detail_address_choose_label;

    public static final int mproduct_activity_detail_address_choose_not_support;

    public static final int mproduct_activity_detail_close = 2131166025;

    public static final int mproduct_activity_detail_service_title = 2131166026;

    public static final int mproduct_activity_detail_size_choose = 2131166027;

    /**
     * The select_address ids, 2131166250 and 2131166251, sit far from the other mproduct ids at
     * 2131166018 to 2131166027.
     */
    public static final int mproduct_product_detail_select_address = 2131166250;

    public static final int mproduct_product_detail_select_address_complete = 2131166251;

    public static final int msg_amount_limit = 2131166028;

    public static final int msg_no_camera = 2131166029;

    public static final int new_messge = 2131166049;

    /**
     * The order detail page ids and order list page ids run together from 2131166253 to 2131166262
     * and are all fixed here.
     */
    public static final int orderDetailPage_commentButtonTitle = 2131166253;

    public static final int orderDetailPage_confirmReceival = 2131166254;

    public static final int orderDetailPage_paymentButtonTitle = 2131166255;

    public static final int orderDetailPage_title = 2131166256;

    public static final int orderListPage_commentButtonTitle = 2131166257;

    public static final int orderListPage_confirmReceival = 2131166258;

    public static final int orderListPage_orderTime = 2131166259;

    public static final int orderListPage_paymentButtonTitle = 2131166260;

    public static final int orderListPage_title = 2131166261;

    public static final int orderListPage_totalPriceNotes = 2131166262;

    /**
     * pay_button_title is a blank final with 2131166263, bordered by the fixed
     * orderListPage_totalPriceNotes (2131166262) and pay_wechat_app_id (2131166264).
     */
    public static final int pay_button_title;

    public static final int pay_wechat_app_id = 2131166264;

    /**
     * The payment-success ids 2131166265 to 2131166267 are constant expressions.
     */
    public static final int paymentSuccessPage_done = 2131166265;

    public static final int paymentSuccessPage_paymentSuccess = 2131166266;

    public static final int paymentSuccessPage_title = 2131166267;

    /**
     * The three permission_dialog fields hold 2131166051 to 2131166053 from the static block, just
     * below permission_rationale's fixed 2131166054.
     */
    public static final int permission_dialog_cancel;

    public static final int permission_dialog_ok;

    public static final int permission_dialog_title;

    public static final int permission_rationale = 2131166054;

    public static final int permission_rationale_write_storage = 2131166055;

    /**
     * photo_unit, press_speak and preview are consecutive fixed ids, 2131166056 to 2131166058.
     */
    public static final int photo_unit = 2131166056;

    public static final int press_speak = 2131166057;

    public static final int preview = 2131166058;

    /**
     * The three category product-list sort ids (2131166268 to 2131166270) and balance_discard
     * (2131166271) are fixed here.
     */
    public static final int pro_activity_category_product_list_sort_default = 2131166268;

    public static final int pro_activity_category_product_list_sort_price = 2131166269;

    public static final int pro_activity_category_product_list_sort_sale = 2131166270;

    public static final int pro_activity_order_balance_discard = 2131166271;

    /**
     * The eight order-confirm adapter fields are blank finals holding 2131166272 to 2131166279:
     * three balance entries, then five integral entries.
     */
    public static final int pro_activity_order_confirm_adapter_balance_no_more;

    public static final int pro_activity_order_confirm_adapter_balance_used;

    public static final int pro_activity_order_confirm_adapter_balance_used_all;

    public static final int pro_activity_order_confirm_adapter_integral_no_more;

    public static final int pro_activity_order_confirm_adapter_integral_no_support;

    public static final int pro_activity_order_confirm_adapter_integral_rule;

    public static final int pro_activity_order_confirm_adapter_integral_used;

    public static final int pro_activity_order_confirm_adapter_integral_used_all;

    /**
     * The input hints, use_all and use_balance run on from 2131166280 to 2131166283 as constant
     * expressions.
     */
    public static final int pro_activity_order_confirm_input_balance_hint = 2131166280;

    public static final int pro_activity_order_confirm_input_integral_hint = 2131166281;

    public static final int pro_activity_order_confirm_use_all = 2131166282;

    public static final int pro_activity_order_confirm_use_balance = 2131166283;

    /**
     * The three upload-related fields get 2131166059 to 2131166061 in the static block, and the
     * fixed upload pick, show and take ids continue from 2131166062.
     */
    public static final int pro_activity_register_custom_attr_must_upload;

    public static final int pro_activity_require_info_dialog_upload_title;

    public static final int pro_activity_require_info_toast_upload_fail;

    /**
     * no_category (2131166284) and no_product (2131166285) are blank finals, and
     * default_secondary_category at 2131166286 is fixed.
     */
    public static final int pro_empty_view_no_category;

    public static final int pro_empty_view_no_product;

    public static final int pro_fragment_account_dialog_upload_pick = 2131166062;

    public static final int pro_fragment_account_dialog_upload_show = 2131166063;

    public static final int pro_fragment_account_dialog_upload_take = 2131166064;

    /**
     * The permission rationale field gets 2131166065 from the static block, between upload_take
     * (2131166064) and the phone-number label (2131166066).
     */
    public static final int pro_fragment_account_permission_rationale;

    public static final int pro_fragment_category_product_default_secondary_category = 2131166286;

    public static final int pro_order_confirm_phone_num_label = 2131166066;

    public static final int pro_order_confirm_ps_label = 2131166067;

    /**
     * register_get_verify_code is a blank final with 2131166068. The labels and hints around it,
     * 2131166066 to 2131166072, are fixed.
     */
    public static final int pro_order_confirm_register_get_verify_code;

    public static final int pro_order_confirm_register_password_hint = 2131166069;

    public static final int pro_order_confirm_register_tel_hint = 2131166070;

    public static final int pro_order_confirm_register_verify_hint = 2131166071;

    public static final int pro_order_confirm_verify_code_label = 2131166072;

    /**
     * The product detail page ids 2131166287 to 2131166296 are all constant expressions and follow
     * the category default at 2131166286.
     */
    public static final int productDetailPage_addToShoppingCart = 2131166287;

    public static final int productDetailPage_commentListPage_mediumComment = 2131166288;

    public static final int productDetailPage_commentListPage_negativeComment = 2131166289;

    public static final int productDetailPage_commentListPage_positiveComment = 2131166290;

    public static final int productDetailPage_commentListPage_title = 2131166291;

    public static final int productDetailPage_originalPrice = 2131166292;

    public static final int productDetailPage_productComment = 2131166293;

    public static final int productDetailPage_productID = 2131166294;

    public static final int productDetailPage_shoppingCart = 2131166295;

    public static final int productDetailPage_title = 2131166296;

    /**
     * product_address_title gets 2131166297 in the static block. The other product_ fields below
     * it hold 2131166073 to 2131166081, also from the static block.
     */
    public static final int product_address_title;

    public static final int product_comment_count;

    public static final int product_no_comment;

    public static final int product_no_stock;

    public static final int product_price;

    public static final int product_sell_count;

    /**
     * The four subscript fields (hot, panic, recommend, special) are blank finals with consecutive
     * ids 2131166078 to 2131166081.
     */
    public static final int product_subscript_hot;

    public static final int product_subscript_panic;

    public static final int product_subscript_recommend;

    public static final int product_subscript_special;

    public static final int qq_app_id = 2131166298;

    /**
     * Every receipt_dialog field is set in the static block (2131166082 to 2131166096) except
     * content_hint (2131166088) and heading_hint (2131166091), which are fixed here.
     */
    public static final int receipt_dialog_cancel;

    public static final int receipt_dialog_confirm;

    public static final int receipt_dialog_content1;

    public static final int receipt_dialog_content2;

    public static final int receipt_dialog_content3;

    public static final int receipt_dialog_content_default;

    public static final int receipt_dialog_content_hint = 2131166088;

    public static final int receipt_dialog_content_title;

    public static final int receipt_dialog_forward;

    public static final int receipt_dialog_heading_hint = 2131166091;

    public static final int receipt_dialog_heading_title;

    public static final int receipt_dialog_next;

    public static final int receipt_dialog_type1;

    public static final int receipt_dialog_type2;

    public static final int receipt_dialog_type_title;

    /**
     * The release ids are fixed at 2131166097 and 2131166098, and the two remarks dialog fields
     * after them are blank finals with 2131166099 and 2131166100.
     */
    public static final int release_cancel = 2131166097;

    public static final int release_over = 2131166098;

    public static final int remarks_dialog_hint;

    public static final int remarks_dialog_title;

    /**
     * The reservation detail, reservation and reserve-now ids form one run from 2131166299 to
     * 2131166315, all fixed here.
     */
    public static final int reservationDetailPage_choosePeopleCount = 2131166299;

    public static final int reservationDetailPage_chooseStore = 2131166300;

    public static final int reservationDetailPage_chooseTime = 2131166301;

    public static final int reservationDetailPage_deposit = 2131166302;

    public static final int reservationDetailPage_description = 2131166303;

    public static final int reservationDetailPage_reserveNow = 2131166304;

    public static final int reservationDetailPage_title = 2131166305;

    public static final int reservation_deposit = 2131166306;

    public static final int reservation_title = 2131166307;

    public static final int reserveNowPage_buttonText = 2131166308;

    public static final int reserveNowPage_buttonTextWithoutPayment = 2131166309;

    public static final int reserveNowPage_name = 2131166310;

    public static final int reserveNowPage_namePlaceholder = 2131166311;

    public static final int reserveNowPage_remarks = 2131166312;

    public static final int reserveNowPage_remarksPlaceholder = 2131166313;

    public static final int reserveNowPage_tel = 2131166314;

    public static final int reserveNowPage_telPlaceholder = 2131166315;

    /**
     * rest_api_key, like the other key, secret and app-id named fields in this class, stores only
     * an int id. The text behind it is found by lookup at run time.
     */
    public static final int rest_api_key = 2131166316;

    /**
     * server_error is a blank final with 2131166101, just below the fixed
     * server_error_no_pay_module (2131166102).
     */
    public static final int server_error;

    public static final int server_error_no_pay_module = 2131166102;

    public static final int server_message = 2131166103;

    /**
     * The shopping cart page ids 2131166317 to 2131166323 are consecutive constant expressions.
     */
    public static final int shoppingCartPage_checkIn = 2131166317;

    public static final int shoppingCartPage_done = 2131166318;

    public static final int shoppingCartPage_editButtonTitle = 2131166319;

    public static final int shoppingCartPage_emptyShoppingCartNotes = 2131166320;

    public static final int shoppingCartPage_goToHomePage = 2131166321;

    public static final int shoppingCartPage_title = 2131166322;

    public static final int shoppingCartPage_totalPriceNotes = 2131166323;

    public static final int show_name_in_member_module = 2131166324;

    public static final int square_title = 2131166325;

    /**
     * status_bar_notification_info_overflow holds 2131165203, in the low range with the abc_ and
     * crop__ ids, even though it is declared near the end of the file.
     */
    public static final int status_bar_notification_info_overflow = 2131165203;

    /**
     * The store detail, store map key and stores list and map ids run from 2131166326 to
     * 2131166338 without a gap.
     */
    public static final int storeDetailPage_address = 2131166326;

    public static final int storeDetailPage_businessHours = 2131166327;

    public static final int storeDetailPage_cancel = 2131166328;

    public static final int storeDetailPage_email = 2131166329;

    public static final int storeDetailPage_title = 2131166330;

    public static final int storeDetailPage_website = 2131166331;

    public static final int store_map_app_key = 2131166332;

    public static final int storesListPage_mapButtonTitle = 2131166333;

    public static final int storesListPage_tel = 2131166334;

    public static final int storesListPage_title = 2131166335;

    public static final int storesMapPage_detail = 2131166336;

    public static final int storesMapPage_listButtonTitle = 2131166337;

    public static final int storesMapPage_title = 2131166338;

    /**
     * The submit-order page ids and their nested address, invoice, payment-method and remarks ids
     * run from 2131166339 to 2131166373 in name order. All of them are fixed here.
     */
    public static final int submitOrderPage_address = 2131166339;

    public static final int submitOrderPage_addressPage_addAddress = 2131166340;

    public static final int submitOrderPage_addressPage_addressList = 2131166341;

    public static final int submitOrderPage_addressPage_cellPhone = 2131166342;

    public static final int submitOrderPage_addressPage_cellPhonePlaceHolder = 2131166343;

    public static final int submitOrderPage_addressPage_contact = 2131166344;

    public static final int submitOrderPage_addressPage_contactPlaceHolder = 2131166345;

    public static final int submitOrderPage_addressPage_deliveryAddress = 2131166346;

    public static final int submitOrderPage_addressPage_deliveryAddressPlaceHolder = 2131166347;

    public static final int submitOrderPage_addressPage_done = 2131166348;

    public static final int submitOrderPage_addressPage_editAddress = 2131166349;

    public static final int submitOrderPage_addressPage_emptyAddressNotes = 2131166350;

    public static final int submitOrderPage_addressPage_title = 2131166351;

    public static final int submitOrderPage_invoice = 2131166352;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_commodities = 2131166353;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_consumables = 2131166354;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_digitalDevices = 2131166355;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_next = 2131166356;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_officeItems = 2131166357;

    public static final int submitOrderPage_invoicePage_invoiceContentPage_title = 2131166358;

    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_done = 2131166359;

    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_invoiceHeaderPlaceholder = 2131166360;

    public static final int submitOrderPage_invoicePage_invoiceHeaderPage_title = 2131166361;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_invoiceTypeCompany = 2131166362;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_invoiceTypePersonal = 2131166363;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_next = 2131166364;

    public static final int submitOrderPage_invoicePage_invoiceTypePage_title = 2131166365;

    public static final int submitOrderPage_paymentMethod = 2131166366;

    public static final int submitOrderPage_paymentMethodPage_title = 2131166367;

    public static final int submitOrderPage_productList = 2131166368;

    public static final int submitOrderPage_remarks = 2131166369;

    public static final int submitOrderPage_remarksPage_title = 2131166370;

    public static final int submitOrderPage_submitButtonTitle = 2131166371;

    public static final int submitOrderPage_title = 2131166372;

    public static final int submitOrderPage_totalPriceNotes = 2131166373;

    public static final int supportPage_title = 2131166374;

    /**
     * The time_ago ids 2131166105 to 2131166111 are fixed and in name order (days, hours, minutes,
     * months, seconds, years, yesterday), which is not the order of the units' length.
     */
    public static final int time_ago_days = 2131166105;

    public static final int time_ago_hours = 2131166106;

    public static final int time_ago_minutes = 2131166107;

    public static final int time_ago_months = 2131166108;

    public static final int time_ago_seconds = 2131166109;

    public static final int time_ago_years = 2131166110;

    public static final int time_ago_yesterday = 2131166111;

    public static final int tip_take_photo = 2131166112;

    /**
     * toast_address_del_failed and toast_address_get_failed are fixed. toast_get_order_error,
     * toast_no_more and the three submit and update errors are set in the static block, and
     * toast_load_more and toast_update_order_success are fixed.
     */
    public static final int toast_address_del_failed = 2131166113;

    public static final int toast_address_get_failed = 2131166114;

    public static final int toast_get_order_error;

    public static final int toast_load_more = 2131166118;

    public static final int toast_no_more;

    public static final int toast_submit_comment_error;

    public static final int toast_submit_order_error;

    public static final int toast_update_order_error;

    public static final int toast_update_order_success = 2131166124;

    /**
     * tuesday is 2131166375 and union_pay_type is 2131166125. Neighbouring declarations can be
     * hundreds of ids apart.
     */
    public static final int tuesday = 2131166375;

    public static final int union_pay_type = 2131166125;

    /**
     * The remaining app id, secret and redirect fields hold ids 2131166376 to 2131166380. Any
     * caller must look each one up to get its text.
     */
    public static final int wechat_app_id = 2131166376;

    public static final int wechat_app_secret = 2131166377;

    public static final int wechat_pay_type = 2131166136;

    public static final int weibo_app_id = 2131166378;

    public static final int weibo_app_redirect_url = 2131166379;

    public static final int weibo_app_secret = 2131166380;

    static {
        // The JVM runs this block once, at class initialization, after the field initializers
        // above. A thread that touches a blank final while another thread is initializing the
        // class waits until the block has finished. Each line is the only assignment of its field.
        activity_add_address_add_failed = 2131165281;
        activity_add_address_address = 2131165282;
        activity_add_address_name = 2131165287;
        activity_add_address_tel = 2131165292;
        activity_add_address_update_failed = 2131165294;
        activity_cart_delete = 2131165349;
        activity_cart_dialog_message = 2131165350;
        activity_cart_fav = 2131165352;
        activity_cart_no_more = 2131165353;
        activity_cart_not_support_integral = 2131165354;
        activity_cart_not_valid = 2131165355;
        activity_cart_to_pay = 2131165359;
        activity_cart_toast_fav_fail = 2131165360;
        activity_cart_toast_fav_success = 2131165361;
        activity_cart_toast_no_check = 2131165362;
        activity_cart_toolbar_edit = 2131165363;
        activity_cart_toolbar_edit_done = 2131165364;
        activity_comment_confirm = 2131165417;
        activity_comment_failed = 2131165418;
        activity_comment_success = 2131165422;
        activity_comment_title = 2131165423;
        activity_detail_add_to_cart = 2131165429;
        activity_detail_already_fav = 2131165430;
        activity_detail_fav = 2131165435;
        activity_detail_favor_failed = 2131165436;
        activity_detail_no_comment = 2131165438;
        activity_detail_not_anymore = 2131165440;
        activity_detail_review_count = 2131165443;
        activity_detail_unfavor_failed = 2131165447;
        // These five tab assignments fill 2131166146 and 2131166152 to 2131166155 in the range the
        // fixed tab fields leave open.
        activity_main_tab_circle = 2131166146;
        activity_main_tab_order = 2131166152;
        activity_main_tab_pcart = 2131166153;
        activity_main_tab_pcategory = 2131166154;
        activity_main_tab_product = 2131166155;
        activity_my_order_freight = 2131165522;
        activity_my_order_freight_label = 2131165523;
        activity_my_order_no = 2131165524;
        activity_my_order_order_time = 2131165526;
        activity_my_order_product_no = 2131165527;
        activity_my_order_product_pay = 2131165528;
        activity_my_order_product_price = 2131165529;
        activity_my_order_state_canceled = 2131165531;
        activity_my_order_state_commented = 2131165532;
        activity_my_order_state_deliver = 2131165533;
        activity_my_order_state_delivered = 2131165534;
        activity_my_order_state_done = 2131165535;
        activity_my_order_state_need_pay = 2131165536;
        activity_my_order_summary_info = 2131165537;
        activity_my_order_total = 2131165542;
        activity_my_order_total_label = 2131165543;
        activity_my_order_vip = 2131165544;
        // The order-confirm assignments fill the gaps between the fixed ids. For example, commit,
        // committing and common take 2131165562 to 2131165564, leaving 2131165565 to deliver_way.
        activity_order_confirm_commit = 2131165562;
        activity_order_confirm_committing = 2131165563;
        activity_order_confirm_common = 2131165564;
        activity_order_confirm_dialog_title = 2131165566;
        activity_order_confirm_ems = 2131165567;
        activity_order_confirm_express = 2131165568;
        activity_order_confirm_free = 2131165569;
        activity_order_confirm_no_address = 2131165576;
        activity_order_confirm_no_pay_chose = 2131165577;
        activity_order_confirm_pay_choose = 2131165579;
        activity_order_confirm_pay_no_pay = 2131165580;
        activity_order_confirm_pay_online = 2131165581;
        activity_order_confirm_pay_reach = 2131165582;
        activity_order_confirm_real_price = 2131165584;
        activity_order_confirm_remarks_hint = 2131165588;
        activity_order_confirm_title = 2131165589;
        activity_order_confirm_toast_integral = 2131165590;
        activity_order_confirm_total_price = 2131165593;
        // The order-detail assignments cover 2131165594 and then 2131165596 to 2131165608. No
        // field here receives 2131165595.
        activity_order_detail_deliver_type = 2131165594;
        activity_order_detail_no_string = 2131165596;
        activity_order_detail_order_time = 2131165597;
        activity_order_detail_pay_online = 2131165598;
        activity_order_detail_pay_type_0 = 2131165599;
        activity_order_detail_pay_type_1 = 2131165600;
        activity_order_detail_pay_type_2 = 2131165601;
        activity_order_detail_receipt_content = 2131165602;
        activity_order_detail_receipt_heading = 2131165603;
        activity_order_detail_receipt_type = 2131165604;
        activity_order_detail_receive_address = 2131165605;
        activity_order_detail_receive_user = 2131165606;
        activity_order_detail_remarks = 2131165607;
        activity_order_detail_title = 2131165608;
        activity_product_detail_deliver_fee = 2131165651;
        activity_product_detail_need_sign_in = 2131165652;
        activity_product_detail_price = 2131165653;
        activity_product_detail_product_not_exist = 2131165654;
        activity_product_detail_server_error = 2131165655;
        activity_product_detail_stock = 2131165657;
        activity_product_detail_title = 2131165658;
        activity_product_detail_unit = 2131165659;
        activity_product_detail_unit_origin = 2131165660;
        activity_register_custom_attr = 2131165663;
        activity_register_custom_attr_input = 2131165664;
        activity_register_custom_attr_must = 2131165665;
        activity_register_custom_attr_must_input = 2131165666;
        activity_register_get_verify_code = 2131165668;
        activity_review_bad = 2131165709;
        activity_review_greate = 2131165710;
        activity_review_normal = 2131165711;
        activity_review_title = 2131165712;
        activity_search_history_no_data = 2131165717;
        activity_search_sort_begin_time_down = 2131165721;
        activity_search_sort_begin_time_up = 2131165722;
        activity_search_sort_price_down = 2131165723;
        activity_search_sort_price_up = 2131165724;
        activity_search_sort_sell_down = 2131165725;
        activity_search_sort_sell_up = 2131165726;
        // The two share-copy fields get ids from the 2131166159 to 2131166160 range, while the
        // other two share fields get 2131165744 and 2131165745.
        activity_share_copy_success = 2131166159;
        activity_share_copy_to_other = 2131166160;
        activity_share_to_circle = 2131165744;
        activity_share_to_other = 2131165745;
        activity_update_address_empty = 2131165750;
        activity_update_address_tel_error = 2131165751;
        activity_update_address_zone_error = 2131165752;
        // app_id receives 2131166161, and the fixed app_name declaration takes 2131166162 right
        // after it.
        app_id = 2131166161;
        cancel = 2131165802;
        cart_total_pay = 2131165803;
        com_web_mobile_adapter = 2131165806;
        confirm = 2131165809;
        dialog_cart_delete_confirm_cancel = 2131165812;
        dialog_cart_delete_confirm_notice = 2131165813;
        dialog_cart_delete_confirm_sure = 2131165814;
        dialog_product_toolbar = 2131165821;
        empty = 2131165827;
        fragment_account_dialog_cancel = 2131165844;
        fragment_account_dialog_confirm = 2131165845;
        fragment_login_get_verify_code_failed = 2131165891;
        fragment_login_password_code_empty_error = 2131165894;
        fragment_login_password_empty_error = 2131165895;
        fragment_login_password_invalid_error = 2131165896;
        fragment_login_password_safe_error = 2131165899;
        fragment_login_register_failed = 2131165900;
        fragment_login_tel_empty_error = 2131165903;
        fragment_login_tel_invalid_error = 2131165905;
        fragment_login_user_exist = 2131165912;
        fragment_login_verify_wrong = 2131165918;
        fragment_review_no_more_data = 2131165919;
        morder_buy_again = 2131166005;
        morder_cancel_order = 2131166006;
        morder_delete_order = 2131166007;
        morder_received_confirm = 2131166009;
        morder_review_order = 2131166010;
        mproduct_activity_detail_address_choose_deliver_day = 2131166019;
        mproduct_activity_detail_address_choose_deliver_hour = 2131166020;
        mproduct_activity_detail_address_choose_deliver_minute = 2131166021;
        mproduct_activity_detail_address_choose_deliver_now = 2131166022;
        mproduct_activity_detail_address_choose_label = 2131166023;
        mproduct_activity_detail_address_choose_not_support = 2131166024;
        pay_button_title = 2131166263;
        permission_dialog_cancel = 2131166051;
        permission_dialog_ok = 2131166052;
        permission_dialog_title = 2131166053;
        // The adapter assignments run in declaration order, so each of the eight fields gets the
        // next id from 2131166272 to 2131166279.
        pro_activity_order_confirm_adapter_balance_no_more = 2131166272;
        pro_activity_order_confirm_adapter_balance_used = 2131166273;
        pro_activity_order_confirm_adapter_balance_used_all = 2131166274;
        pro_activity_order_confirm_adapter_integral_no_more = 2131166275;
        pro_activity_order_confirm_adapter_integral_no_support = 2131166276;
        pro_activity_order_confirm_adapter_integral_rule = 2131166277;
        pro_activity_order_confirm_adapter_integral_used = 2131166278;
        pro_activity_order_confirm_adapter_integral_used_all = 2131166279;
        pro_activity_register_custom_attr_must_upload = 2131166059;
        pro_activity_require_info_dialog_upload_title = 2131166060;
        pro_activity_require_info_toast_upload_fail = 2131166061;
        pro_empty_view_no_category = 2131166284;
        pro_empty_view_no_product = 2131166285;
        pro_fragment_account_permission_rationale = 2131166065;
        pro_order_confirm_register_get_verify_code = 2131166068;
        product_address_title = 2131166297;
        product_comment_count = 2131166073;
        product_no_comment = 2131166074;
        product_no_stock = 2131166075;
        product_price = 2131166076;
        product_sell_count = 2131166077;
        product_subscript_hot = 2131166078;
        product_subscript_panic = 2131166079;
        product_subscript_recommend = 2131166080;
        product_subscript_special = 2131166081;
        // The receipt_dialog assignments skip 2131166088 and 2131166091, which belong to the fixed
        // hint fields.
        receipt_dialog_cancel = 2131166082;
        receipt_dialog_confirm = 2131166083;
        receipt_dialog_content1 = 2131166084;
        receipt_dialog_content2 = 2131166085;
        receipt_dialog_content3 = 2131166086;
        receipt_dialog_content_default = 2131166087;
        receipt_dialog_content_title = 2131166089;
        receipt_dialog_forward = 2131166090;
        receipt_dialog_heading_title = 2131166092;
        receipt_dialog_next = 2131166093;
        receipt_dialog_type1 = 2131166094;
        receipt_dialog_type2 = 2131166095;
        receipt_dialog_type_title = 2131166096;
        remarks_dialog_hint = 2131166099;
        remarks_dialog_title = 2131166100;
        // server_error is assigned here, but its sibling server_error_no_pay_module is fixed where
        // it is declared.
        server_error = 2131166101;
        toast_get_order_error = 2131166117;
        toast_no_more = 2131166120;
        toast_submit_comment_error = 2131166121;
        toast_submit_order_error = 2131166122;
        // This is the last assignment in the block. Once it runs, class initialization is complete
        // and every blank final holds its id.
        toast_update_order_error = 2131166123;
    }

}
