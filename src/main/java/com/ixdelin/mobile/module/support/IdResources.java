/*
 * Republishes view and item ids from the package's generated R class under the same names, one
 * public static final int per id, each read from R.id when the class is initialized. Callers pass
 * these values to lookups such as findViewById. Such a lookup only finds a view inside a hierarchy
 * whose layout declares that id, and the same id may be declared in several layouts. The class has
 * no methods and keeps no other state. Each value equals the R.id value of the same name, so code
 * using either form refers to the same item.
 */
package com.ixdelin.mobile.module.support;

/**
 * Every field copies the R.id field with exactly its own name, so the mapping can be checked line
 * by line. To add an id, declare it in the resources, let R be regenerated, and add one matching
 * line here. If an R.id field is not a constant variable, its copy here is not a compile-time
 * constant either. It then cannot be a switch case label, and dispatch on these ids would need
 * if-else chains.
 */
public final class IdResources {

    /**
     * The chat_, commu_ and message_ ids are plain ints. findViewById returns null when the
     * searched hierarchy does not contain the id, so callers must look these up on the view that
     * inflated the layout declaring them.
     */
    public static final int btn_input_area = R.id.btn_input_area;
    public static final int btn_voice = R.id.btn_voice;
    public static final int btn_voice_switch = R.id.btn_voice_switch;
    public static final int chat_add = R.id.chat_add;
    public static final int chat_input = R.id.chat_input;
    public static final int chat_send = R.id.chat_send;
    public static final int commu_date = R.id.commu_date;
    public static final int commu_icon = R.id.commu_icon;
    public static final int commu_icon_layout = R.id.commu_icon_layout;
    public static final int commu_indicator = R.id.commu_indicator;
    public static final int commu_message = R.id.commu_message;
    public static final int commu_name = R.id.commu_name;
    public static final int commu_recycle = R.id.commu_recycle;
    public static final int chat_recycle = R.id.chat_recycle;
    public static final int emoji_indicator = R.id.emoji_indicator;
    public static final int emoji_viewpager = R.id.emoji_viewpager;
    /**
     * A fragment transaction that targets a container id such as fragment_container needs a view
     * with that id to exist in the hierarchy when the fragment's view is attached. Otherwise the
     * fragment manager throws instead of adding the fragment.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int im_layout = R.id.im_layout;
    public static final int ly_kvml = R.id.ly_kvml;
    public static final int message_avatar = R.id.message_avatar;
    public static final int message_content = R.id.message_content;
    public static final int message_image = R.id.message_image;
    public static final int message_name = R.id.message_name;
    public static final int message_time = R.id.message_time;
    public static final int refresh_layout = R.id.refresh_layout;
    /**
     * Short generic names such as title, image, content and text are ids of this package's R. They
     * are distinct from the android.R.id entries with the same names. For example,
     * android.R.id.content is the framework's content root, not this content field.
     */
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int image = R.id.image;
    public static final int chat_send_area = R.id.chat_send_area;
    public static final int content = R.id.content;
    public static final int checkmark = R.id.checkmark;
    public static final int mask = R.id.mask;
    public static final int size = R.id.size;
    public static final int path = R.id.path;
    public static final int cover = R.id.cover;
    /**
     * Each audio_dialog_ id is its own view id, and nothing here groups them. Code that shows one
     * of these views and hides the others must name each field.
     */
    public static final int audio_dialog_voice = R.id.audio_dialog_voice;
    public static final int audio_dialog_cancel_area = R.id.audio_dialog_cancel_area;
    public static final int audio_dialog_error_area = R.id.audio_dialog_error_area;
    public static final int audio_dialog_too_short = R.id.audio_dialog_too_short;
    public static final int audio_dialog_too_long = R.id.audio_dialog_too_long;
    public static final int done = R.id.done;
    /**
     * The dialog_ ids can appear in more than one dialog layout. Each lookup should therefore run
     * on that dialog's own view, not on the activity's hierarchy, or it may find another view or
     * none.
     */
    public static final int dialog_layout = R.id.dialog_layout;
    public static final int dialog_input = R.id.dialog_input;
    public static final int dialog_title = R.id.dialog_title;
    public static final int dialog_cancel = R.id.dialog_cancel;
    public static final int dialog_ok = R.id.dialog_ok;
    /**
     * name and address are generic ids, distinct from address_name, address_tel and the
     * add_address_ ids. Passing one where another is meant still compiles, because every field is
     * an int.
     */
    public static final int name = R.id.name;
    public static final int address = R.id.address;
    public static final int address_name = R.id.address_name;
    public static final int address_tel = R.id.address_tel;
    public static final int address_street = R.id.address_street;
    public static final int address_edit = R.id.address_edit;
    /**
     * cityView, districtView and provinceView keep their camelCase form because each initializer
     * names the R field literally. Renaming the id on one side without the other stops this line
     * from compiling.
     */
    public static final int cityView = R.id.cityView;
    public static final int districtView = R.id.districtView;
    public static final int provinceView = R.id.provinceView;
    public static final int address_chose = R.id.address_chose;
    public static final int address_add_address = R.id.address_add_address;
    public static final int address_list = R.id.address_list;
    public static final int address_progress_bar = R.id.address_progress_bar;
    public static final int address_empty_view = R.id.address_empty_view;
    public static final int pay_money = R.id.pay_money;
    public static final int confirm = R.id.confirm;
    public static final int indicator_layout = R.id.indicator_layout;
    public static final int product_detail_view_pager = R.id.product_detail_view_pager;
    public static final int add_address_name = R.id.add_address_name;
    public static final int add_address_tel = R.id.add_address_tel;
    public static final int add_address_street = R.id.add_address_street;
    public static final int default_switch = R.id.default_switch;
    public static final int add_address_confirm = R.id.add_address_confirm;
    public static final int add_address_progress_rl = R.id.add_address_progress_rl;
    public static final int common_webview = R.id.common_webview;
    public static final int common_webview_empty = R.id.common_webview_empty;
    public static final int common_webview_progress = R.id.common_webview_progress;
    public static final int grid = R.id.grid;
    public static final int pay_list_view = R.id.pay_list_view;
    public static final int footer = R.id.footer;
    public static final int category_btn = R.id.category_btn;
    public static final int image_grid = R.id.image_grid;
    public static final int commit = R.id.commit;
    public static final int chat_emoji = R.id.chat_emoji;
    public static final int keyboard = R.id.keyboard;
    public static final int sign_in_layout = R.id.sign_in_layout;
    public static final int notice = R.id.notice;
    public static final int do_sign_in = R.id.do_sign_in;
    public static final int product_detail_share_circle = R.id.product_detail_share_circle;
    public static final int product_detail_share_other = R.id.product_detail_share_other;
    public static final int product_detail_copy_share_other = R.id.product_detail_copy_share_other;
    /**
     * Ids from here on are copied the same way as the rest. Each line compiles only while R.id
     * still has a field of that exact name. If the resource that declares one is removed, this
     * class fails to compile rather than failing at run time.
     */
    public static final int time = R.id.time;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int end_padder = R.id.end_padder;
    public static final int chronometer = R.id.chronometer;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int cancel_action = R.id.cancel_action;
    public static final int text = R.id.text;
    public static final int action_divider = R.id.action_divider;
    public static final int text2 = R.id.text2;
    public static final int info = R.id.info;
    public static final int action0 = R.id.action0;
    public static final int progress = R.id.progress;
    public static final int media_actions = R.id.media_actions;
    public static final int alertTitle = R.id.alertTitle;
    public static final int topPanel = R.id.topPanel;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int contentPanel = R.id.contentPanel;
    public static final int customPanel = R.id.customPanel;
    public static final int title_template = R.id.title_template;
    public static final int spacer = R.id.spacer;
    public static final int parentPanel = R.id.parentPanel;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int custom = R.id.custom;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int radio = R.id.radio;
    /**
     * action_bar and toolbar are different ids. Both are ints, so the compiler cannot catch one
     * being passed where the other is meant.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int search_bar = R.id.search_bar;
    public static final int search_badge = R.id.search_badge;
    public static final int search_button = R.id.search_button;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int submit_area = R.id.submit_area;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int shortcut = R.id.shortcut;
    public static final int edit_query = R.id.edit_query;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int list_item = R.id.list_item;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    /**
     * The fields from always down to wrap_content have names of layout and menu keywords such as
     * always, never, ifRoom and center. Each is still just an R.id value and has no layout or menu
     * meaning in this class.
     */
    public static final int always = R.id.always;
    public static final int beginning = R.id.beginning;
    public static final int bottom = R.id.bottom;
    public static final int btn_back = R.id.btn_back;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_done = R.id.btn_done;
    public static final int center = R.id.center;
    public static final int center_horizontal = R.id.center_horizontal;
    public static final int center_vertical = R.id.center_vertical;
    public static final int changing = R.id.changing;
    public static final int checkbox = R.id.checkbox;
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int crop_image = R.id.crop_image;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int disableHome = R.id.disableHome;
    public static final int done_cancel_bar = R.id.done_cancel_bar;
    public static final int empty = R.id.empty;
    public static final int end = R.id.end;
    public static final int enterAlways = R.id.enterAlways;
    public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
    public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
    public static final int fill = R.id.fill;
    public static final int fill_horizontal = R.id.fill_horizontal;
    public static final int fill_vertical = R.id.fill_vertical;
    public static final int fixed = R.id.fixed;
    /**
     * This home is a different value from android.R.id.home, which is the id the framework reports
     * for the home or up button in menu callbacks. Comparing a selected item id against this field
     * will not match that button.
     */
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int icon = R.id.icon;
    public static final int ifRoom = R.id.ifRoom;
    public static final int indicator = R.id.indicator;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int left = R.id.left;
    public static final int listMode = R.id.listMode;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    public static final int multiply = R.id.multiply;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int never = R.id.never;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int parallax = R.id.parallax;
    /**
     * pay_type_icon, pay_type_select and pay_type_text sit among the keyword names. The order of
     * fields has no effect, since each one is initialized from R.id on its own.
     */
    public static final int pay_type_icon = R.id.pay_type_icon;
    public static final int pay_type_select = R.id.pay_type_select;
    public static final int pay_type_text = R.id.pay_type_text;
    public static final int pin = R.id.pin;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int right = R.id.right;
    public static final int rl_multi_and_send = R.id.rl_multi_and_send;
    public static final int screen = R.id.screen;
    public static final int scroll = R.id.scroll;
    public static final int scrollable = R.id.scrollable;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int snap = R.id.snap;
    public static final int split_action_bar = R.id.split_action_bar;
    /**
     * src_atop, src_in and src_over are named like PorterDuff modes but are plain R.id ints, not
     * PorterDuff.Mode constants. Passing one where a mode is expected does not compile, because
     * the types differ.
     */
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int start = R.id.start;
    public static final int tabMode = R.id.tabMode;
    public static final int top = R.id.top;
    public static final int touch_outside = R.id.touch_outside;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int withText = R.id.withText;
    /**
     * wrap_content is an R.id value, unrelated to ViewGroup.LayoutParams.WRAP_CONTENT. Using it as
     * a layout size would compile, since both are ints, but it would give a meaningless dimension.
     */
    public static final int wrap_content = R.id.wrap_content;

}
