package com.ixdelin.mobile.module.common.activities;

import android.app.Application;
import android.os.Looper;

import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app (its manifest's application) against the backend stand-in, one for each test class. The
 * app reads -Dixdelin.server once, so every stand-in takes the port of the first one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static StubServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        String url = System.getProperty("ixdelin.server");
        server = StubServer.start(url == null ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        System.setProperty("ixdelin.server", server.url());
    }

    /**
     * Puts the stand-in's store back as seeded. (A restart on the port would race the requests the
     * app's start has on their way, e.g. its installation: one could hang the SDK's queue 20 s.)
     */
    protected static void seededServer() throws Exception {
        server.reseed();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The next test's app then starts signed out (the account is kept in memory too). */
    @After
    public void signOut() {
        AccountManager.getInstance().clearAccount(app);
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs the member in as the app keeps it: the account file with a session of the stand-in. */
    protected void signIn(String memberId, Object... extra) {
        com.google.gson.JsonObject m = server.store.get("members", memberId);
        m.addProperty("sessionToken", server.store.login(memberId));
        com.google.gson.JsonObject more = Store.obj(extra);
        for (String k : more.keySet()) m.add(k, more.get(k));
        AccountManager.getInstance().clearAccount(app);
        // lets a refresh of an earlier account that the app started with land first
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        AccountManager.getInstance().saveAccount(app, m.toString());
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met;
        for (int i = 0; !(met = condition.getAsBoolean()) && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", met);
    }
}
