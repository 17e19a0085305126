package com.ixdelin.mobile.module.support;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvomex.im.IMSocketService;
import com.dalvomex.im.MLParrot;
import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.Message;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * The support screens' stand-in server (restarted from seed.json for each test, on the port the app
 * read first) and its seeded customer services: "Sales help" (81) and "After-sales" (82), whose ids are
 * their agents' chat ids. An agent is a second chat client, signed in as its customer service.
 */
public abstract class SupportTestBase extends StandInTest {
    protected static final String ALICE = "2001", SALES = "81", AFTER_SALES = "82";
    private final List<MLParrot> agents = new ArrayList<>();

    @Before
    public void restartServer() throws Exception {
        int port = server.port();
        server.stop();
        server = StubServer.start(port);
    }

    @After
    public void disconnect() {
        shadowOf(Looper.getMainLooper()).idle();
        for (MLParrot agent : agents) agent.destroy();
        MLParrot.getInstance().destroy();
    }

    /** Signs in as the login screen leaves it, then connects the chat client as the app does. */
    protected void signInAs(String id) throws Exception {
        signIn(id);
        MLParrot.getInstance().destroy();
        CommonApplication.getInstance().initIm();
        waitFor(() -> CommonApplication.getInstance().isLoggedIn());
    }

    /** A stored stranger message, as the chat server keeps one. */
    protected void message(String from, String to, String text, long ts) {
        server.store.add("imMessages", Store.obj("kind", "stranger", "from", from, "to", to, "ts", ts,
                "content", Store.obj("media", 0, "body", text)));
    }

    /** The stored messages from one user to another, oldest first. */
    protected List<JsonObject> stored(String from, String to) {
        return server.store.find("imMessages", Store.obj("kind", "stranger", "from", from, "to", to), "ts");
    }

    /** The agent of a customer service, signed in to chat; what reaches it is added to received. */
    protected MLParrot agentOnline(String id, List<Message> received) throws Exception {
        Constructor<MLParrot> make = MLParrot.class.getDeclaredConstructor();
        make.setAccessible(true);
        MLParrot agent = make.newInstance();
        IMSocketService.Options options = agent.getBaseOptions();
        options.app(app.getString(R.string.app_id)).key(app.getString(R.string.rest_api_key)).client(id).install("agent-" + id).enableReconnection(0);
        agent.initWithCustomOptions(options);
        agents.add(agent);
        agent.onMessage(new SimpleDataHandler<Message>() {
            @Override
            public void onSuccess(Message message) {
                received.add(message);
            }
        });
        List<String> in = new CopyOnWriteArrayList<>();
        agent.login(new SimpleDataHandler<String>() {
            @Override
            public void onSuccess(String s) {
                in.add(s);
            }
        });
        waitFor(() -> !in.isEmpty());
        return agent;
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
}
