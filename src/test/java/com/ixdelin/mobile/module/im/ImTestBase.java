package com.ixdelin.mobile.module.im;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
 * The chat screens' stand-in server, data and signed-in member. The server keeps the port of the one
 * before it (-Dixdelin.server, read once by the app) and is restarted for each test. Alice (2001) is
 * signed in and chat-connected; she is friends with Bob (2002) and Carol (2003), not with Dave (2004),
 * and is in Carol's group "Runners" with Bob.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public abstract class ImTestBase {
    protected static final String ALICE = "2001", BOB = "2002", CAROL = "2003", DAVE = "2004";
    protected static StubServer server;
    protected static int port;
    protected Application app;
    protected String group;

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
    public void seedAndSignIn() throws Exception {
        server.stop();
        server = StubServer.start(port);
        app = RuntimeEnvironment.getApplication();
        member(CAROL, "Carol", "13800000003");
        member(DAVE, "Dave", "13900000004");
        friends(ALICE, BOB);
        friends(ALICE, CAROL);
        group = server.store.add("imGroups", Store.obj("owner", CAROL, "members", new String[]{CAROL, ALICE, BOB},
                "attributes", Store.obj("name", "Runners", "url", ""), "ts", 1000)).get("id").getAsString();
        message("friend", BOB, ALICE, "Hi Alice", 2000);
        message("friend", ALICE, CAROL, "See you", 3000);
        message("group", CAROL, group, "Run at six", 4000);
        signInAs(ALICE);
    }

    @After
    public void disconnect() {
        shadowOf(Looper.getMainLooper()).idle();
        MLParrot.getInstance().destroy();
    }

    protected void member(String id, String nick, String phone) {
        server.store.add("members", Store.obj("id", id, "type", 0, "phone", phone, "nickName", nick,
                "icon", server.url() + "/files/" + nick.toLowerCase() + ".png", "signature", nick + "'s line"));
    }

    protected void friends(String a, String b) {
        server.store.add("imFriends", Store.obj("userId", a, "friendId", b));
        server.store.add("imFriends", Store.obj("userId", b, "friendId", a));
    }

    protected void message(String kind, String from, String to, String text, long ts) {
        server.store.add("imMessages", Store.obj("kind", kind, "from", from, "to", to, "ts", ts,
                "content", Store.obj("media", 0, "body", text)));
    }

    /** Signs in as the login screen leaves it, then connects the chat client as the app does. */
    protected void signInAs(String id) throws Exception {
        JsonObject m = server.store.get("members", id);
        JSONObject account = new JSONObject(m.toString());
        account.put("sessionToken", server.store.login(id));
        AccountManager.getInstance().saveAccountJson(app, account);
        MLParrot.getInstance().destroy();
        CommonApplication.getInstance().initIm();
        waitFor(() -> CommonApplication.getInstance().isLoggedIn());
    }

    /** The stored messages of a conversation (kind friend or group, to a user or group id), oldest first. */
    protected List<JsonObject> stored(String kind, String to) {
        return server.store.find("imMessages", Store.obj("kind", kind, "to", to), "ts");
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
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

    /** Every visible text under the view, depth first. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The latest toast's text, or null. */
    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
