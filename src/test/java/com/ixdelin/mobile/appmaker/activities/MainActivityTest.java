/*
 * Builds the home under several main_layout values and drives each shell as a user would, checking
 * which fragment or activity each module opens. Layout 0 gives tabs, 1 a drawer, 3 a grid and 7 a
 * web page. Each build waits for the licence-refused dialog as the sign that the start's server
 * calls have answered. The other start checks (update offer, forced update, daily check-in, share
 * domain) are then read from dialogs, toasts, the server store and preferences. Tests begin with
 * no account and freshly built API clients.
 */
package com.ixdelin.mobile.appmaker.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.appmaker.Switches;
import com.ixdelin.mobile.appmaker.models.Module;
import com.ixdelin.mobile.appmaker.utils.UpdateConfig;
import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.ixdelin.mobile.module.common.services.AppUpdateServices;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ShareUrlHelper;
import com.yxg.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home: its shells opening every module, the web home's links, and what it checks at
 * each start (licence, update, daily check-in, share domain) against the stand-in.
 */
public class MainActivityTest extends StandInTest {

    /** The home of an app built with another main_layout. */
    public static class Shell extends MainActivity {
        /**
         * This is static so a test can set it before the activity is built. getResources reads it
         * on every call, so a value holds for later builds until it is set again.
         */
        static int layout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate, because AppCompat widgets need it
            // before the layout is inflated.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Resources getResources() {
            // Only main_layout is replaced, so the activity picks another shell while every other
            // resource stays the same.
            return Switches.with(super.getResources(), R.integer.main_layout, layout);
        }
    }

    /**
     * The module titles in the expected order: the first four are tabs and the last four sit under
     * More.
     */
    private static final String[] TITLES = {"Shop", "Categories", "Cart", "Me", "Orders", "Chat", "Circle", "Service"};

    @Before
    public void noAccount() {
        AccountManager.getInstance().clearAccount(app);
        Switches.forgetClients();
    }

    private MainActivity home(int layout) throws InterruptedException {
        Shell.layout = layout;
        // Layout 0 uses the real MainActivity, so the default resources run with no override.
        Class<? extends MainActivity> c = layout == 0 ? MainActivity.class : Shell.class;
        MainActivity home = Robolectric.buildActivity(c).setup().get();
        // Returns only after the licence dialog is showing, so later assertions see a home whose
        // start calls have answered.
        waitFor(() -> dialog(home, app.getString(R.string.app_invalid_msg)) != null);
        return home;
    }

    /**
     * Tells whether a class is on the test classpath; the tab test expects a tab exactly for the
     * modules whose fragment class loads.
     */
    private static boolean loads(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The home's shown dialog whose message starts with this text, or null. */
    private static AlertDialog dialog(MainActivity home, String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && c != home) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (c != home) continue;
            TextView text = (TextView) d.findViewById(android.R.id.message);
            // A dismissed dialog, or one without the standard message view, never matches.
            if (d.isShowing() && text != null && text.getText().toString().startsWith(message)) return (AlertDialog) d;
        }
        return null;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tabsShowTheFirstFourModulesAndMoreListsTheRest() throws Exception {
        MainActivity home = home(0);
        List<String> titles = new ArrayList<>();
        for (Module m : home.modules) titles.add(m.getTitle());
        assertEquals(java.util.Arrays.asList(TITLES), titles);

        // (Robolectric keeps tabs in its TabHost shadow, not in the tab widget)
        for (int i = 0; i < 4; i++) {
            Module m = home.modules.get(i);
            // Robolectric's TabHost shadow looks up each tab by the module name used as its tag.
            boolean tab = shadowOf(home.tabHost).getSpecByTag(m.getModule()) != null;
            assertEquals(m.getModule(), loads(m.getFragmentClassFullName()), tab);
        }
        // The More tab is found by its tag "more", and its indicator view carries the label.
        View more = shadowOf(shadowOf(home.tabHost).getSpecByTag("more")).getIndicatorAsView();
        assertEquals("More", ((TextView) more.findViewById(R.id.tab_label)).getText());
        // The first tab's fragment is tagged with its module name and gets the module title as its
        // "title" argument.
        Fragment first = home.getSupportFragmentManager().findFragmentByTag("product");
        assertEquals(home.getString(R.string.module_product_full_fragment_class_name), first.getClass().getName());
        assertEquals("Shop", first.getArguments().getString("title"));

        home.tabHost.setCurrentTabByTag("more");
        // Idling runs the posted tab change, so the More list exists before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView rest = (ListView) home.findViewById(R.id.listview);
        assertEquals(4, rest.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            Module m = home.modules.get(4 + i);
            assertEquals(m.getTitle(), ((TextView) rest.getAdapter().getView(i, null, rest).findViewById(R.id.title)).getText());
            // Clicking row i starts the activity of module 4 + i; for example, row 0 opens the
            // fifth module, Orders, with the module name as an extra.
            rest.performItemClick(null, i, i);
            Intent open = next();
            assertEquals(m.getActivityClassFullName(), open.getComponent().getClassName());
            assertEquals(m.getModule(), open.getStringExtra("module"));
        }
    }

    @Test
    public void drawerOpensEachModuleFragment() throws Exception {
        MainActivity home = home(1);
        NavigationView nav = (NavigationView) home.findViewById(R.id.nav_view);
        assertEquals(8, nav.getMenu().size());
        for (int i = 0; i < 8; i++) {
            assertEquals(TITLES[i], nav.getMenu().getItem(i).getTitle());
            // Each item is selected through a listener bound to the home, then the looper is idled
            // so the fragment transaction commits before the container is read.
            new NavigationItemSelectListener(home).onNavigationItemSelected(home.menuItems.get(i));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(home.modules.get(i).getFragmentClassFullName(), shown.getClass().getName());
        }
    }

    @Test
    public void gridOpensEachModuleActivity() throws Exception {
        MainActivity home = home(3);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerview);
        assertEquals(8, grid.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            // A holder of view type 1 is created and bound by hand for each position, which gives
            // a view to read and click without depending on layout.
            RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 1);
            grid.getAdapter().bindViewHolder(holder, i);
            assertEquals(TITLES[i], ((TextView) holder.itemView.findViewById(R.id.title)).getText());
            holder.itemView.performClick();
            assertEquals(home.modules.get(i).getActivityClassFullName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void webHomeRoutesShopLinksToScreens() throws Exception {
        MainActivity home = home(7);
        WebView web = (WebView) home.findViewById(R.id.webview);
        // The loaded HTML must contain the cart link that is used below.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("www.shop.example/product/cart"));
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        // true means the client handled the link itself by starting an activity, which next()
        // reads back. The %20 in the search path arrives in the extra decoded as a space.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.shop.example/product/search/red%20shoe"));
        Intent search = next();
        assertEquals("ixdelin.action.goto", search.getAction());
        assertEquals("yxgapp0001://module.product.search", search.getDataString());
        assertEquals("red shoe", search.getStringExtra("search"));
        assertEquals("com.ixdelin.mobile.module.product.activities.SearchActivity",
                app.getPackageManager().resolveActivity(search, 0).activityInfo.name);
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.shop.example/product/34"));
        Intent detail = next();
        assertEquals("yxgapp0001://module.product.detail", detail.getDataString());
        assertEquals("34", detail.getStringExtra("id"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.shop.example/product/cart"));
        assertEquals("yxgapp0001://module.product.cart", next().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.shop.example/member"));
        // The member link opens the account module's activity by class name, not through the goto
        // action.
        assertEquals(home.getString(R.string.module_account_full_activity_class_name), next().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // A link to another host returns false so the WebView loads it, and no activity is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://elsewhere.example/page"));
        assertNull(next());
        // With activity checking on, a dial intent that resolves to no activity is not handled, so
        // the client returns false.
        shadowOf(app).checkActivities(true); // a device without a dialer
        assertFalse(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
    }

    @Test
    public void theRefusedLicenceShowsTheAppsDialogThatClosesTheHome() throws Exception {
        MainActivity home = home(0);
        AlertDialog refused = dialog(home, app.getString(R.string.app_invalid_msg));
        // The dialog cannot be cancelled, so its confirm button is the only way out, and pressing
        // it finishes the home.
        assertFalse(shadowOf(refused).isCancelable());
        assertEquals(app.getString(R.string.app_invalid_msg_dialog_confirm), refused.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // Record 92 is made optional, so the dialog offers the download instead of requiring it.
        server.store.update("appVersions", "92", Store.obj("force", false));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUpdateServices service = Robolectric.buildService(AppUpdateServices.class).create().get();
        // Binding to AppUpdateServices now hands back this hand-built service's binder, so the
        // home's bindService reaches it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUpdateServices.class), service.onBind(null));
        MainActivity home = home(0);
        waitFor(() -> dialog(home, app.getString(R.string.app_update_message_version)) != null);
        AlertDialog update = dialog(home, app.getString(R.string.app_update_message_version));
        assertEquals("New version 1.1, update now?", ((TextView) update.findViewById(android.R.id.message)).getText().toString());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AppUpdateServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The single download request points at the apk file served by the test server.
        assertEquals(server.url() + "/files/app-2.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void cancellingAForcedUpdateEndsTheApp() throws Exception {
        // Record 92 is made required, which changes the message and makes the negative button end
        // the app.
        server.store.update("appVersions", "92", Store.obj("force", true));
        MainActivity home = home(0);
        waitFor(() -> dialog(home, app.getString(R.string.app_update_message_version)) != null);
        AlertDialog update = dialog(home, app.getString(R.string.app_update_message_version));
        assertEquals("New version 1.1, this update is required.", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        // A non-zero last-check time is stored first, so the test can see it reset to 0 when the
        // update is refused.
        UpdateConfig.saveLastTime(app, 5L);
        SecurityManager before = System.getSecurityManager();
        // System.exit would end the test JVM, so this manager allows every other permission check
        // and turns an exit into a SecurityException that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            fail("the app goes on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails, so later code can
            // exit normally.
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
        assertEquals(0L, app.getSharedPreferences("update_config", 0).getLong("lastTime", -1));
    }

    @Test
    public void aMemberIsCheckedInOnceADayAndTheShareDomainIsKept() throws Exception {
        signIn("2001");
        home(0);
        // Signing in makes the start check the member in; member 2001 then has 130 points and the
        // share domain is stored.
        waitFor(() -> "Checked in, 1 days in a row".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(130, server.store.get("members", "2001").get("integral").getAsInt());
        assertEquals("https://shop.yxg.example", ShareUrlHelper.getShareUrl(app));

        ShadowToast.reset();
        // A second start on the same day adds no second check-in record and shows no toast.
        home(0);
        assertEquals(1, server.store.find("signs", Store.obj("memId", "2001"), null).size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
