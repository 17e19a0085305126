/*
 * Binds 265 names to int constants. Each is a static final literal, so the compiler inlines the
 * number into any class that reads it. Callers keep the old number until they are rebuilt after a
 * change here. Two alphabetical runs of declarations make up the list. The first runs from action0
 * to wrap_content, and the second from activity_send_circle_grid to the end. Values lie between
 * 2131623936 and 2131624797 and are not ordered by declaration. Many related names occupy
 * consecutive numbers, which the comments below trace.
 */
package com.ixdelin.mobile.module.circle;

/**
 * A final class holding only constants; its fields are fixed at compile time.
 */
public final class ResourceIds {
    /**
     * action0 (2131624780) starts a consecutive run that goes on through cancel_action,
     * status_bar_latest_event_content, media_actions, action_divider, line1, time, chronometer,
     * text2, line3, info and end_padder, ending at 2131624791. Alphabetical placement scatters
     * these names throughout the class.
     */
    public static final int action0 = 2131624780;
    public static final int action_bar = 2131624027;
    /**
     * 2131623936 is the smallest value in the class, even though this name appears third.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624026;
    public static final int action_bar_root = 2131624022;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131623996;
    public static final int action_bar_title = 2131623995;
    public static final int action_context_bar = 2131624028;
    public static final int action_divider = 2131624784;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624024;
    public static final int action_mode_bar_stub = 2131624023;
    public static final int action_mode_close_button = 2131623997;
    public static final int activity_chooser_view_content = 2131623998;
    public static final int activity_send_circle_area = 2131624382;
    public static final int activity_send_circle_line = 2131624387;
    /**
     * The add_address group runs 2131624428 to 2131624433 in the order name, tel, street,
     * default_switch, confirm, progress_rl. It continues without a break into address_add_address,
     * address_list, address_progress_bar and address_empty_view, up to 2131624437.
     */
    public static final int add_address_confirm = 2131624432;
    public static final int add_address_name = 2131624428;
    public static final int add_address_progress_rl = 2131624433;
    public static final int add_address_street = 2131624430;
    public static final int add_address_tel = 2131624429;
    /**
     * address (2131624142) and address_chose (2131624141) lie far below the other address names,
     * so a shared prefix does not mean nearby values.
     */
    public static final int address = 2131624142;
    public static final int address_add_address = 2131624434;
    public static final int address_chose = 2131624141;
    /**
     * address_name, address_edit, address_tel and address_street hold 2131624459 to 2131624462 in
     * that numeric order. commit follows at 2131624463.
     */
    public static final int address_edit = 2131624460;
    public static final int address_empty_view = 2131624437;
    public static final int address_list = 2131624435;
    public static final int address_name = 2131624459;
    public static final int address_progress_bar = 2131624436;
    public static final int address_street = 2131624462;
    public static final int address_tel = 2131624461;
    public static final int alertTitle = 2131624010;
    /**
     * always starts a consecutive run from 2131623984: always, changing, never, mini, beginning,
     * middle, collapseActionView, ifRoom, withText, fixed, scrollable, ending at 2131623994.
     */
    public static final int always = 2131623984;
    /**
     * The audio_dialog values count up from voice at 2131624445 through cancel_area, error_area
     * and too_short to too_long at 2131624449. Declaration order is alphabetical instead, so it
     * differs from numeric order.
     */
    public static final int audio_dialog_cancel_area = 2131624446;
    public static final int audio_dialog_error_area = 2131624447;
    public static final int audio_dialog_too_long = 2131624449;
    public static final int audio_dialog_too_short = 2131624448;
    public static final int audio_dialog_voice = 2131624445;
    public static final int beginning = 2131623988;
    /**
     * bottom through top (2131623965 to 2131623974) form one unbroken run. fill_vertical sits at
     * 2131623970, between end and left, although its fill siblings fill and fill_horizontal hold
     * 2131623982 and 2131623983.
     */
    public static final int bottom = 2131623965;
    public static final int btn_back = 2131624096;
    public static final int btn_cancel = 2131624056;
    public static final int btn_done = 2131624057;
    public static final int buttonPanel = 2131624005;
    public static final int cancel_action = 2131624781;
    public static final int category_btn = 2131624467;
    public static final int center = 2131623966;
    public static final int center_horizontal = 2131623967;
    public static final int center_vertical = 2131623968;
    public static final int changing = 2131623985;
    public static final int checkbox = 2131624019;
    public static final int checkmark = 2131624472;
    public static final int chronometer = 2131624787;
    public static final int cityView = 2131624453;
    /**
     * clip_horizontal and clip_vertical (2131623980, 2131623981) follow directly after src_over's
     * 2131623979. multiply, screen, src_atop, src_in and src_over cover 2131623975 to 2131623979.
     */
    public static final int clip_horizontal = 2131623980;
    public static final int clip_vertical = 2131623981;
    public static final int collapseActionView = 2131623990;
    public static final int comment_area = 2131624360;
    public static final int comment_line = 2131624364;
    public static final int commit = 2131624463;
    public static final int common_webview = 2131624442;
    public static final int common_webview_empty = 2131624443;
    public static final int common_webview_progress = 2131624444;
    public static final int confirm = 2131624441;
    public static final int contactitem_layout = 2131624414;
    public static final int contentPanel = 2131624011;
    public static final int cover = 2131624468;
    public static final int crop_image = 2131624055;
    /**
     * customPanel is one below at 2131624016. ResourceBools has its own custom field with a
     * different value, so code must use the class-qualified name to pick the right one.
     */
    public static final int custom = 2131624017;
    public static final int customPanel = 2131624016;
    public static final int decor_content_parent = 2131624025;
    public static final int default_activity_button = 2131624001;
    public static final int default_switch = 2131624431;
    public static final int design_bottom_sheet = 2131624059;
    public static final int design_menu_item_action_area = 2131624066;
    public static final int design_menu_item_action_area_stub = 2131624065;
    public static final int design_menu_item_text = 2131624064;
    public static final int design_navigation_view = 2131624063;
    /**
     * The dialog group, read by value, is dialog_layout 2131624450, done, provinceView, cityView,
     * districtView, dialog_title, dialog_input, dialog_cancel, and dialog_ok 2131624458.
     */
    public static final int dialog_cancel = 2131624457;
    public static final int dialog_input = 2131624456;
    public static final int dialog_layout = 2131624450;
    public static final int dialog_ok = 2131624458;
    public static final int dialog_title = 2131624455;
    /**
     * disableHome begins a run that continues through homeAsUp, none, showCustom, showHome,
     * showTitle and useLogo (2131623950 to 2131623956). listMode, normal and tabMode fill
     * 2131623947 to 2131623949 just before it.
     */
    public static final int disableHome = 2131623950;
    public static final int districtView = 2131624454;
    public static final int done = 2131624451;
    public static final int done_cancel_bar = 2131624054;
    public static final int edit_query = 2131624029;
    public static final int end = 2131623969;
    public static final int end_padder = 2131624791;
    /**
     * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed, scroll and snap hold 2131623957 to
     * 2131623961. wrap_content, parallax and pin continue the count to 2131623964.
     */
    public static final int enterAlways = 2131623957;
    public static final int enterAlwaysCollapsed = 2131623958;
    public static final int exitUntilCollapsed = 2131623959;
    public static final int expand_activities_button = 2131623999;
    public static final int expanded_menu = 2131624018;
    public static final int fill = 2131623982;
    public static final int fill_horizontal = 2131623983;
    public static final int fill_vertical = 2131623970;
    public static final int fixed = 2131623993;
    public static final int footer = 2131624466;
    public static final int grid = 2131624465;
    public static final int home = 2131623940;
    public static final int homeAsUp = 2131623951;
    public static final int icon = 2131624003;
    public static final int ifRoom = 2131623991;
    public static final int image = 2131624000;
    /**
     * image_grid (2131624464) opens a run through grid, footer, category_btn, cover, path, size,
     * mask and checkmark, ending at 2131624472.
     */
    public static final int image_grid = 2131624464;
    public static final int indicator = 2131624043;
    public static final int indicator_layout = 2131624439;
    public static final int info = 2131624790;
    public static final int item_touch_helper_previous_elevation = 2131623941;
    public static final int left = 2131623971;
    public static final int line1 = 2131624785;
    public static final int line3 = 2131624789;
    public static final int listMode = 2131623947;
    public static final int list_item = 2131624002;
    public static final int mask = 2131624471;
    public static final int media_actions = 2131624783;
    public static final int middle = 2131623989;
    public static final int mini = 2131623987;
    public static final int multiply = 2131623975;
    public static final int name = 2131624144;
    public static final int navigation_header_container = 2131624062;
    public static final int never = 2131623986;
    public static final int none = 2131623952;
    public static final int normal = 2131623948;
    public static final int parallax = 2131623963;
    public static final int parentPanel = 2131624007;
    public static final int path = 2131624469;
    public static final int pay_list_view = 2131624201;
    public static final int pay_money = 2131624440;
    public static final int pay_type_icon = 2131624070;
    public static final int pay_type_select = 2131624072;
    public static final int pay_type_text = 2131624071;
    public static final int pin = 2131623964;
    /**
     * The three product_detail share names take 2131624795 to 2131624797, above end_padder's
     * 2131624791. product_detail_share_circle holds the largest value in the class.
     */
    public static final int product_detail_copy_share_other = 2131624795;
    public static final int product_detail_share_circle = 2131624797;
    public static final int product_detail_share_other = 2131624796;
    public static final int product_detail_view_pager = 2131624438;
    public static final int progress_circular = 2131623942;
    public static final int progress_horizontal = 2131623943;
    public static final int provinceView = 2131624452;
    public static final int radio = 2131624021;
    public static final int right = 2131623972;
    public static final int screen = 2131623976;
    public static final int scroll = 2131623960;
    public static final int scrollIndicatorDown = 2131624015;
    public static final int scrollIndicatorUp = 2131624012;
    public static final int scrollView = 2131624013;
    public static final int scrollable = 2131623994;
    public static final int search_badge = 2131624031;
    public static final int search_bar = 2131624030;
    public static final int search_button = 2131624032;
    public static final int search_close_btn = 2131624037;
    public static final int search_edit_frame = 2131624033;
    public static final int search_go_btn = 2131624039;
    public static final int search_mag_icon = 2131624034;
    public static final int search_plate = 2131624035;
    public static final int search_src_text = 2131624036;
    public static final int search_voice_btn = 2131624040;
    public static final int select_dialog_listview = 2131624041;
    public static final int shortcut = 2131624020;
    public static final int showCustom = 2131623953;
    public static final int showHome = 2131623954;
    public static final int showTitle = 2131623955;
    public static final int size = 2131624470;
    public static final int snackbar_action = 2131624061;
    public static final int snackbar_text = 2131624060;
    public static final int snap = 2131623961;
    public static final int spacer = 2131624006;
    public static final int split_action_bar = 2131623944;
    public static final int src_atop = 2131623977;
    public static final int src_in = 2131623978;
    public static final int src_over = 2131623979;
    public static final int start = 2131623973;
    public static final int status_bar_latest_event_content = 2131624782;
    public static final int submit_area = 2131624038;
    public static final int tabMode = 2131623949;
    /**
     * text is 2131624696, well apart from text2 at 2131624788. The numeric suffix does not place
     * them side by side.
     */
    public static final int text = 2131624696;
    public static final int text2 = 2131624788;
    public static final int textSpacerNoButtons = 2131624014;
    public static final int time = 2131624786;
    public static final int title_template = 2131624009;
    public static final int top = 2131623974;
    public static final int topPanel = 2131624008;
    public static final int touch_outside = 2131624058;
    public static final int up = 2131623945;
    public static final int useLogo = 2131623956;
    public static final int view_offset_helper = 2131623946;
    public static final int withText = 2131623992;
    public static final int wrap_content = 2131623962;
    public static final int activity_send_circle_grid = 2131624383;
    public static final int activity_send_circle_share = 2131624384;
    public static final int activity_send_circle_share_img = 2131624385;
    public static final int activity_send_circle_share_title = 2131624386;
    /**
     * circle_comment_item_text (2131624411) and circle_image_item_image (2131624412) directly
     * follow circle_item_comment's 2131624410.
     */
    public static final int circle_comment_item_text = 2131624411;
    /**
     * send (2131624359), comment_area, circle_detail_zan_btn, circle_detail_comment_edit,
     * circle_detail_send and comment_line count up in that order from 2131624359 to 2131624364.
     */
    public static final int circle_detail_comment_edit = 2131624362;
    public static final int circle_detail_send = 2131624363;
    public static final int circle_detail_zan_btn = 2131624361;
    public static final int circle_image_item_image = 2131624412;
    public static final int circle_item_comment = 2131624410;
    public static final int circle_item_comment_area = 2131624408;
    /**
     * circle_item_comment_btn, circle_item_comment_area, circle_item_like and circle_item_comment
     * hold 2131624407 to 2131624410, apart from the main circle_item block.
     */
    public static final int circle_item_comment_btn = 2131624407;
    public static final int circle_item_comments = 2131624377;
    /**
     * By value the main circle_item block runs user_icon 2131624365, user_name, content, images,
     * share_area, share_img, share_title, time, delete, zans_area, zans, zans_comments_line, and
     * comments at 2131624377.
     */
    public static final int circle_item_content = 2131624367;
    public static final int circle_item_delete = 2131624373;
    /**
     * circle_item_from (2131624419) and circle_item_zan (2131624420) sit next to unread_no
     * (2131624418), away from the other circle_item values.
     */
    public static final int circle_item_from = 2131624419;
    public static final int circle_item_images = 2131624368;
    public static final int circle_item_like = 2131624409;
    public static final int circle_item_share_area = 2131624369;
    public static final int circle_item_share_img = 2131624370;
    public static final int circle_item_share_title = 2131624371;
    public static final int circle_item_time = 2131624372;
    public static final int circle_item_user_icon = 2131624365;
    public static final int circle_item_user_name = 2131624366;
    public static final int circle_item_zan = 2131624420;
    public static final int circle_item_zans = 2131624375;
    public static final int circle_item_zans_area = 2131624374;
    public static final int circle_item_zans_comments_line = 2131624376;
    public static final int circle_list = 2131624405;
    /**
     * The contactitem names run catalog 2131624413, layout 2131624414, avatar_iv, nick and forbid
     * up to 2131624417. unread_no follows at 2131624418.
     */
    public static final int contactitem_avatar_iv = 2131624415;
    public static final int contactitem_catalog = 2131624413;
    public static final int contactitem_forbid = 2131624417;
    public static final int contactitem_nick = 2131624416;
    public static final int container = 2131624191;
    /**
     * dialog_input_comment (2131624399) is followed by send_circle, sign_in_layout, notice,
     * do_sign_in, refresh_layout, circle_list and follower_list up to 2131624406.
     */
    public static final int dialog_input_comment = 2131624399;
    public static final int dialog_pick_pic = 2131624282;
    public static final int dialog_take_pic = 2131624281;
    public static final int do_sign_in = 2131624403;
    public static final int empty = 2131624310;
    public static final int follower_list = 2131624406;
    /**
     * friend_list_view, sideBar, message_list and send_circle_comment take 2131624378 to
     * 2131624381, just above circle_item_comments.
     */
    public static final int friend_list_view = 2131624378;
    public static final int invisible_some_switch = 2131624398;
    public static final int message_list = 2131624380;
    public static final int notice = 2131624402;
    public static final int progress = 2131624311;
    public static final int progress_bar = 2131624170;
    public static final int refresh_layout = 2131624404;
    public static final int send = 2131624359;
    public static final int send_circle = 2131624400;
    public static final int send_circle_comment = 2131624381;
    /**
     * send_circle_src is 2131624421 and send_circle_del 2131624422. No constant in this class
     * holds 2131624423, so the next value, user_circle_bg, starts at 2131624424.
     */
    public static final int send_circle_del = 2131624422;
    public static final int send_circle_src = 2131624421;
    public static final int send_to_ground_switch = 2131624388;
    public static final int sideBar = 2131624379;
    public static final int sign_in_layout = 2131624401;
    public static final int tabs = 2131624190;
    public static final int title = 2131624004;
    public static final int toolbar = 2131624049;
    public static final int unread_no = 2131624418;
    /**
     * The user_circle names run bg, icon, name, signature from 2131624424 to 2131624427, leading
     * straight into add_address_name at 2131624428.
     */
    public static final int user_circle_bg = 2131624424;
    public static final int user_circle_icon = 2131624425;
    public static final int user_circle_name = 2131624426;
    public static final int user_circle_signature = 2131624427;
    /**
     * The user_detail names in numeric order are icon 2131624389, name, signature, remark_layout,
     * remark_name, friend_action and ignore at 2131624395. send_to_ground_switch holds 2131624388
     * just before them.
     */
    public static final int user_detail_friend_action = 2131624394;
    public static final int user_detail_icon = 2131624389;
    public static final int user_detail_ignore = 2131624395;
    public static final int user_detail_name = 2131624390;
    public static final int user_detail_remark_layout = 2131624392;
    public static final int user_detail_remark_name = 2131624393;
    public static final int user_detail_signature = 2131624391;
    /**
     * visible_all_switch, visible_some_switch and invisible_some_switch hold 2131624396,
     * 2131624397 and 2131624398. The last is declared earlier, alphabetically, among the i names.
     */
    public static final int visible_all_switch = 2131624396;
    public static final int visible_some_switch = 2131624397;
}
