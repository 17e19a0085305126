/*
 * Maps names to int resource identifiers used by the order module. Most are fixed literals, and
 * some, starting with balance_layout, are read from R.id in this same package. The class holds
 * only static final int fields, so it has no state and no call order; code simply reads a field by
 * name. The numbers follow no rule that could be computed, so each one must be looked up by its
 * name. Fields appear in ASCII order of their names (digits, then uppercase, then underscore, then
 * lowercase), which fixes where a new field belongs.
 */
package com.ixdelin.mobile.module.order;

/**
 * Every member is static and there are no instance fields; no constructor is declared, so the
 * default public one exists, but an instance would carry nothing.
 */
public final class IdResources {
    /**
     * Placement follows the name, not the value: action0 holds 2131624780 yet comes before
     * action_bar at 2131624027, because '0' sorts ahead of '_'. Finding a field by its number
     * therefore means scanning the whole class.
     */
    public static final int action0 = 2131624780;
    public static final int action_bar = 2131624027;
    /**
     * Every literal in this class lies between 2131623936, held by this field, and 2131624797,
     * held by product_detail_share_circle.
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
    /**
     * Each literal field is a compile-time constant, so javac copies its value, here 2131624432,
     * into any class that reads it. A change made here reaches those readers only after they are
     * recompiled. Such fields may also serve as switch case labels.
     */
    public static final int add_address_confirm = 2131624432;
    public static final int add_address_name = 2131624428;
    public static final int add_address_progress_rl = 2131624433;
    public static final int add_address_street = 2131624430;
    public static final int add_address_tel = 2131624429;
    public static final int address = 2131624142;
    public static final int address_add = 2131624614;
    public static final int address_add_address = 2131624434;
    public static final int address_chose = 2131624141;
    public static final int address_edit = 2131624460;
    public static final int address_empty_view = 2131624437;
    public static final int address_list = 2131624435;
    public static final int address_name = 2131624459;
    public static final int address_progress_bar = 2131624436;
    public static final int address_street = 2131624462;
    public static final int address_tel = 2131624461;
    public static final int alertTitle = 2131624010;
    public static final int always = 2131623984;
    public static final int audio_dialog_cancel_area = 2131624446;
    public static final int audio_dialog_error_area = 2131624447;
    public static final int audio_dialog_too_long = 2131624449;
    public static final int audio_dialog_too_short = 2131624448;
    public static final int audio_dialog_voice = 2131624445;
    /**
     * First of the R.id aliases. Its value is whatever R.id.balance_layout holds, R meaning the
     * class of that name in this package since nothing is imported. Unlike a literal, an alias
     * keeps step with R when R's numbers change.
     */
    public static final int balance_layout = R.id.balance_layout;
    public static final int beginning = 2131623988;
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
    public static final int clip_horizontal = 2131623980;
    public static final int clip_vertical = 2131623981;
    public static final int collapseActionView = 2131623990;
    /**
     * comment_confirm, comment_confirm_area, comment_list and comment_progress_bar all follow
     * R.id, while the neighbouring commit and common_webview fields are literals; which kind a
     * field is decides whether it tracks R.
     */
    public static final int comment_confirm = R.id.comment_confirm;
    public static final int comment_confirm_area = R.id.comment_confirm_area;
    public static final int comment_list = R.id.comment_list;
    public static final int comment_progress_bar = R.id.comment_progress_bar;
    public static final int commit = 2131624463;
    public static final int common_webview = 2131624442;
    public static final int common_webview_empty = 2131624443;
    public static final int common_webview_progress = 2131624444;
    public static final int confirm = 2131624441;
    /**
     * container follows R.id, but contentPanel and cover on either side are literals, so the kind
     * of each field has to be checked one by one rather than inferred from its neighbours.
     */
    public static final int container = R.id.container;
    public static final int contentPanel = 2131624011;
    public static final int cover = 2131624468;
    public static final int crop_image = 2131624055;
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
    public static final int dialog_cancel = 2131624457;
    public static final int dialog_input = 2131624456;
    public static final int dialog_layout = 2131624450;
    public static final int dialog_ok = 2131624458;
    public static final int dialog_title = 2131624455;
    public static final int disableHome = 2131623950;
    public static final int districtView = 2131624454;
    /**
     * do_sign_in, like sign_in_layout further down, follows R.id.
     */
    public static final int do_sign_in = R.id.do_sign_in;
    public static final int done = 2131624451;
    public static final int done_cancel_bar = 2131624054;
    public static final int edit_query = 2131624029;
    public static final int empty = 2131624310;
    public static final int end = 2131623969;
    public static final int end_padder = 2131624791;
    public static final int enterAlways = 2131623957;
    public static final int enterAlwaysCollapsed = 2131623958;
    public static final int exitUntilCollapsed = 2131623959;
    public static final int expand_activities_button = 2131623999;
    public static final int expanded_menu = 2131624018;
    /**
     * The express fields mix both kinds. express_content, express_info_layout, express_scrollView
     * and express_status_label are literals, while express_icon, express_no, express_recyclerview,
     * express_status, express_status_info, express_time, express_vendor and express_webview follow
     * R.id.
     */
    public static final int express_content = 2131624572;
    public static final int express_icon = R.id.express_icon;
    public static final int express_info_layout = 2131624552;
    public static final int express_no = R.id.express_no;
    public static final int express_recyclerview = R.id.express_recyclerview;
    public static final int express_scrollView = 2131624551;
    public static final int express_status = R.id.express_status;
    public static final int express_status_info = R.id.express_status_info;
    public static final int express_status_label = 2131624553;
    public static final int express_time = R.id.express_time;
    public static final int express_vendor = R.id.express_vendor;
    public static final int express_webview = R.id.express_webview;
    public static final int fill = 2131623982;
    public static final int fill_horizontal = 2131623983;
    public static final int fill_vertical = 2131623970;
    public static final int fixed = 2131623993;
    public static final int footer = 2131624466;
    /**
     * fragment_container follows R.id, but footer just above and grid just below are literals.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int grid = 2131624465;
    public static final int home = 2131623940;
    public static final int homeAsUp = 2131623951;
    public static final int icon = 2131624003;
    public static final int ifRoom = 2131623991;
    public static final int image = 2131624000;
    public static final int image_grid = 2131624464;
    public static final int indicator = 2131624043;
    public static final int indicator_layout = 2131624439;
    public static final int info = 2131624790;
    public static final int integral_layout = R.id.integral_layout;
    /**
     * Every item_comment_ and item_order_ field is an R.id alias;
     * item_touch_helper_previous_elevation, just below, is the one literal in this run, at
     * 2131623941.
     */
    public static final int item_comment_edit = R.id.item_comment_edit;
    public static final int item_comment_edit_count = R.id.item_comment_edit_count;
    public static final int item_comment_product = R.id.item_comment_product;
    public static final int item_comment_rate = R.id.item_comment_rate;
    public static final int item_order_no = R.id.item_order_no;
    public static final int item_order_product_attr = R.id.item_order_product_attr;
    public static final int item_order_product_icon = R.id.item_order_product_icon;
    public static final int item_order_product_no = R.id.item_order_product_no;
    public static final int item_order_product_price = R.id.item_order_product_price;
    public static final int item_order_product_title = R.id.item_order_product_title;
    public static final int item_order_products = R.id.item_order_products;
    public static final int item_order_state = R.id.item_order_state;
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
    /**
     * All three my_order_ fields follow R.id, as do integral_layout above and the order_btn_
     * fields below.
     */
    public static final int my_order_empty_view = R.id.my_order_empty_view;
    public static final int my_order_list = R.id.my_order_list;
    public static final int my_order_progress_bar = R.id.my_order_progress_bar;
    public static final int name = 2131624144;
    public static final int navigation_header_container = 2131624062;
    public static final int never = 2131623986;
    public static final int none = 2131623952;
    public static final int normal = 2131623948;
    /**
     * Every order_ field is an R.id alias except order_detail_confirm_area and the three
     * order_off_ labels, which are literals.
     */
    public static final int order_btn_1 = R.id.order_btn_1;
    public static final int order_btn_2 = R.id.order_btn_2;
    public static final int order_btn_3 = R.id.order_btn_3;
    public static final int order_detail_btn1 = R.id.order_detail_btn1;
    public static final int order_detail_btn2 = R.id.order_detail_btn2;
    public static final int order_detail_confirm_area = 2131624561;
    public static final int order_detail_deliver_type = R.id.order_detail_deliver_type;
    public static final int order_detail_info = R.id.order_detail_info;
    public static final int order_detail_no = R.id.order_detail_no;
    public static final int order_detail_products = R.id.order_detail_products;
    public static final int order_detail_progress = R.id.order_detail_progress;
    public static final int order_detail_receipt_content = R.id.order_detail_receipt_content;
    public static final int order_detail_receipt_heading = R.id.order_detail_receipt_heading;
    public static final int order_detail_receipt_type = R.id.order_detail_receipt_type;
    public static final int order_detail_remarks = R.id.order_detail_remarks;
    public static final int order_detail_state = R.id.order_detail_state;
    public static final int order_detail_time = R.id.order_detail_time;
    public static final int order_express_layout = R.id.order_express_layout;
    /**
     * In each order_off_ pair the data field follows R.id while its label is a fixed number:
     * order_off_balance_data comes from R, and order_off_balance_label is 2131624607. A change to
     * R's numbers moves the data ID and leaves the label ID as written.
     */
    public static final int order_off_balance_data = R.id.order_off_balance_data;
    public static final int order_off_balance_label = 2131624607;
    public static final int order_off_integral_data = R.id.order_off_integral_data;
    public static final int order_off_integral_label = 2131624604;
    public static final int order_off_price_data = R.id.order_off_price_data;
    public static final int order_off_price_label = 2131624609;
    public static final int order_pay_money = R.id.order_pay_money;
    public static final int order_receive_address = R.id.order_receive_address;
    public static final int order_receive_user = R.id.order_receive_user;
    /**
     * Unlike the order_off_ labels above, order_total_price_label and order_transfer_price_label
     * are both taken from R.id.
     */
    public static final int order_total_price_data = R.id.order_total_price_data;
    public static final int order_total_price_label = R.id.order_total_price_label;
    public static final int order_transfer_price_data = R.id.order_transfer_price_data;
    public static final int order_transfer_price_label = R.id.order_transfer_price_label;
    public static final int order_ts = R.id.order_ts;
    public static final int parallax = 2131623963;
    public static final int parentPanel = 2131624007;
    public static final int path = 2131624469;
    public static final int pay_list_view = 2131624201;
    public static final int pay_money = 2131624440;
    /**
     * pay_type_icon, pay_type_text and pay_type_select hold 2131624070, 2131624071 and 2131624072.
     * That value order differs from their name order, so nearness in this listing says nothing
     * about nearness in value.
     */
    public static final int pay_type_icon = 2131624070;
    public static final int pay_type_select = 2131624072;
    public static final int pay_type_text = 2131624071;
    public static final int pin = 2131623964;
    /**
     * The share fields behave the same way: copy_share_other is 2131624795, share_other 2131624796
     * and share_circle 2131624797, though share_circle sorts first of the last two.
     */
    public static final int product_detail_copy_share_other = 2131624795;
    public static final int product_detail_share_circle = 2131624797;
    public static final int product_detail_share_other = 2131624796;
    public static final int product_detail_view_pager = 2131624438;
    public static final int product_image_layout = 2131624127;
    /**
     * product_item_line, product_label and progress_bar follow R.id, while every other product_
     * and progress_ field is a literal.
     */
    public static final int product_item_line = R.id.product_item_line;
    public static final int product_label = R.id.product_label;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_circular = 2131623942;
    public static final int progress_horizontal = 2131623943;
    /**
     * provinceView, cityView and districtView hold 2131624452, 2131624453 and 2131624454, one
     * apart, even though their names sort far from one another.
     */
    public static final int provinceView = 2131624452;
    public static final int radio = 2131624021;
    /**
     * receipt_layout and receiver_layout both follow R.id, whereas radio above is a literal.
     */
    public static final int receipt_layout = R.id.receipt_layout;
    public static final int receiver_layout = R.id.receiver_layout;
    public static final int right = 2131623972;
    public static final int screen = 2131623976;
    public static final int scroll = 2131623960;
    public static final int scrollIndicatorDown = 2131624015;
    public static final int scrollIndicatorUp = 2131624012;
    public static final int scrollView = 2131624013;
    public static final int scrollable = 2131623994;
    /**
     * search_badge through search_voice_btn are all literals between 2131624030 and 2131624040;
     * submit_area, at 2131624038, falls inside that range though its name sorts much later.
     */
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
    public static final int sign_in_layout = R.id.sign_in_layout;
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
     * tabs, and toolbar further down, are the last R.id aliases; every other field through
     * wrap_content is a literal.
     */
    public static final int tabs = R.id.tabs;
    public static final int text = 2131624696;
    public static final int text2 = 2131624788;
    public static final int textSpacerNoButtons = 2131624014;
    public static final int time = 2131624786;
    public static final int title = 2131624004;
    public static final int title_template = 2131624009;
    public static final int toolbar = R.id.toolbar;
    public static final int top = 2131623974;
    public static final int topPanel = 2131624008;
    public static final int touch_outside = 2131624058;
    public static final int up = 2131623945;
    public static final int useLogo = 2131623956;
    public static final int view_offset_helper = 2131623946;
    public static final int withText = 2131623992;
    /**
     * wrap_content sorts last, so only a new field whose name sorts after it goes below this line;
     * any other goes where its name falls.
     */
    public static final int wrap_content = 2131623962;
}
