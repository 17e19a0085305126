package com.ixdelin.mobile.module.im;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screens' stand-in, restarted from seed.json for each test on the port the app uses, with its
 * data and signed-in member. Alice (2001) is signed in and chat-connected; she is friends with Bob
 * (2002) and Carol (2003), not with Dave (2004), and is in Carol's group "Runners" with Bob.
 */
public abstract class ImTestBase extends StandInTest {
    protected static final String ALICE = "2001", BOB = "2002", CAROL = "2003", DAVE = "2004";
    protected String group;

    @Before
    public void seedAndSignIn() throws Exception {
        int port = server.port();
        server.stop();
        server = StubServer.start(port);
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
        signIn(id);
        MLParrot.getInstance().destroy();
        CommonApplication.getInstance().initIm();
        waitFor(() -> CommonApplication.getInstance().isLoggedIn());
    }

    /** The stored messages of a conversation (kind friend or group, to a user or group id), oldest first. */
    protected List<JsonObject> stored(String kind, String to) {
        return server.store.find("imMessages", Store.obj("kind", kind, "to", to), "ts");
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
