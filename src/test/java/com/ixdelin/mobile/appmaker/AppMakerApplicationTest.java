/*
 * Runs the application's onCreate against the test server and checks what a start leaves behind: a
 * stored account fetched again or an anonymous member registered, the chat login and the region
 * database. It also checks how an API call answered for a logged-out session clears the account.
 * Each test begins with a cleared account and freshly built API clients, so nothing from an
 * earlier test's application carries over. The nested applications replace one integer resource
 * through Switches.with, so the same start code takes another configuration's branch.
 */
package com.ixdelin.mobile.appmaker;

import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.appmaker.api.AccountClient;
import com.ixdelin.mobile.appmaker.api.ResultCallback;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.AddressDbHelper;
import com.yxg.app.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.ResponseBody;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application's bootstrap against the stand-in (SDK, HTTP stack, region data, account
 * refresh or anonymous login, chat login), and a session the server no longer knows.
 */
public class AppMakerApplicationTest extends StandInTest {

    /** The app of a shop whose account module is off: visitors get an anonymous account. */
    public static class NoAccountModuleApp extends AppMakerApplication {
        @Override
        public Resources getResources() {
            // Only R.integer.account is replaced, with 1000; every other resource comes from the
            // real resources.
            return Switches.with(super.getResources(), R.integer.account, 1000);
        }
    }

    /** The app of a shop where every user must be logged in. */
    public static class MustLoginApp extends AppMakerApplication {
        @Override
        public Resources getResources() {
            // must_login reads as 1 here, so the last test can see an expired session start the
            // login screen.
            return Switches.with(super.getResources(), R.integer.must_login, 1);
        }
    }

    private int members() {
        // Counts the member records in the server store with no query. Comparing the count before
        // and after a start shows whether the start registered a member.
        return server.store.find("members", null, null).size();
    }

    /** Lets replies to an earlier start land, then starts from no account. */
    @Before
    public void noAccount() throws InterruptedException {
        // Idling the looper, then sleeping real time for replies on network threads, then idling
        // again lets callbacks from an earlier start finish first. Otherwise they could write an
        // account back after it is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        AccountManager.getInstance().clearAccount(app);
        Switches.forgetClients();
    }

    @Test
    public void startRefreshesTheStoredAccountAndLogsInToChat() throws Exception {
        signIn("2002");
        String session = AccountManager.getInstance().getSessionToken(app);
        // The nickname changes only on the server, so the wait below proves that onCreate fetched
        // the account again instead of keeping the cached copy.
        server.store.update("members", "2002", Store.obj("nickName", "Bobby"));

        app.onCreate();
        waitFor(() -> "Bobby".equals(AccountManager.getInstance().getNickName(app)));
        assertEquals(session, AccountManager.getInstance().getSessionToken(app));
        assertEquals("2002", AccountManager.getInstance().getAccountId(app));
        waitFor(() -> CommonApplication.getInstance().isLoggedIn());

        AddressDbHelper regions = AddressDbHelper.getInstance(app);
        SQLiteDatabase db = regions.getDatabase();
        // Checks the region data the start loads: the first province, a province's cities looked
        // up by code, and a zone's full name.
        assertEquals("Beijing", regions.getProvinces(db).get(0).name);
        assertEquals("[Guangzhou, Shenzhen]", regions.getCities(db, "440000").toString());
        assertEquals("Guangdong Shenzhen Nanshan", regions.getZoneName(db, "440305"));
    }

    @Test
    public void withTheAccountModuleOnAVisitorStaysWithoutAccount() throws Exception {
        int before = members();
        app.onCreate();
        // Nothing is expected to happen, so there is no condition to wait for; a fixed idle, sleep
        // and idle gives any login attempt time to show up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AccountManager.getInstance().getAccountId(app));
        assertEquals(before, members());
        assertFalse(CommonApplication.getInstance().isLoggedIn());
    }

    @Test
    @Config(application = NoAccountModuleApp.class)
    public void withTheAccountModuleOffAVisitorGetsAnAnonymousAccount() throws Exception {
        int before = members();
        app.onCreate();
        waitFor(() -> AccountManager.getInstance().getAccountId(app) != null);
        JSONObject account = AccountManager.getInstance().loadAccountJson(app);
        // The value 4 is checked on both sides: in the account the app saved and in the member
        // record the server stored.
        assertEquals(4, account.getInt("type"));
        assertTrue(account.getString("sessionToken").length() > 0);
        assertEquals(before + 1, members());
        assertEquals(4, server.store.get("members", account.getString("id")).get("type").getAsInt());
        // The saved account file must not contain the session token key as readable text.
        assertFalse("not plain JSON", new String(java.nio.file.Files.readAllBytes(app.getFileStreamPath("account.txt").toPath())).contains("sessionToken"));
    }

    private void callWithExpiredSession() throws InterruptedException {
        signIn("2001");
        // The session is logged out only on the server while the app keeps the token, so the next
        // call is rejected.
        server.store.logout(AccountManager.getInstance().getSessionToken(app));
        final boolean[] failed = {false};
        final String[] error = {null};
        AccountClient.getInstance().getUser("2001", new ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
            }

            @Override
            public void onError(Throwable t) {
                error[0] = t.getMessage();
                failed[0] = true;
            }
        });
        // Waits for both the error callback and the account-expired toast, because the two can
        // arrive at different times.
        waitFor(() -> failed[0] && app.getString(R.string.account_expired).equals(ShadowToast.getTextOfLatestToast()));
        // the caller still reads the error body after the session check
        assertTrue(error[0].contains("90100"));
        assertNull(AccountManager.getInstance().getAccountId(app));
        assertFalse(app.getFileStreamPath("account.txt").exists());
    }

    @Test
    public void anExpiredSessionClearsTheAccount() throws Exception {
        callWithExpiredSession();
        // With the plain application, clearing the account starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @Config(application = MustLoginApp.class)
    public void anExpiredSessionReopensTheLoginWhereLoginIsAMust() throws Exception {
        callWithExpiredSession();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("ixdelin.action.goto", login.getAction());
        assertEquals("yxgapp0001://module.account.login", login.getDataString());
        assertEquals("com.ixdelin.mobile.module.account.activities.AccountActivity",
                app.getPackageManager().resolveActivity(login, 0).activityInfo.name);
    }
}
