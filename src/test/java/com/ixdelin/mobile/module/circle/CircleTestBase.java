package com.ixdelin.mobile.module.circle;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ServerConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle tests' stand-in server and signed-in member. The server keeps the port of the one before it
 * (-Dixdelin.server), since the app reads that address once; it is restarted for each test, so each
 * starts from seed.json. Alice (2001) and Bob (2002) are seeded members.
 */
@Config(application = com.ixdelin.mobile.module.common.CommonApplication.class)
public class CircleTestBase {
    protected static final String ALICE = "2001", BOB = "2002";
    protected static StubServer server;
    protected static int port;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        String prev = System.getProperty("ixdelin.server");
        port = prev == null ? 0 : Integer.parseInt(prev.substring(prev.lastIndexOf(':') + 1));
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("ixdelin.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        server.stop();
        server = StubServer.start(port);
        app = RuntimeEnvironment.getApplication();
        signInAs(ALICE);
        initSocial();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the member, as the login screen leaves it in the account file. */
    protected void signInAs(String id) throws Exception {
        JsonObject m = server.store.get("members", id);
        JSONObject account = new JSONObject(m.toString());
        account.put("sessionToken", server.store.login(id));
        AccountManager.getInstance().saveAccountJson(app, account);
        MLHermes.setSessionToken(account.getString("sessionToken"));
    }

    /** Sets up the social SDK as the circle tab does on start (its managers outlive an application). */
    private void initSocial() {
        MLHermes.useServer(ServerConfig.leapApiBaseUrl);
        MLHermes.initialize(app, app.getString(R.string.app_id), app.getString(R.string.rest_api_key));
    }

    /** Stores a post as the social API does. */
    protected String post(String userId, String content, boolean friendCircle, String... extra) {
        JsonObject shuo = Store.obj("userId", userId, "content", content, "friendCircle", friendCircle, "photopath", new String[0]);
        for (int i = 0; i < extra.length; i += 2) shuo.addProperty(extra[i], extra[i + 1]);
        return server.store.add("shuos", shuo).get("id").getAsString();
    }

    /** Stores a comment (or a like) as the social API does. */
    protected String comment(String userId, String shuoId, String toUserId, String content, boolean friendCircle) {
        JsonObject c = Store.obj("userId", userId, "shuoId", shuoId, "toUserId", toUserId,
                "hostUserId", server.store.get("shuos", shuoId).get("userId").getAsString(),
                "friendCircle", friendCircle, "zan", content == null, "read", false);
        if (content != null) c.addProperty("content", content);
        return server.store.add("shuoComments", c).get("id").getAsString();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException | AssertionError notYet) {
                // what the condition reads is not there yet
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets pending replies arrive for a while when nothing is expected to change. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Every text shown under the view, depth first. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The first text field of the dialog. */
    protected static EditText field(Dialog d) {
        List<View> views = new ArrayList<>();
        views.add(d.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof EditText) return (EditText) v;
            if (v instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) views.add(((ViewGroup) v).getChildAt(j));
        }
        throw new AssertionError("no text field");
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
