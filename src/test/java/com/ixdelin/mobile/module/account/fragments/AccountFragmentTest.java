/*
 * Drives AccountActivity under Robolectric and takes its first fragment as the AccountFragment.
 * Tests fill the phone and password fields, click buttons, then wait on views, on the account id
 * AccountManager stores and on the server's store. open() keeps the controller in a field, so
 * login, pause and resume, and recreation all reach the same activity. Replies arrive
 * asynchronously, so checks after a request go through the inherited waitFor rather than asserting
 * right after the click.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.activities.AccountActivity;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in on the account tab (phone and password; QQ, WeChat and Weibo up to
 * their stand-ins' refusal) and the account page it then shows.
 */
public class AccountFragmentTest extends AccountTestBase {

    /**
     * This is set by open() or directly by a test. login and the WeChat tests read the activity
     * from it, so it must be assigned before they run.
     */
    private ActivityController<AccountActivity> controller;

    private AccountFragment open() {
        controller = Robolectric.buildActivity(AccountActivity.class).setup();
        // Runs the main looper's pending work, so whatever setup posted has run before the
        // fragment list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (AccountFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    private void login(AccountFragment f, String tel, String password) {
        f.telInput.getEditText().setText(tel);
        f.passwordInput.getEditText().setText(password);
        shadowOf(controller.get()).setCurrentFocus(f.telInput.getEditText());
        f.confirmButton.performClick();
    }

    @Test
    public void phoneAndPasswordOpenTheAccountPage() throws Exception {
        AccountFragment f = open();
        // Before anything is typed, the confirm button is disabled.
        assertTrue(f.confirmButton.isEnabled() == false);
        login(f, "13800000001", "123456");
        // The fragment has switched from the login form to the account page once the user-name
        // view exists in contentView.
        waitFor(() -> f.contentView.findViewById(R.id.account_user_name) != null);
        // In the seeded data, phone 13800000001 with password 123456 signs in as account 2001. The
        // page then shows the name Alice, a balance of 50.00 yuan and 120 points.
        assertEquals("2001", AccountManager.getInstance().getAccountId(app));
        waitFor(() -> f.copyrightView.getVisibility() == View.VISIBLE);
        assertTrue(texts(f.contentView).containsAll(java.util.Arrays.asList("Alice", "13800000001", "50.00 yuan", "120 points")));
    }

    @Test
    public void wrongPasswordAndUnknownPhoneMarkTheirField() throws Exception {
        AccountFragment f = open();
        // The same phone with a different password puts the mismatch error on the password field.
        // An unknown phone then puts the not-found error on the phone field, and neither attempt
        // stores an account id.
        login(f, "13800000001", "654321");
        waitFor(() -> f.passwordInput.getError() != null);
        assertEquals(app.getString(R.string.fragment_login_password_mismatch), f.passwordInput.getError().toString());
        login(f, "13899999999", "123456");
        waitFor(() -> f.telInput.getError() != null);
        assertEquals(app.getString(R.string.fragment_login_user_unexist), f.telInput.getError().toString());
        assertNull(AccountManager.getInstance().getAccountId(app));
    }

    @Test
    public void emptyOrBadFieldsAreRefusedWithoutARequest() {
        AccountFragment f = open();
        // These errors are asserted right after the click with no waiting, and the progress area
        // stays hidden, so validation ends before any request is made.
        login(f, "", "123456");
        assertEquals(app.getString(R.string.fragment_login_tel_empty_error), f.telInput.getError().toString());
        // A seven-digit number is non-empty but too short, so it gets the invalid-number error
        // rather than the empty one.
        login(f, "1380000", "123456");
        assertEquals(app.getString(R.string.fragment_login_tel_invalid_error), f.telInput.getError().toString());
        login(f, "13800000001", "");
        assertEquals(app.getString(R.string.fragment_login_password_empty_error), f.passwordInput.getError().toString());
        assertEquals(View.GONE, f.progressBarArea.getVisibility());
    }

    @Test
    public void qqAndWeiboRefusalsLeaveTheLoginFormAndWechatsIsToldToTheUser() throws Exception {
        AccountFragment f = open();
        // The QQ and Weibo clicks leave the login confirm button visible and sign no one in.
        f.contentView.findViewById(R.id.login_qq).performClick();
        f.contentView.findViewById(R.id.login_weibo).performClick();
        assertEquals(View.VISIBLE, f.contentView.findViewById(R.id.login_confirm).getVisibility());
        assertNull(AccountManager.getInstance().getAccountId(app));

        f.contentView.findViewById(R.id.login_wechat).performClick();
        // Right after the WeChat click, loginType is 2. The entry activity is then built from the
        // very intent that was started, and after the login screen pauses and resumes, loginType
        // is back to 0 and the third-party failure toast is showing.
        assertEquals(2, f.loginType);
        Intent wx = shadowOf(controller.get()).getNextStartedActivity();
        // WeChat answers through the app's entry screen (the manifest's alias of it)
        Robolectric.buildActivity(Class.forName("com.ixdelin.mobile.appmaker.wxapi.WXEntryActivity")
                .asSubclass(android.app.Activity.class), wx).setup();
        controller.pause().resume();
        assertEquals(0, f.loginType);
        assertEquals(app.getString(R.string.fragment_login_third_auth_failed), ShadowToast.getTextOfLatestToast());
        assertNull(AccountManager.getInstance().getAccountId(app));
    }

    @Test
    public void aType4UsersWechatRefusalIsToldToo() throws Exception {
        // This repeats the WeChat flow with account 2001 already signed in and stored with type 4,
        // and checks that the refusal toast still appears.
        signIn("2001", "type", 4);
        AccountFragment f = open();
        f.contentView.findViewById(R.id.login_wechat).performClick();
        Robolectric.buildActivity(Class.forName("com.ixdelin.mobile.appmaker.wxapi.WXEntryActivity")
                .asSubclass(android.app.Activity.class), shadowOf(controller.get()).getNextStartedActivity()).setup();
        controller.pause().resume();
        assertEquals(0, f.loginType);
        assertEquals(app.getString(R.string.fragment_login_third_auth_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundThirdPartyAccountIsSignedIn() throws Exception {
        // This member's thirdPartyId equals the openid sent below, so submitting that token
        // directly signs in as 2009 and the page shows the nickname Dora.
        server.store.add("members", Store.obj("id", "2009", "type", 1, "thirdPartyId", "qq-open-9", "nickName", "Dora",
                "phone", "13800000009", "integral", 5, "balance", 0));
        AccountFragment f = open();
        // loginType is set by hand instead of through the QQ button, and the token JSON is keyed
        // by qq.
        f.loginType = 1;
        f.submitThirdPartyLogin(new JSONObject().put("qq", new JSONObject().put("access_token", "t").put("openid", "qq-open-9")));
        waitFor(() -> "2009".equals(AccountManager.getInstance().getAccountId(app)));
        waitFor(() -> texts(f.contentView).contains("Dora"));
    }
    @Test
    public void theLoginScreenOpenedForAnActionClosesOnceSignedIn() throws Exception {
        // The extra intent_key_login_action, with value 10, opens the screen for an action. A
        // successful login then finishes the activity instead of showing the account page.
        controller = Robolectric.buildActivity(AccountActivity.class, new Intent().putExtra("intent_key_login_action", 10)).setup();
        AccountFragment f = (AccountFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        login(f, "13800000001", "123456");
        waitFor(() -> controller.get().isFinishing());
        assertEquals("2001", AccountManager.getInstance().getAccountId(app));
    }

    @Test
    public void theAccountPageLinksTheModulesThatAreOn() throws Exception {
        signIn("2001");
        AccountFragment f = open();
        View page = f.contentView;
        // The reserve, gamble and forum rows are hidden in this setup, while every row listed
        // below is clickable.
        assertEquals(View.GONE, page.findViewById(R.id.account_reserve_area).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.account_gamble_area).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.account_forum_area).getVisibility());
        // rows and screens are parallel arrays: clicking rows[i] must start an activity whose
        // class name ends with screens[i].
        int[] rows = {R.id.account_circle, R.id.account_favor_area, R.id.account_after_sale_area, R.id.account_distributors_area,
                R.id.account_vip_area, R.id.account_balance_area, R.id.account_integral_area, R.id.account_settings_area};
        String[] screens = {"circle.activities.UserCircleActivity", "FavorActivity", "AfterSaleActivity", "DistributionActivity",
                "VipActivity", "MyBalanceActivity", "MyPointsActivity", "SettingsActivity"};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            // getNextStartedActivity consumes the intent, so each loop pass sees only the activity
            // started by its own click.
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertTrue(screens[i], next.getComponent().getClassName().endsWith(screens[i]));
        }
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        open();
        // After the activity is recreated, the support action bar's title must again be the
        // account tab string.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.activity_main_tab_account), controller.get().getSupportActionBar().getTitle());
    }
}
