package com.ixdelin.mobile.module.circle;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.activities.StandInTest;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ServerConfig;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle tests' stand-in, reseeded from seed.json for each test on the port the app uses, with
 * Alice (2001) signed in; Alice and Bob (2002) are seeded members.
 */
public abstract class CircleTestBase extends StandInTest {
    protected static final String ALICE = "2001", BOB = "2002";

    @Before
    public void signInAlice() throws Exception {
        seededServer();
        signIn(ALICE);
        MLHermes.setSessionToken(AccountManager.getInstance().getSessionToken(app));
        initSocial();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
