/*
 * Gathers 284 named int values as public static final fields of one final class with no methods,
 * read by callers as IdResources.name. Fields given a value at declaration are compile-time
 * constants that javac copies into the classes using them. The other ninety are blank finals that
 * the static block at the end assigns when the class is first initialized. Which kind a field is
 * decides whether it can be a switch case label and whether reading it loads this class, and the
 * two kinds are mixed even within groups that share a name prefix.
 */
package com.ixdelin.mobile.module.im;

public final class IdResources {
    /**
     * Blank final that the static block sets to 2131624519, so it is not a constant expression. A
     * switch over an int can write case IdResources.action0 but not case IdResources.accept, which
     * fails to compile. Code that must handle both compares accept with == instead.
     */
    public static final int accept;
    /**
     * Assigned inline, so javac places 2131624780 straight into the bytecode of any class reading
     * it. Those classes keep the old number after an edit here until they are recompiled.
     */
    public static final int action0 = 2131624780;
    public static final int action_bar = 2131624027;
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
    public static final int add_address_confirm = 2131624432;
    public static final int add_address_name = 2131624428;
    public static final int add_address_progress_rl = 2131624433;
    public static final int add_address_street = 2131624430;
    public static final int add_address_tel = 2131624429;
    /**
     * Blank final set to 2131624544 in the static block. Reading it, like reading any blank field
     * here, forces IdResources to finish initializing first. Reading a constant such as
     * add_address_name does not touch the class at all.
     */
    public static final int add_friend;
    public static final int address = 2131624142;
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
    /**
     * All five audio_dialog_ fields carry inline values, so every one of them can serve as a
     * switch case label, unlike most chat_ and all message_ fields further down.
     */
    public static final int audio_dialog_cancel_area = 2131624446;
    public static final int audio_dialog_error_area = 2131624447;
    public static final int audio_dialog_too_long = 2131624449;
    public static final int audio_dialog_too_short = 2131624448;
    public static final int audio_dialog_voice = 2131624445;
    public static final int avatar;
    public static final int beginning = 2131623988;
    public static final int booklist;
    public static final int bottom = 2131623965;
    public static final int btn_back = 2131624096;
    public static final int btn_cancel = 2131624056;
    public static final int btn_done = 2131624057;
    /**
     * btn_input_area, btn_voice and btn_voice_switch are blank finals set in the static block.
     * btn_back, btn_cancel and btn_done above are inline constants, and only those three can be
     * case labels.
     */
    public static final int btn_input_area;
    public static final int btn_voice;
    public static final int btn_voice_switch;
    public static final int buttonPanel = 2131624005;
    public static final int cancel_action = 2131624781;
    public static final int category_btn = 2131624467;
    public static final int center = 2131623966;
    public static final int center_horizontal = 2131623967;
    public static final int center_vertical = 2131623968;
    public static final int changing = 2131623985;
    /**
     * The chat_ group is split. chat_disturb, chat_send_area and chat_top are inline constants,
     * while chat_add, chat_emoji, chat_input, chat_recycle and chat_send get their values only in
     * the static block, so a single switch with case labels cannot cover the whole group.
     */
    public static final int chat_add;
    public static final int chat_disturb = 2131624478;
    public static final int chat_emoji;
    public static final int chat_input;
    public static final int chat_recycle;
    public static final int chat_send;
    public static final int chat_send_area = 2131624531;
    public static final int chat_top = 2131624477;
    public static final int checkbox;
    public static final int checkmark = 2131624472;
    public static final int chronometer = 2131624787;
    public static final int cityView = 2131624453;
    public static final int clip_horizontal = 2131623980;
    public static final int clip_vertical = 2131623981;
    public static final int collapseActionView = 2131623990;
    public static final int commit = 2131624463;
    public static final int common_webview = 2131624442;
    public static final int common_webview_empty = 2131624443;
    public static final int common_webview_progress = 2131624444;
    /**
     * Within the commu_ group only commu_icon_layout carries an inline value. The other six are
     * assigned in the static block; for example, commu_date is set to 2131624509.
     */
    public static final int commu_date;
    public static final int commu_icon;
    public static final int commu_icon_layout = 2131624505;
    public static final int commu_indicator;
    public static final int commu_message;
    public static final int commu_name;
    public static final int commu_recycle;
    public static final int confirm;
    /**
     * contactitem_layout is inline, while contactitem_avatar_iv, contactitem_catalog and
     * contactitem_nick are blank finals set in the static block.
     */
    public static final int contactitem_avatar_iv;
    public static final int contactitem_catalog;
    public static final int contactitem_layout = 2131624414;
    public static final int contactitem_nick;
    public static final int container;
    public static final int content;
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
    /**
     * Every dialog_ field except dialog_layout is blank and set in the static block, for instance
     * dialog_ok to 2131624458 and dialog_cancel to 2131624457. Code that tells these apart has to
     * use comparisons rather than case labels.
     */
    public static final int dialog_cancel;
    public static final int dialog_input;
    public static final int dialog_layout = 2131624450;
    public static final int dialog_ok;
    public static final int dialog_pick_pic;
    public static final int dialog_take_pic;
    public static final int dialog_title;
    public static final int disableHome = 2131623950;
    public static final int districtView = 2131624454;
    public static final int do_sign_in;
    public static final int done = 2131624451;
    public static final int done_cancel_bar = 2131624054;
    public static final int edit_query = 2131624029;
    public static final int emoji_indicator;
    public static final int emoji_viewpager;
    /**
     * empty, empty_layout and empty_view are three separate blank finals with different values:
     * 2131624310, 2131624479 and 2131624169. Swapping one name for another still compiles but
     * yields a different number.
     */
    public static final int empty;
    public static final int empty_layout;
    public static final int empty_view;
    public static final int end = 2131623969;
    public static final int end_padder = 2131624791;
    public static final int enterAlways = 2131623957;
    public static final int enterAlwaysCollapsed = 2131623958;
    public static final int et_search;
    public static final int exitUntilCollapsed = 2131623959;
    public static final int expand_activities_button = 2131623999;
    public static final int expanded_menu = 2131624018;
    public static final int fill = 2131623982;
    public static final int fill_horizontal = 2131623983;
    public static final int fill_vertical = 2131623970;
    public static final int fixed = 2131623993;
    public static final int footer = 2131624466;
    public static final int fragment_container;
    public static final int friend_list_view;
    public static final int grid = 2131624465;
    /**
     * In the group_ family only group_description, group_label and group_save are inline
     * constants. The other twelve names, from group itself to group_user_name, are set in the
     * static block.
     */
    public static final int group;
    public static final int group_apply;
    public static final int group_avatar;
    public static final int group_chat;
    public static final int group_delete;
    public static final int group_description = 2131624489;
    public static final int group_label = 2131624482;
    public static final int group_name;
    public static final int group_name_layout;
    public static final int group_pic;
    public static final int group_pic_layout;
    public static final int group_recycle;
    public static final int group_save = 2131624486;
    public static final int group_user_avatar;
    public static final int group_user_name;
    public static final int home = 2131623940;
    public static final int homeAsUp = 2131623951;
    public static final int horizonMenu = 2131624522;
    public static final int icon = 2131624003;
    public static final int ifRoom = 2131623991;
    /**
     * im_layout is a blank final assigned 2131624501 in the static block, so it is read at runtime
     * rather than inlined into callers.
     */
    public static final int im_layout;
    public static final int image;
    public static final int image_grid = 2131624464;
    public static final int import_contract;
    public static final int indicator = 2131624043;
    public static final int indicator_layout = 2131624439;
    public static final int info = 2131624790;
    public static final int info_layout = 2131624518;
    public static final int item_touch_helper_previous_elevation = 2131623941;
    public static final int iv_search;
    public static final int keyboard = 2131624476;
    public static final int left = 2131623971;
    public static final int line1 = 2131624785;
    public static final int line3 = 2131624789;
    public static final int linearLayoutMenu;
    /**
     * list is blank and gets 2131624473 in the static block, while listMode and list_item beside
     * it are inline constants.
     */
    public static final int list;
    public static final int listMode = 2131623947;
    public static final int list_item = 2131624002;
    public static final int list_view_layout = 2131624499;
    public static final int ly_kvml;
    public static final int mask = 2131624471;
    public static final int media_actions = 2131624783;
    /**
     * All six message_ fields are blank finals assigned in the static block, with values from
     * 2131624511 for message_time to 2131624516 for message_image. None of them can be a case
     * label.
     */
    public static final int message_audio;
    public static final int message_avatar;
    public static final int message_content;
    public static final int message_image;
    public static final int message_name;
    public static final int message_time;
    public static final int middle = 2131623989;
    public static final int mini = 2131623987;
    public static final int multiply = 2131623975;
    public static final int name = 2131624144;
    public static final int navigation_header_container = 2131624062;
    public static final int never = 2131623986;
    public static final int new_friend;
    public static final int new_friend_bubble;
    public static final int new_group;
    public static final int none = 2131623952;
    public static final int normal = 2131623948;
    public static final int notice;
    public static final int parallax = 2131623963;
    public static final int parentPanel = 2131624007;
    public static final int path = 2131624469;
    public static final int pay_list_view = 2131624201;
    public static final int pay_money = 2131624440;
    public static final int pay_type_icon = 2131624070;
    public static final int pay_type_select = 2131624072;
    public static final int pay_type_text = 2131624071;
    public static final int pin = 2131623964;
    public static final int product_detail_copy_share_other = 2131624795;
    public static final int product_detail_share_circle = 2131624797;
    public static final int product_detail_share_other = 2131624796;
    public static final int product_detail_view_pager = 2131624438;
    /**
     * progress and progress_bar are blank finals, given 2131624311 and 2131624170, whereas
     * progress_circular and progress_horizontal just below are inline constants.
     */
    public static final int progress;
    public static final int progress_bar;
    public static final int progress_circular = 2131623942;
    public static final int progress_horizontal = 2131623943;
    public static final int provinceView = 2131624452;
    public static final int radio = 2131624021;
    public static final int recycler_view;
    public static final int refresh_layout;
    public static final int remark_layout;
    public static final int remark_name;
    public static final int request_info;
    public static final int right = 2131623972;
    public static final int rl_multi_and_send = 2131624535;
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
    public static final int search_edit;
    public static final int search_edit_frame = 2131624033;
    public static final int search_et;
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
    public static final int sideBar;
    public static final int sign_in_layout;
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
    public static final int tabs;
    public static final int text = 2131624696;
    public static final int text2 = 2131624788;
    public static final int textSpacerNoButtons = 2131624014;
    public static final int time = 2131624786;
    public static final int title;
    public static final int title_template = 2131624009;
    /**
     * title and toolbar are blank, given 2131624004 and 2131624049 in the static block, even
     * though the neighbouring title_template and top are inline constants.
     */
    public static final int toolbar;
    public static final int top = 2131623974;
    public static final int topPanel = 2131624008;
    public static final int touch_outside = 2131624058;
    public static final int up = 2131623945;
    public static final int useLogo = 2131623956;
    /**
     * All six user_ fields are blank finals set in the static block. username further down is a
     * distinct field with its own value.
     */
    public static final int user_add;
    public static final int user_avatar;
    public static final int user_delete;
    public static final int user_name;
    public static final int user_nickname;
    public static final int user_send;
    public static final int username;
    public static final int view_offset_helper = 2131623946;
    public static final int withText = 2131623992;
    public static final int wrap_content = 2131623962;

    static {
        // Runs once, when the class is initialized on the first read of a blank field or other
        // first use that triggers initialization. It must assign each of the ninety blank finals
        // above exactly once; leaving one out or assigning it twice stops compilation. The lines
        // follow the alphabetical order of the declarations, but that order has no effect because
        // no assignment reads another field.
        accept = 2131624519;
        add_friend = 2131624544;
        avatar = 2131624517;
        booklist = 2131624546;
        btn_input_area = 2131624536;
        btn_voice = 2131624534;
        btn_voice_switch = 2131624530;
        chat_add = 2131624533;
        chat_emoji = 2131624538;
        chat_input = 2131624537;
        chat_recycle = 2131624475;
        chat_send = 2131624532;
        checkbox = 2131624019;
        commu_date = 2131624509;
        commu_icon = 2131624506;
        commu_indicator = 2131624507;
        commu_message = 2131624510;
        commu_name = 2131624508;
        commu_recycle = 2131624502;
        confirm = 2131624441;
        contactitem_avatar_iv = 2131624415;
        contactitem_catalog = 2131624413;
        contactitem_nick = 2131624416;
        container = 2131624191;
        content = 2131624474;
        dialog_cancel = 2131624457;
        dialog_input = 2131624456;
        dialog_ok = 2131624458;
        dialog_pick_pic = 2131624282;
        dialog_take_pic = 2131624281;
        dialog_title = 2131624455;
        do_sign_in = 2131624403;
        emoji_indicator = 2131624541;
        emoji_viewpager = 2131624540;
        empty = 2131624310;
        empty_layout = 2131624479;
        empty_view = 2131624169;
        et_search = 2131624525;
        fragment_container = 2131624046;
        friend_list_view = 2131624378;
        group = 2131624543;
        group_apply = 2131624490;
        group_avatar = 2131624488;
        group_chat = 2131624529;
        group_delete = 2131624487;
        group_name = 2131624483;
        group_name_layout = 2131624481;
        group_pic = 2131624485;
        group_pic_layout = 2131624484;
        group_recycle = 2131624480;
        group_user_avatar = 2131624503;
        group_user_name = 2131624504;
        im_layout = 2131624501;
        image = 2131624000;
        import_contract = 2131624500;
        iv_search = 2131624524;
        linearLayoutMenu = 2131624523;
        list = 2131624473;
        ly_kvml = 2131624539;
        message_audio = 2131624515;
        message_avatar = 2131624512;
        message_content = 2131624514;
        message_image = 2131624516;
        message_name = 2131624513;
        message_time = 2131624511;
        new_friend = 2131624527;
        new_friend_bubble = 2131624528;
        new_group = 2131624545;
        notice = 2131624402;
        progress = 2131624311;
        progress_bar = 2131624170;
        recycler_view = 2131624309;
        refresh_layout = 2131624404;
        remark_layout = 2131624494;
        remark_name = 2131624495;
        request_info = 2131624521;
        search_edit = 2131624542;
        search_et = 2131624526;
        sideBar = 2131624379;
        sign_in_layout = 2131624401;
        tabs = 2131624190;
        title = 2131624004;
        toolbar = 2131624049;
        user_add = 2131624496;
        user_avatar = 2131624491;
        user_delete = 2131624498;
        user_name = 2131624492;
        user_nickname = 2131624493;
        user_send = 2131624497;
        // username gets 2131624520 while user_name was given 2131624492 earlier in this block. The
        // two names are easy to confuse, and a mix-up compiles without any warning.
        username = 2131624520;
    }
}
