/*
 * Builds the home screen from feature modules that resource integers switch on and order, then
 * lays them out as bottom tabs, a navigation drawer, a grid or list, or a bundled HTML page,
 * depending on a configured layout type. onCreate runs a fixed order: an optional login redirect,
 * status and update checks, module loading, sorting and auto check-in, and only then the
 * layout-specific setup, so every layout sees the sorted list. Module fragments are created by
 * reflection on class names and given module, title and content arguments. The update flow shares
 * appUpdate across the dialog, the storage permission check and its result callback.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.appmaker.api.AccountClient;
import com.ixdelin.mobile.appmaker.fragment.MoreFragment;
import com.ixdelin.mobile.appmaker.models.Module;
import com.ixdelin.mobile.appmaker.utils.CustomModuleLoader;
import com.ixdelin.mobile.appmaker.utils.UpdateConfig;
import com.ixdelin.mobile.appmaker.modules.GridSpacingItemDecoration;
import com.ixdelin.mobile.appmaker.modules.ModuleRecyclerAdapter;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.models.AppUpdateBean;
import com.ixdelin.mobile.module.common.services.AppUpdateServices;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.FileBytesUtils;
import com.ixdelin.mobile.module.common.util.FileChooserChromeClient;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.common.util.LoginNavigator;
import com.ixdelin.mobile.module.common.util.NetworkUtils;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.yxg.app.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity {

    /**
     * Home layout read in onCreate from R.integer.main_layout: 0 tabs, 1 drawer, 2 to 6
     * RecyclerView variants, 7 WebView. It stays 0 when there are no modules, and both back
     * handling and startActivityForResult branch on it.
     */
    private int layoutType;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 puts
     * the first press far outside the two-second window.
     */
    private long lastBackPressTime = 0;

    //底部导航栏
    FragmentTabHost tabHost;
    /**
     * Red-dot views of the IM and support tabs, set only when createTabView builds those tabs;
     * while null, the More tab may show the dot for that module instead.
     */
    View imRedPoint;
    View supportRedPoint;

    //drawer 导航栏
    ArrayList<MenuItem> menuItems;

    //模块列表
    ArrayList<Module> modules;

    //用于 webview 的 file intent
    private FileChooserChromeClient chromeClient;

    /**
     * Update info read by showUpdateDialog, checkStoragePermission and onRequestPermissionsResult;
     * its force flag picks the dialog text and what a refused storage permission leads to.
     * showUpdateDialog does nothing while it is null.
     */
    AppUpdateBean appUpdate;

    /**
     * 此方法用来返回FragmentTabHost的每个选项的View
     */
    private View createTabView(int id, String content, int tabIndex) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_home_tab, null);
        TextView tabLabel = (TextView) view.findViewById(R.id.tab_label);
        // A tab is highlighted when it is the current tab, or when no tab is selected yet (-1) and
        // it is the first, which lights index 0 during setupTabs. SRC_ATOP tints the icon with the
        // primary color while keeping its alpha shape.
        if (tabHost.getCurrentTab() == tabIndex || (tabHost.getCurrentTab() == -1 && tabIndex == 0)) {
            Drawable drawable = getResources().getDrawable(id);
            drawable.setColorFilter(getResources().getColor(R.color.color_primary), PorterDuff.Mode.SRC_ATOP);
            ImageView imageView = (ImageView) view.findViewById(R.id.tab_img);
            imageView.setImageDrawable(drawable);
            tabLabel.setText(content);
            tabLabel.setTextColor(getResources().getColor(R.color.color_primary));
        } else {
            ImageView imageView = (ImageView) view.findViewById(R.id.tab_img);
            imageView.setImageResource(id);
            tabLabel.setText(content);
        }
        // The icon resource id marks the special tabs. The IM and support tabs keep their red-dot
        // view, show it when the matching recent flag is on, and register a badge listener that
        // holds this activity for later updates.
        if (id == R.mipmap.btn_im_normal) {
            imRedPoint = view.findViewById(R.id.tab_red_point);
            if (ImMessageTimestamps.isImRecentEnabled(this)) {
                imRedPoint.setVisibility(View.VISIBLE);
            }
            CommonApplication.getInstance().setFriendBadgeListener(new ImVisibilityCallback(this));
        } else if (id == R.mipmap.btn_support_normal) {
            supportRedPoint = view.findViewById(R.id.tab_red_point);
            if (ImMessageTimestamps.isSupportRecentEnabled(this)) {
                supportRedPoint.setVisibility(View.VISIBLE);
            }
            CommonApplication.getInstance().setStrangerBadgeListener(new SupportVisibilityCallback(this));
        } else if (id == R.mipmap.btn_more_normal) {
            View unreadView = view.findViewById(R.id.tab_red_point);
            CommonApplication.getInstance().setUnreadView(unreadView);
            // && binds tighter than ||, so this reads (IM tab not built, IM enabled, IM recent) or
            // (support tab not built, support enabled, support recent). The More tab is built
            // last, so an enabled module whose red point is still null sits inside More, and its
            // dot is shown on the More tab.
            if (imRedPoint == null &&
                    getResources().getInteger(R.integer.im) < 1000 &&
                    ImMessageTimestamps.isImRecentEnabled(this) ||
                    supportRedPoint == null &&
                            getResources().getInteger(R.integer.support) < 1000 &&
                            ImMessageTimestamps.isSupportRecentEnabled(this)
                    ) {
                unreadView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    private void initWebChromeClient(WebView webview) {
        // Kept in a field so onActivityResult can hand picked files or a camera path back to the
        // page's pending callbacks.
        chromeClient = new FileChooserChromeClient(this);
        webview.setWebChromeClient(chromeClient);
    }

    void openModule(Module module) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fragment_container);
        Class aClass;
        Fragment fragment;
        try {
            // The class is loaded by name and built through its public no-argument constructor; a
            // missing class or constructor is printed and swallowed, leaving the current fragment
            // in place.
            aClass = Class.forName(module.getFragmentClassFullName());
            Constructor constructor = aClass.getConstructor();
            fragment = (Fragment) constructor.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("module", module.getModule());
            bundle.putString("title", module.getTitle());
            bundle.putString("content", module.getContent());
            fragment.setArguments(bundle);
            // replace removes the previously shown module fragment, so the container holds one
            // module at a time.
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
            assert frameLayout != null;
            // DrawerSetupTask receives the container and the drawer and runs later on the UI
            // thread via post, not inline.
            frameLayout.post(new DrawerSetupTask(this,frameLayout,drawer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupWebView() {
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText(R.string.app_name);
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript and DOM storage are enabled for the bundled page, and LOAD_NO_CACHE makes
        // every load skip the cache.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        // The page comes from the raw customlayout resource and is loaded with empty base and
        // history URLs; navigation goes to MainWebViewClient and file inputs to the chrome client
        // set next.
        String html = FileBytesUtils.readString(getResources().openRawResource(R.raw.customlayout));
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        initWebChromeClient(webView);
    }

    private void fetchAppConfig() {
        AccountClient.getInstance().checkAppStatus(new AppStatusCallback(this));
    }

    private void checkDownloadServices() {
        // The update request is sent only with a network connection and while the download
        // service, named by a string resource, is not running, so no new check starts while it
        // runs. The reply goes to AppUpdateCallback.
        if (NetworkUtils.isNetworkAvailable(this)) {
            //检查服务
            if (!NetworkUtils.isServiceRunning(this, getString(R.string.app_download_services_name))) {
                CommonApiManager.getInstance().fetchAppUpdate("1", new AppUpdateCallback(this));
            }
        }
    }


    /**
     * 显示版本更新对话框
     */
    final void showUpdateDialog() {
        if (appUpdate != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                    .setTitle(R.string.app_update_title)
                    .setPositiveButton(R.string.app_update_download, new UpdateDialogClickListener(this));
            // The message is the version prefix, then appUpdate.version, then either the forced or
            // the optional suffix.
            if (appUpdate.force) {
                builder.setMessage(getString(R.string.app_update_message_version) + appUpdate.version + getString(R.string.app_update_message_force));
            } else {
                builder.setMessage(getString(R.string.app_update_message_version) + appUpdate.version + getString(R.string.app_update_message_alert));
            }
            // With setCancelable(false), back and outside touches do nothing, so these two
            // buttons, each with a listener holding this activity, are the only way to close the
            // dialog.
            builder.setNegativeButton(R.string.app_update_cancel, new ForceUpdateDialogListener(this));
            builder.setCancelable(false).show();
        }
    }

    /**
     * 检查权限
     */
    final void checkStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three outcomes: granted starts the service at once; refused before, with a rationale
        // allowed, either resets the saved update time to 0 and shows a blocking dialog (forced
        // update) or toasts (optional update); otherwise the system prompt opens with request code
        // 50, answered in onRequestPermissionsResult.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (appUpdate.force) {
                    UpdateConfig.saveLastTime(this, 0L);
                    showPermissionDialog();
                } else {
                    ToastUtils.showToast(this, R.string.app_update_permission_write_externl);
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } else {
            startUpdateService();
        }
    }


    final void exitApp() {
        // finish closes the activity, then the process is killed; System.exit runs only if
        // killProcess has not already ended it.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 显示没有提供权限的提示
     */
    private void showPermissionDialog() {
        // Not cancelable, so PermissionOkClickListener, given this activity, handles the only way
        // out.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_permission_title)
                .setMessage(R.string.app_permission_message)
                .setPositiveButton(R.string.app_permission_ok, new PermissionOkClickListener(this))
                .setCancelable(false)
                .show();
    }

    private void startUpdateService() {
        Intent downloadServices = new Intent(this, AppUpdateServices.class);
        // Because the service is also started, it keeps running after the binding ends;
        // BIND_AUTO_CREATE creates it if it is not running yet.
        startService(downloadServices);
        bindService(downloadServices, new MainServiceConnection(this), Context.BIND_AUTO_CREATE);
    }

    private void setupRecyclerView() {
        TextView textView = (TextView) findViewById(R.id.toolbar_title);
        textView.setText(R.string.app_name);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter also receives the layout type. The switch then picks columns and gaps: 2
        // uses two columns with 12dp and a span lookup, 3 four columns with 8dp, 4 four columns
        // with 8dp and a span lookup, 5 and 6 one column with 4dp.
        recyclerView.setAdapter(new ModuleRecyclerAdapter(this, modules, layoutType));
        switch (layoutType) {
            case 2:
                GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dpToPx(MainActivity.this, 12)));
                // A SpanSizeLookup sets per-position span counts, so in this layout not every item
                // has to take exactly one of the two columns.
                layoutManager.setSpanSizeLookup(new GridHeaderSpanLookup(this, layoutManager));
                break;
            case 3:
                GridLayoutManager layoutManager1 = new GridLayoutManager(MainActivity.this, 4);
                recyclerView.setLayoutManager(layoutManager1);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dpToPx(MainActivity.this, 8), layoutType));
                break;
            case 4:
                GridLayoutManager layoutManager2 = new GridLayoutManager(MainActivity.this, 4);
                recyclerView.setLayoutManager(layoutManager2);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dpToPx(MainActivity.this, 8), layoutType));
                layoutManager2.setSpanSizeLookup(new GridHeaderSpanLookupAlt(this, layoutManager2));
                break;
            case 5:
            case 6:
                GridLayoutManager layoutManager3 = new GridLayoutManager(MainActivity.this, 1);
                recyclerView.setLayoutManager(layoutManager3);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dpToPx(MainActivity.this, 4)));
                break;
            // Other values leave the RecyclerView without a layout manager; onCreate calls this
            // only for types 2 to 6.
            default:
                break;
        }
    }

    private void setupDrawerNavigation() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        assert navigationView != null;
        menuItems = new ArrayList<>();
        Menu menu = navigationView.getMenu();
        for (Module module : modules) {
            // Only orders below 1000 become menu items. Built-in modules always pass, so this
            // filters CMS and custom modules. The item's menu order is the module order, and every
            // item uses id 0 in app_menu_group.
            if (module.getOrder() < 1000) {
                MenuItem menuItem = menu.add(R.id.app_menu_group, 0, module.getOrder(), module.getTitle());
                menuItem.setIcon(module.getDrawableResID());
                menuItems.add(menuItem);
            }
        }
        // The first sorted module is opened as the start page; onCreate only reaches this with a
        // non-empty list.
        if (modules.size() > 0) {
            openModule(modules.get(0));
        }
        navigationView.setNavigationItemSelectedListener(new NavigationItemSelectListener(this));
    }

    private void setupTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
        ArrayList<Module> moreModules = new ArrayList<>();
        // The tab bar holds at most five tabs. With six or more modules, those from index 4 on go
        // to a More tab; for example, 7 modules give tabs 0 to 3 plus More holding modules 4, 5
        // and 6. With exactly five, moreModules stays empty and the fifth module gets its own tab.
        if (modules.size() > 5) {
            moreModules.addAll(modules.subList(4, modules.size()));
        }
        for (int i = 0; i < modules.size(); i++) {
            Module module = modules.get(i);
            if (i < 4) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("module", module.getModule());
                    bundle.putString("title", module.getTitle());
                    bundle.putString("content", module.getContent());
                    Class aClass = Class.forName(module.getFragmentClassFullName());
                    // The tab tag is the module key; FragmentTabHost instantiates the given class
                    // with this bundle as arguments. A missing class is logged and that tab is
                    // skipped.
                    tabHost.addTab(tabHost.newTabSpec(module.getModule()).setIndicator(createTabView(module.getDrawableResID(), module.getTitle(), i)), aClass, bundle);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                if (!moreModules.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // The list is stored as a Serializable, so the Module objects in it must
                    // serialize when the arguments are saved.
                    bundle.putSerializable("key", moreModules);
                    tabHost.addTab(tabHost.newTabSpec("more").setIndicator(createTabView(R.mipmap.btn_more_normal, getString(R.string.activity_main_tab_more), i)), MoreFragment.class, bundle);
                    // break ends the loop, so the More tab stands in for all remaining modules.
                    break;
                } else {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("module", module.getModule());
                        bundle.putString("title", module.getTitle());
                        bundle.putString("content", module.getContent());
                        Class aClass = Class.forName(module.getFragmentClassFullName());
                        tabHost.addTab(tabHost.newTabSpec(module.getModule()).setIndicator(createTabView(module.getDrawableResID(), module.getTitle(), i)), aClass, bundle);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    private void loadModules() {
        // Modules are only ever appended here, so the list must start empty for each build.
        if (modules == null) {
            modules = new ArrayList<>();
        }

        // Each built-in module is added only when its resource integer is below 1000, and that
        // same integer becomes its order, so 1000 or more turns it off. Insertion order here
        // matters only for modules the comparator finds equal, because Collections.sort is stable.
        if (getResources().getInteger(R.integer.product) < 1000) {
            modules.add(new Module("product", getResources().getInteger(R.integer.product), getString(R.string.module_product_full_fragment_class_name), getString(R.string.module_product_full_activity_class_name), getString(R.string.module_product_name), getString(R.string.activity_main_tab_product), R.mipmap.btn_product_normal));
        }
        if (getResources().getInteger(R.integer.order) < 1000) {
            modules.add(new Module("order", getResources().getInteger(R.integer.order), getString(R.string.module_order_full_fragment_class_name), getString(R.string.module_order_full_activity_class_name), getString(R.string.module_order_name), getString(R.string.activity_main_tab_order), R.mipmap.btn_order_normal));
        }
        if (getResources().getInteger(R.integer.account) < 1000) {
            modules.add(new Module("member", getResources().getInteger(R.integer.account), getString(R.string.module_account_full_fragment_class_name), getString(R.string.module_account_full_activity_class_name), getString(R.string.module_account_name), getString(R.string.activity_main_tab_account), R.mipmap.btn_member_normal));
        }
        if (getResources().getInteger(R.integer.shop) < 1000) {
            modules.add(new Module("shop", getResources().getInteger(R.integer.shop), getString(R.string.module_store_full_fragment_class_name), getString(R.string.module_store_full_activity_class_name), getString(R.string.module_store_name), getString(R.string.activity_main_tab_shop), R.mipmap.btn_shop_normal));
        }
        if (getResources().getInteger(R.integer.coupon) < 1000) {
            modules.add(new Module("coupon", getResources().getInteger(R.integer.coupon), getString(R.string.module_coupon_full_fragment_class_name), getString(R.string.module_coupon_full_activity_class_name), getString(R.string.module_coupon_name), getString(R.string.activity_main_tab_coupon), R.mipmap.btn_coupon_normal));
        }
        if (getResources().getInteger(R.integer.reserve) < 1000) {
            modules.add(new Module("reservation", getResources().getInteger(R.integer.reserve), getString(R.string.module_reserve_full_fragment_class_name), getString(R.string.module_reserve_full_activity_class_name), getString(R.string.module_reserve_name), getString(R.string.activity_main_tab_reserve), R.mipmap.btn_reservation_normal));
        }
        if (getResources().getInteger(R.integer.support) < 1000) {
            modules.add(new Module("support", getResources().getInteger(R.integer.support), getString(R.string.module_support_full_fragment_class_name), getString(R.string.module_support_full_activity_class_name), getString(R.string.module_support_name), getString(R.string.activity_main_tab_support), R.mipmap.btn_support_normal));
        }
        if (getResources().getInteger(R.integer.live) < 1000) {
            modules.add(new Module("live", getResources().getInteger(R.integer.live), getString(R.string.module_live_full_fragment_class_name), getString(R.string.module_live_full_activity_class_name), getString(R.string.module_live_name), getString(R.string.activity_main_tab_live), R.mipmap.btn_live_normal));
        }

        // CMS modules come from three parallel arrays read at the same index: order, module key
        // and tab title. They skip the 1000 check, and the key and title arrays must be at least
        // as long as the order array or indexing throws.
        int[] cms_order_array = getResources().getIntArray(R.array.cms_order_array);
        String[] cms_module_array = getResources().getStringArray(R.array.cms_module_array);
        String[] cms_module_title_array = getResources().getStringArray(R.array.activity_main_tab_cms_array);
        if (cms_order_array.length > 0) {
            for (int i = 0; i < cms_order_array.length; i++) {
                // The icon is looked up by name, for example btn_article_0_normal for the first
                // entry; getIdentifier returns 0 when no such mipmap exists, and the shared
                // article icon is used.
                int drawableResID = getResources().getIdentifier("btn_article_" + i + "_normal", "mipmap", getPackageName());
                if (drawableResID == 0) {
                    drawableResID = R.mipmap.btn_article_normal;
                }
                modules.add(new Module(cms_module_array[i], cms_order_array[i], getString(R.string.module_cms_full_fragment_class_name), getString(R.string.module_cms_full_activity_class_name), getString(R.string.module_cms_name), cms_module_title_array[i], drawableResID));
            }
        }

        if (getResources().getInteger(R.integer.gamble) < 1000) {
            modules.add(new Module("gamble", getResources().getInteger(R.integer.gamble), getString(R.string.module_gamble_full_fragment_class_name), getString(R.string.module_gamble_full_activity_class_name), getString(R.string.module_gamble_name), getString(R.string.activity_main_tab_gamble), R.mipmap.btn_gamble_normal));
        }
        if (getResources().getInteger(R.integer.im) < 1000) {
            modules.add(new Module("im", getResources().getInteger(R.integer.im), getString(R.string.module_im_full_fragment_class_name), getString(R.string.module_im_full_activity_class_name), getString(R.string.module_im_name), getString(R.string.activity_main_tab_im), R.mipmap.btn_im_normal));
        }

        if (getResources().getInteger(R.integer.circle) < 1000) {
            modules.add(new Module("circle", getResources().getInteger(R.integer.circle), getString(R.string.module_circle_full_fragment_class_name), getString(R.string.module_circle_full_activity_class_name), getString(R.string.module_circle_name), getString(R.string.activity_main_tab_circle), R.mipmap.btn_circle_normal));
        }

        if (getResources().getInteger(R.integer.forum) < 1000) {
            modules.add(new Module("forum", getResources().getInteger(R.integer.forum), getString(R.string.module_forum_full_fragment_class_name), getString(R.string.module_forum_full_activity_class_name), getString(R.string.module_forum_name), getString(R.string.activity_main_tab_forum), R.mipmap.btn_forum_normal));
        }

        ArrayList<Module> customModules = CustomModuleLoader.load(this);
        ToastUtils.showToast("customModules : " + customModules);

        // Custom modules are appended as loaded, with no order filter, and skipped when the loader
        // returns null or an empty list.
        if (customModules != null && !customModules.isEmpty())
            modules.addAll(customModules);

        if (getResources().getInteger(R.integer.pcart) < 1000) {
            modules.add(new Module("pcart", getResources().getInteger(R.integer.pcart), getString(R.string.module_cart_full_fragment_class_name), getString(R.string.module_cart_full_activity_class_name), getString(R.string.module_cart_name), getString(R.string.activity_main_tab_pcart), R.mipmap.btn_pcart_normal));
        }
        if (getResources().getInteger(R.integer.pcategory) < 1000) {
            modules.add(new Module("pcategory", getResources().getInteger(R.integer.pcategory), getString(R.string.module_category_full_fragment_class_name), getString(R.string.module_category_full_activity_class_name), getString(R.string.module_category_name), getString(R.string.activity_main_tab_pcategory), R.mipmap.btn_pcategory_normal));
        }
    }


    /**
     * Sorted with a ModuleOrderComparator holding this activity; every layout reads modules after
     * this, so the first entry becomes the first tab, the drawer start page and the first list
     * item.
     */
    private void sortModules() {
        //对模块进行排序
        Collections.sort(modules, new ModuleOrderComparator(this));
    }

    private void autoCheckIn() {
        //自动签到
        if (getResources().getInteger(R.integer.auto_check_in) == 1) {
            String accountId = AccountManager.getInstance().getAccountId(this);
            // Check-in needs the auto_check_in switch at 1, the account module enabled and a
            // stored account id; the result goes to SignStatusCallback.
            if (getResources().getInteger(R.integer.account) < 1000 && !TextUtils.isEmpty(accountId)) {
                AccountClient.getInstance().signIn(accountId, new SignStatusCallback(this));
            }
        }
    }

    private void handleBackPressed() {
        // Exiting takes two presses within 2000 ms: a press at 10000 ms stores the time and shows
        // the hint; a second at 11500 ms gives 1500 < 2000 and runs the default back handling,
        // while a second at 12500 ms only restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showToast(MainActivity.this, R.string.exit);
        }
    }

    //region life cycle

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                // Request code 1 is the multi-file chooser. On success with no returned intent,
                // the camera path saved by the chrome client is used; otherwise the intent's data
                // URI. Canceled or empty results stay null.
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) {
                        // If there is not data, then we may have taken a photo
                        if (chromeClient.getCameraPath() != null) {
                            results = new Uri[]{Uri.parse(chromeClient.getCameraPath())};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                // In this branch the callback is answered even with null, then cleared with the
                // camera path so the next chooser starts from a clean state.
                chromeClient.getFileCallback().onReceiveValue(results);
                chromeClient.setFileCallback(null);
                chromeClient.setCameraPath(null);
                break;
            case 2:
                // Request code 2 passes the single-file callback the returned data URI, or null
                // when no intent came back.
                Uri result = null;
                if (intent != null) {
                    result = intent.getData();
                }
                chromeClient.getSingleFileCallback().onReceiveValue(result);
                chromeClient.setSingleFileCallback(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In the drawer layout an open drawer is closed first, and the exit check runs only once
        // it is closed; every other layout type goes straight to the double-press check.
        switch (layoutType) {
            case 0:
                handleBackPressed();
                break;
            case 1:
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    handleBackPressed();
                }
                break;
            default:
                handleBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the account module is enabled and login is mandatory, an empty account id opens the
        // login screen, and onCreate still goes on to build the home screen.
        if (getResources().getInteger(R.integer.account) < 1000 && getResources().getInteger(R.integer.must_login) == 1) {
            String accountId = AccountManager.getInstance().getAccountId(this);
            if (TextUtils.isEmpty(accountId)) {
                LoginNavigator.openLogin(this);
            }
        }

        // Order matters: modules are loaded before sorting, and sorting happens before any layout
        // setup reads the list.
        fetchAppConfig();

        loadModules();

        //检查升级更新
        checkDownloadServices();

        sortModules();

        autoCheckIn();

        ShareUrlHelper.requestShareUrl(this);

        // With no enabled modules a placeholder layout is shown, layoutType stays 0 and no home
        // page view is logged.
        if (modules.size() == 0) {
            setContentView(R.layout.activity_no_module);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.app_name);
        } else {
            // Values outside 0 to 7 set no content view, but the home page view is still logged
            // below.
            layoutType = getResources().getInteger(R.integer.main_layout);
            switch (layoutType) {
                case 0:
                    setContentView(R.layout.activity_main_tab);
                    setupTabs();
                    break;
                case 1:
                    setContentView(R.layout.activity_main_drawer);
                    setupDrawerNavigation();
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    setContentView(R.layout.activity_main_recyclerview);
                    setupRecyclerView();
                    break;
                case 7:
                    setContentView(R.layout.activity_main_webview);
                    setupWebView();
                    break;
                default:
                    break;
            }

            AnalyticsLogger.logHomePageView(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 50 matches the request in checkStoragePermission. Empty grantResults means the
            // prompt was canceled and counts as a refusal, handled like the rationale branch
            // there: a forced update resets the saved time and shows the blocking dialog, an
            // optional one only toasts.
            case 50: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startUpdateService();
                } else {
                    if (appUpdate.force) {
                        UpdateConfig.saveLastTime(this, 0L);
                        showPermissionDialog();
                    } else {
                        ToastUtils.showToast(this, R.string.app_update_permission_write_externl);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Grid, list and WebView layouts (above 1) start directly. For tabs and drawer, a visible
        // added fragment whose simple class name is AccountFragment starts the activity itself, so
        // the result goes to that fragment's onActivityResult; otherwise the activity starts it.
        if (layoutType > 1) {
            super.startActivityForResult(intent, requestCode);
        } else {
            if (getSupportFragmentManager().getFragments() != null) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                        if (fragment.getClass().getSimpleName().equals("AccountFragment")) {
                            fragment.startActivityForResult(intent, requestCode);
                            return;
                        }
                    }
                }
                super.startActivityForResult(intent, requestCode);
            } else {
                super.startActivityForResult(intent, requestCode);
            }
        }
    }


    //endregion

}
