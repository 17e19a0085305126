/*
 * Declares a flat table of named int ids as public static final fields, with no methods and no
 * mutable state; other code reads a field by name and uses the number it holds. Most fields get
 * their value inline, which makes them compile-time constants that javac copies into every class
 * that reads them. The rest are blank finals that the static initializer at the bottom assigns
 * once, so their values are read from this class at run time, after it initializes. Values mostly
 * rise in source order, but several groups break that order, so a field's position is no guide to
 * its value.
 */
package com.ixdelin.mobile.module.im;

/**
 * Every member is static, so callers read the ids through the class name, and final keeps the
 * table from being subclassed.
 */
public final class ImResourceIds {

    /**
     * The abc_ run climbs by exactly one per line, from 2131165184 to 2131165202: nineteen ids
     * with no gap. A field inserted in the middle of this run needs a value from outside it,
     * because every number in the range is taken.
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
     * The crop__ ids run from 2131165204 to 2131165208, one apart, and follow the abc_ run after
     * one skipped value that is used on the next declaration after them.
     */
    public static final int crop__cancel = 2131165204;
    public static final int crop__done = 2131165205;
    public static final int crop__pick_error = 2131165206;
    public static final int crop__saving = 2131165207;
    public static final int crop__wait = 2131165208;
    /**
     * Declared after the crop__ group but holding 2131165203. That is the single value between
     * abc_toolbar_collapse_description (2131165202) and crop__cancel (2131165204), so textual
     * order and numeric order differ here.
     */
    public static final int status_bar_notification_info_overflow = 2131165203;


    /**
     * The jump from crop__wait (2131165208) to 2131165271 leaves 62 values, 2131165209 to
     * 2131165270, that no field in this class uses.
     */
    public static final int action_button_string = 2131165271;
    public static final int action_done = 2131165272;

    /**
     * Fifteen activity_add_address_ ids, 2131165280 through 2131165294, one apart and in
     * alphabetical name order. The seven values 2131165273 to 2131165279 after action_done are
     * unused here.
     */
    public static final int activity_add_address_add = 2131165280;
    public static final int activity_add_address_add_failed = 2131165281;
    public static final int activity_add_address_address = 2131165282;
    public static final int activity_add_address_address_hint = 2131165283;
    public static final int activity_add_address_confirm = 2131165284;
    public static final int activity_add_address_default = 2131165285;
    public static final int activity_add_address_modify = 2131165286;
    public static final int activity_add_address_name = 2131165287;
    public static final int activity_add_address_name_hint = 2131165288;
    public static final int activity_add_address_province = 2131165289;
    public static final int activity_add_address_save_confirm = 2131165290;
    public static final int activity_add_address_set_default_failed = 2131165291;
    public static final int activity_add_address_tel = 2131165292;
    public static final int activity_add_address_tel_hint = 2131165293;
    public static final int activity_add_address_update_failed = 2131165294;

    /**
     * The activity_add_friend_ ids form one unbroken run from 2131165306 to 2131165314, even
     * though seven of the nine are blank finals set in the static block. Only cancel and
     * import_contract carry inline values, so reading the run means looking in both places.
     */
    public static final int activity_add_friend_cancel = 2131165306;

    /**
     * Has no initializer, so it is a blank final. The compiler requires exactly one assignment,
     * which the static block supplies as 2131165307, with 2131165308 for the next field.
     */
    public static final int activity_add_friend_find_group_title;
    public static final int activity_add_friend_find_people_title;

    public static final int activity_add_friend_import_contract = 2131165309;
    /**
     * These five blank finals take 2131165310 to 2131165314 in the static block, directly after
     * import_contract at 2131165309.
     */
    public static final int activity_add_friend_no_data_toast;
    public static final int activity_add_friend_permission_required;
    public static final int activity_add_friend_search_group_hint;
    public static final int activity_add_friend_search_hint;
    public static final int activity_add_friend_search_toast;
    /**
     * The count continues without a break: add_group_chat_search is 2131165315, one past the last
     * activity_add_friend_ id, and the run goes on through activity_app_version_lastest at
     * 2131165321.
     */
    public static final int activity_add_group_chat_search = 2131165315;
    public static final int activity_add_group_chat_section_header = 2131165316;
    public static final int activity_address_default = 2131165317;
    public static final int activity_address_empty = 2131165318;
    public static final int activity_address_title = 2131165319;
    public static final int activity_app_version_check_fail = 2131165320;
    public static final int activity_app_version_lastest = 2131165321;

    /**
     * The contract group covers 2131165424 to 2131165428 but is declared out of numeric order.
     * permission_error (2131165425) and request_error (2131165426) come first, then add_friend
     * (2131165424), list_search (2131165427), and contract_title (2131165428), which is set in the
     * static block.
     */
    public static final int activity_contract_list_permission_error;
    public static final int activity_contract_list_request_error;
    public static final int activity_contract_add_friend = 2131165424;
    public static final int activity_contract_list_search = 2131165427;
    public static final int activity_contract_title;

    public static final int activity_dialog_done = 2131165449;
    public static final int activity_dialog_title = 2131165450;

    /**
     * Set to 2131165504 in the static block. That is 54 above activity_dialog_title (2131165450),
     * and no field here takes the 53 values between them.
     */
    public static final int activity_group_chat_list_title;

    /**
     * The static block sets this to 2131166150, which places it numerically between
     * activity_main_tab_gamble (2131166149) and activity_main_tab_live (2131166151), far down the
     * file. It is the only main-tab field that is a blank final.
     */
    public static final int activity_main_tab_im;
    /**
     * The new_friend and new_group_chat ids run from 2131165553 to 2131165557 in declaration
     * order, alternating between blank finals (accept, both titles) and inline fields
     * (already_add, confirm).
     */
    public static final int activity_new_friend_accept;
    public static final int activity_new_friend_already_add = 2131165554;
    public static final int activity_new_friend_title;
    public static final int activity_new_group_chat_confirm = 2131165556;
    public static final int activity_new_group_chat_title;

    /**
     * The activity_pay_ ids cover 2131165611 to 2131165620 with no gap, but activity_pay_success
     * (2131165618) is declared before fail (2131165613). By value, success falls between price
     * (2131165617) and title (2131165619).
     */
    public static final int activity_pay_alipay = 2131165611;
    public static final int activity_pay_confirm = 2131165612;
    public static final int activity_pay_success = 2131165618;

    public static final int activity_pay_fail = 2131165613;
    public static final int activity_pay_no_wx_installed = 2131165614;
    public static final int activity_pay_not_support_wechat = 2131165615;
    public static final int activity_pay_permission_required = 2131165616;
    public static final int activity_pay_price = 2131165617;
    public static final int activity_pay_title = 2131165619;
    public static final int activity_pay_wechat = 2131165620;

    /**
     * The two share ids are declared in reverse numeric order: share_to_other is 2131165745, and
     * share_to_circle is one lower at 2131165744.
     */
    public static final int activity_share_to_other = 2131165745;
    public static final int activity_share_to_circle = 2131165744;

    /**
     * Three consecutive ids, 2131165750 to 2131165752, starting five above share_to_other.
     */
    public static final int activity_update_address_empty = 2131165750;
    public static final int activity_update_address_tel_error = 2131165751;
    public static final int activity_update_address_zone_error = 2131165752;

    /**
     * delete_relation_fail (2131165767) and both send_invatation fields (2131165769, 2131165770)
     * are blank finals. The inline delete_relation_success (2131165768) sits between them, so the
     * four still form one run.
     */
    public static final int activity_userinfo_delete_relation_fail;
    public static final int activity_userinfo_delete_relation_success = 2131165768;
    public static final int activity_userinfo_send_invatation_request_info;
    public static final int activity_userinfo_send_invatation_success;

    /**
     * address_del_dialog_ through app_download_services_name run from 2131165780 to 2131165784.
     * The app_permission_ group then starts at 2131165789, leaving 2131165785 to 2131165788 unused
     * here.
     */
    public static final int address_del_dialog_cancel = 2131165780;
    public static final int address_del_dialog_confirm = 2131165781;
    public static final int address_del_dialog_message = 2131165782;
    public static final int alipay_pay_type = 2131165783;
    public static final int app_download_services_name = 2131165784;

    public static final int app_permission_message = 2131165789;
    public static final int app_permission_ok = 2131165790;
    public static final int app_permission_title = 2131165791;

    /**
     * Nine app_update_ ids, 2131165793 to 2131165801, step by one in alphabetical name order;
     * 2131165792, just before them, is unused.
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

    public static final int chat_info_title;

    public static final int chat_info_to_top = 2131165805;
    public static final int com_web_mobile_adapter = 2131165806;
    public static final int common_no_data = 2131165807;
    public static final int common_no_nickname = 2131165808;
    public static final int copyright_content = 2131165810;

    /**
     * Assigned 2131165816 and 2131165817 in the static block. Numerically they follow
     * dialog_confirm (2131165815) below, yet they are declared before dialog_cancel (2131165811).
     * The dialog_ range is not contiguous: 2131165812 to 2131165814, 2131165818, 2131165819 and
     * 2131165821 are unused here.
     */
    public static final int dialog_confirm_cancel;
    public static final int dialog_confirm_sure;

    public static final int dialog_cancel = 2131165811;
    public static final int dialog_confirm = 2131165815;
    public static final int dialog_order_handling = 2131165820;
    public static final int dialog_report_hint = 2131165822;
    public static final int dialog_report_success = 2131165823;
    public static final int dialog_report_title = 2131165824;

    /**
     * dialog_save_photo through error_no_permission step by one from 2131165825 to 2131165829,
     * continuing from dialog_report_title (2131165824). folder_all then jumps to 2131165839.
     */
    public static final int dialog_save_photo = 2131165825;
    public static final int dialog_save_success = 2131165826;
    public static final int empty = 2131165827;
    public static final int error_image_not_exist = 2131165828;

    public static final int error_no_permission = 2131165829;
    public static final int folder_all = 2131165839;

    /**
     * Set to 2131165885 in the static block, directly below the inline fragment_im_empty at
     * 2131165886.
     */
    public static final int fragment_im_booklist;
    public static final int fragment_im_empty = 2131165886;

    /**
     * The group_info_ fields make an unbroken run of 23 ids, 2131165925 to 2131165947, in
     * alphabetical name order. Only name, no_disturb, not_set, pic and save_to_booklist carry
     * inline values; the other eighteen are assigned in the static block. Every number in the
     * range is used, so a new group_info_ field needs a value from outside it.
     */
    public static final int group_info_delete;
    public static final int group_info_delete_failed;
    public static final int group_info_delete_success;
    public static final int group_info_dialog_cancel;
    public static final int group_info_dialog_content_delete;
    public static final int group_info_dialog_content_exit;
    public static final int group_info_dialog_ok;
    public static final int group_info_dialog_upload_title;
    public static final int group_info_exit;
    public static final int group_info_exit_failed;
    public static final int group_info_exit_success;
    public static final int group_info_name = 2131165936;
    public static final int group_info_no_disturb = 2131165937;
    public static final int group_info_not_set = 2131165938;
    public static final int group_info_permission_rationale;
    public static final int group_info_pic = 2131165940;
    public static final int group_info_rename_dialog_hint;
    public static final int group_info_rename_dialog_title;
    public static final int group_info_rename_success;
    public static final int group_info_save_to_booklist = 2131165944;
    public static final int group_info_title;
    public static final int group_info_update_failed;
    public static final int group_info_update_success;

    /**
     * 2131165948 follows group_info_update_success (2131165947) directly.
     */
    public static final int login_toast_no_accout_module = 2131165948;

    /**
     * The mcommon_ and media_ ids run one apart from 2131165953 to 2131165962. The four del_
     * fields in the middle are blank finals holding 2131165954 to 2131165957.
     */
    public static final int mcommon_activity_address_add = 2131165953;
    public static final int mcommon_del_dialog_cancel;
    public static final int mcommon_del_dialog_confirm;
    public static final int mcommon_del_dialog_message;
    public static final int mcommon_del_failed_toast;

    public static final int mcommon_share_login_cancel = 2131165958;
    public static final int mcommon_share_login_confirm = 2131165959;
    public static final int mcommon_share_need_to_login = 2131165960;

    public static final int media_image_audio;
    public static final int media_image_text;

    /**
     * The mim_ fields form one run of 31 ids, 2131165963 to 2131165993, in declaration order. Ten
     * carry inline values (upload_pick, upload_take, upload_title, chat_empty, chat_send,
     * voice_input, searched_group_apply, member_label, need_sign_in, to_sign_in), and the other
     * twenty-one are blank finals set in the static block.
     */
    public static final int mim_activity_chat_dialog_save_pic;
    public static final int mim_activity_chat_dialog_upload_fail;
    public static final int mim_activity_chat_dialog_upload_pick = 2131165965;
    public static final int mim_activity_chat_dialog_upload_take = 2131165966;
    public static final int mim_activity_chat_dialog_upload_title = 2131165967;
    public static final int mim_activity_chat_dialog_uploading;
    public static final int mim_activity_chat_empty = 2131165969;
    public static final int mim_activity_chat_no_more;
    public static final int mim_activity_chat_send = 2131165971;
    public static final int mim_activity_chat_toast_save_success;
    public static final int mim_activity_chat_voice_input = 2131165973;
    public static final int mim_activity_notification_audio;
    public static final int mim_activity_notification_pic;
    public static final int mim_activity_searched_group_apply = 2131165976;
    public static final int mim_activity_searched_group_apply_no_need;
    public static final int mim_activity_searched_group_apply_pre;
    public static final int mim_activity_searched_group_apply_success;
    public static final int mim_activity_searched_group_member_label = 2131165980;
    public static final int mim_activity_searched_group_title;
    public static final int mim_need_sign_in = 2131165982;
    public static final int mim_no_accout_module;
    public static final int mim_to_sign_in = 2131165984;
    public static final int mim_toast_add_friend_fail;
    public static final int mim_toast_apply_add_group_fail;
    public static final int mim_toast_create_group_fail;
    public static final int mim_toast_create_group_success;
    public static final int mim_toast_list_friend_fail;
    public static final int mim_toast_req_add_friend_fail;
    public static final int mim_toast_search_group_member_fail;
    public static final int mim_toast_update_group_fail;
    public static final int mim_toast_update_group_success;

    /**
     * 2131166028 is 35 above the last mim_ id (2131165993). new_messge then skips to 2131166049.
     */
    public static final int msg_amount_limit = 2131166028;
    public static final int msg_no_camera = 2131166029;
    public static final int new_messge = 2131166049;
    public static final int no_data = 2131166050;
    /**
     * These four blank finals take 2131166051 to 2131166054 in the static block, filling the gap
     * between no_data (2131166050) and permission_rationale_write_storage (2131166055).
     */
    public static final int permission_dialog_cancel;
    public static final int permission_dialog_ok;
    public static final int permission_dialog_title;
    public static final int permission_rationale;
    public static final int permission_rationale_write_storage = 2131166055;
    public static final int photo_unit = 2131166056;
    public static final int press_speak = 2131166057;
    public static final int preview = 2131166058;

    /**
     * The release_ ids are 2131166097 and 2131166098. The server_ ids that follow, 2131166101 and
     * 2131166103, leave 2131166099, 2131166100 and 2131166102 unused here.
     */
    public static final int release_cancel = 2131166097;
    public static final int release_over = 2131166098;

    public static final int server_error = 2131166101;
    public static final int server_message = 2131166103;

    /**
     * The time_ago_ ids rise with the alphabetical order of the unit names, not with unit size:
     * days 2131166105, hours 2131166106, minutes 2131166107, months 2131166108, seconds
     * 2131166109, years 2131166110, yesterday 2131166111. Numeric order therefore says nothing
     * about which unit is larger; seconds plus one gives years.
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
     * toast_no_group gets 2131166119 in the static block. That leaves 2131166115 to 2131166118 and
     * 2131166120 to 2131166124 unused between toast_address_get_failed (2131166114) and
     * union_pay_type (2131166125).
     */
    public static final int toast_address_del_failed = 2131166113;
    public static final int toast_address_get_failed = 2131166114;
    public static final int toast_no_group;
    public static final int union_pay_type = 2131166125;
    public static final int user_info_add_friend = 2131166126;
    public static final int user_info_delete = 2131166127;


    /**
     * user_info_dialog_content (2131166128) through user_info_title (2131166135) are consecutive.
     * Six of them are blank finals; remark (2131166129) and send_message (2131166133) are the
     * inline ones.
     */
    public static final int user_info_dialog_content;

    public static final int user_info_remark = 2131166129;

    public static final int user_info_remark_dialog_hint;
    public static final int user_info_remark_fail;
    public static final int user_info_remark_success;

    public static final int user_info_send_message = 2131166133;
    public static final int user_info_set_remark;
    public static final int user_info_title;
    public static final int wechat_pay_type = 2131166136;
    /**
     * The weekday ids are not one run. Friday through Wednesday take 2131166137 to 2131166141 in
     * alphabetical order of their capitalised names, while monday (2131166248) and tuesday
     * (2131166375) are lowercase names much further down. No arithmetic on a day index can reach
     * an id; each day has to be named by its own field.
     */
    public static final int Friday = 2131166137;
    public static final int Saturday = 2131166138;
    public static final int Sunday = 2131166139;
    public static final int Thursday = 2131166140;
    public static final int Wednesday = 2131166141;
    /**
     * 2131166143 skips 2131166142 after Wednesday, and the next field skips 2131166144.
     */
    public static final int account_expired = 2131166143;



    /**
     * The inline main-tab ids run from 2131166145 to 2131166158 with one hole at 2131166150. That
     * hole is exactly the value the static block gives activity_main_tab_im, so the fourteen tab
     * fields are contiguous taken together.
     */
    public static final int activity_main_tab_account = 2131166145;
    public static final int activity_main_tab_circle = 2131166146;
    public static final int activity_main_tab_coupon = 2131166147;
    public static final int activity_main_tab_forum = 2131166148;
    public static final int activity_main_tab_gamble = 2131166149;
    public static final int activity_main_tab_live = 2131166151;
    public static final int activity_main_tab_order = 2131166152;
    public static final int activity_main_tab_pcart = 2131166153;
    public static final int activity_main_tab_pcategory = 2131166154;
    public static final int activity_main_tab_product = 2131166155;
    public static final int activity_main_tab_reserve = 2131166156;
    public static final int activity_main_tab_shop = 2131166157;
    public static final int activity_main_tab_support = 2131166158;
    /**
     * From here the values climb by one per line, through loginPage_validationCodePlaceholder at
     * 2131166190. The names follow ASCII order, so an uppercase letter inside a name sorts before
     * an underscore; for example, choosePayWayPage_title (2131166168) comes before
     * choose_store_title (2131166169).
     */
    public static final int activity_share_copy_success = 2131166159;
    public static final int activity_share_copy_to_other = 2131166160;
    public static final int app_id = 2131166161;
    public static final int app_name = 2131166162;
    public static final int appbar_scrolling_view_behavior = 2131166163;
    public static final int bottom_sheet_behavior = 2131166164;
    public static final int character_counter_pattern = 2131166165;
    public static final int choosePayWayPage_payButtonText = 2131166166;
    public static final int choosePayWayPage_payMoney = 2131166167;
    public static final int choosePayWayPage_title = 2131166168;
    public static final int choose_store_title = 2131166169;
    public static final int commentPage_commentPlaceholder = 2131166170;
    public static final int commentPage_serviceRatingText = 2131166171;
    public static final int commentPage_submitComments = 2131166172;
    public static final int commentPage_title = 2131166173;
    public static final int discountCouponDetailPage_detailedDescription = 2131166174;
    public static final int discountCouponDetailPage_lifespan = 2131166175;
    public static final int discountCouponDetailPage_originalPrice = 2131166176;
    public static final int discountCouponDetailPage_overdue = 2131166177;
    public static final int discountCouponDetailPage_price = 2131166178;
    public static final int discountCouponDetailPage_title = 2131166179;
    public static final int discountCouponDetailPage_useCoupon = 2131166180;
    public static final int discountCoupon_lifespan = 2131166181;
    public static final int discountCoupon_title = 2131166182;
    public static final int friend_title = 2131166183;
    public static final int loginPage_requestValidationCode = 2131166184;
    public static final int loginPage_telNumber = 2131166185;
    public static final int loginPage_telNumberPlaceholder = 2131166186;
    public static final int loginPage_title = 2131166187;
    public static final int loginPage_validateAndLogin = 2131166188;
    public static final int loginPage_validationCode = 2131166189;
    public static final int loginPage_validationCodePlaceholder = 2131166190;

    /**
     * The membershipPage_ ids start at 2131166196, leaving the five values 2131166191 to
     * 2131166195 after the loginPage_ run unused here.
     */
    public static final int membershipPage_avatar = 2131166196;
    public static final int membershipPage_credits = 2131166197;
    public static final int membershipPage_nickname = 2131166198;
    public static final int membershipPage_title = 2131166199;
    /**
     * The module ids come in triples, always ordered full_activity_class_name,
     * full_fragment_class_name, name, for sixteen modules from account to support. The 48 values
     * 2131166200 to 2131166247 have no gap. For each module the fragment id is the activity id
     * plus one and the name id is the activity id plus two; for the im module these are
     * 2131166227, 2131166228 and 2131166229.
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
     * monday (2131166248) and money_unit (2131166249) follow module_support_name. orderDetailPage_
     * then starts at 2131166253, leaving 2131166250 to 2131166252 unused here.
     */
    public static final int monday = 2131166248;
    public static final int money_unit = 2131166249;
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
    public static final int pay_button_title = 2131166263;
    public static final int pay_wechat_app_id = 2131166264;
    public static final int paymentSuccessPage_done = 2131166265;
    public static final int paymentSuccessPage_paymentSuccess = 2131166266;
    public static final int paymentSuccessPage_title = 2131166267;
    /**
     * After paymentSuccessPage_title (2131166267), productDetailPage_ jumps to 2131166287, so the
     * nineteen values 2131166268 to 2131166286 are unused in this class.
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
    public static final int product_address_title = 2131166297;
    public static final int qq_app_id = 2131166298;
    /**
     * The reservationDetailPage_, reservation_ and reserveNowPage_ ids continue one apart from
     * 2131166299 to 2131166315 with no gap.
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
    public static final int rest_api_key = 2131166316;
    public static final int shoppingCartPage_checkIn = 2131166317;
    public static final int shoppingCartPage_done = 2131166318;
    public static final int shoppingCartPage_editButtonTitle = 2131166319;
    public static final int shoppingCartPage_emptyShoppingCartNotes = 2131166320;
    public static final int shoppingCartPage_goToHomePage = 2131166321;
    public static final int shoppingCartPage_title = 2131166322;
    public static final int shoppingCartPage_totalPriceNotes = 2131166323;
    public static final int show_name_in_member_module = 2131166324;
    public static final int square_title = 2131166325;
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
     * The submitOrderPage_ fields run unbroken from 2131166339 to 2131166373, including the longer
     * names joined by underscores. These are plain fields of this one flat class; there are no
     * nested classes behind them.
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
     * tuesday (2131166375) sits after supportPage_title. The five fields that follow take
     * 2131166376 to 2131166380, and 2131166380 is the highest value in the class.
     */
    public static final int tuesday = 2131166375;
    public static final int wechat_app_id = 2131166376;
    public static final int wechat_app_secret = 2131166377;
    public static final int weibo_app_id = 2131166378;
    public static final int weibo_app_redirect_url = 2131166379;
    public static final int weibo_app_secret = 2131166380;

    // Assigned here rather than inline, so these ids are not compile-time constants.
    static {
        // Each line in this block assigns a field declared above without an initializer. Java
        // requires every static blank final to be assigned exactly once by the end of class
        // initialization, so a removed or repeated line stops compilation. The block holds 78
        // assignments and none reads another field, so their order changes no result.
        activity_add_friend_find_group_title = 2131165307;
        activity_add_friend_find_people_title = 2131165308;
        activity_add_friend_no_data_toast = 2131165310;
        activity_add_friend_permission_required = 2131165311;
        activity_add_friend_search_group_hint = 2131165312;
        activity_add_friend_search_hint = 2131165313;
        activity_add_friend_search_toast = 2131165314;
        activity_contract_list_permission_error = 2131165425;
        activity_contract_list_request_error = 2131165426;
        activity_contract_title = 2131165428;
        activity_group_chat_list_title = 2131165504;
        // Fills the one hole in the inline main-tab run, between activity_main_tab_gamble and
        // activity_main_tab_live.
        activity_main_tab_im = 2131166150;
        activity_new_friend_accept = 2131165553;
        activity_new_friend_title = 2131165555;
        activity_new_group_chat_title = 2131165557;
        activity_userinfo_delete_relation_fail = 2131165767;
        activity_userinfo_send_invatation_request_info = 2131165769;
        activity_userinfo_send_invatation_success = 2131165770;
        chat_info_title = 2131165804;
        dialog_confirm_cancel = 2131165816;
        dialog_confirm_sure = 2131165817;
        fragment_im_booklist = 2131165885;
        // These group_info_ assignments skip 2131165936, 2131165937, 2131165938, 2131165940 and
        // 2131165944, which are the values of the five inline group_info_ fields, so together they
        // cover the run without overlap.
        group_info_delete = 2131165925;
        group_info_delete_failed = 2131165926;
        group_info_delete_success = 2131165927;
        group_info_dialog_cancel = 2131165928;
        group_info_dialog_content_delete = 2131165929;
        group_info_dialog_content_exit = 2131165930;
        group_info_dialog_ok = 2131165931;
        group_info_dialog_upload_title = 2131165932;
        group_info_exit = 2131165933;
        group_info_exit_failed = 2131165934;
        group_info_exit_success = 2131165935;
        group_info_permission_rationale = 2131165939;
        group_info_rename_dialog_hint = 2131165941;
        group_info_rename_dialog_title = 2131165942;
        group_info_rename_success = 2131165943;
        group_info_title = 2131165945;
        group_info_update_failed = 2131165946;
        group_info_update_success = 2131165947;
        mcommon_del_dialog_cancel = 2131165954;
        mcommon_del_dialog_confirm = 2131165955;
        mcommon_del_dialog_message = 2131165956;
        mcommon_del_failed_toast = 2131165957;
        media_image_audio = 2131165961;
        media_image_text = 2131165962;
        // The mim_ assignments skip exactly the ten values used inline: 2131165965 to 2131165967,
        // 2131165969, 2131165971, 2131165973, 2131165976, 2131165980, 2131165982 and 2131165984.
        mim_activity_chat_dialog_save_pic = 2131165963;
        mim_activity_chat_dialog_upload_fail = 2131165964;
        mim_activity_chat_dialog_uploading = 2131165968;
        mim_activity_chat_no_more = 2131165970;
        mim_activity_chat_toast_save_success = 2131165972;
        mim_activity_notification_audio = 2131165974;
        mim_activity_notification_pic = 2131165975;
        mim_activity_searched_group_apply_no_need = 2131165977;
        mim_activity_searched_group_apply_pre = 2131165978;
        mim_activity_searched_group_apply_success = 2131165979;
        mim_activity_searched_group_title = 2131165981;
        mim_no_accout_module = 2131165983;
        mim_toast_add_friend_fail = 2131165985;
        mim_toast_apply_add_group_fail = 2131165986;
        mim_toast_create_group_fail = 2131165987;
        mim_toast_create_group_success = 2131165988;
        mim_toast_list_friend_fail = 2131165989;
        mim_toast_req_add_friend_fail = 2131165990;
        mim_toast_search_group_member_fail = 2131165991;
        mim_toast_update_group_fail = 2131165992;
        mim_toast_update_group_success = 2131165993;
        // None of the fields set in this block is a constant expression, so none can appear as a
        // switch case label or as an annotation element value, while the inline fields can. A
        // value changed here also reaches callers without recompiling them, which is not true of
        // the inline ones.
        permission_dialog_cancel = 2131166051;
        permission_dialog_ok = 2131166052;
        permission_dialog_title = 2131166053;
        permission_rationale = 2131166054;
        toast_no_group = 2131166119;
        // The user_info_ assignments skip 2131166129 and 2131166133, the values held by the inline
        // remark and send_message fields.
        user_info_dialog_content = 2131166128;
        user_info_remark_dialog_hint = 2131166130;
        user_info_remark_fail = 2131166131;
        user_info_remark_success = 2131166132;
        user_info_set_remark = 2131166134;
        // After this last assignment the class has finished initializing, and every field holds
        // the value it keeps for the rest of the run.
        user_info_title = 2131166135;
    }
}
