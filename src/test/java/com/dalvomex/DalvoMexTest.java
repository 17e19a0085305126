/*
 * Tests the SDK end to end. Each test runs initialize with app-style options, triggers SDK work,
 * waits for the background executor with drain, and then checks what the server's store received.
 * The @Before method seeds the server first, so every test starts from the same data.
 */
package com.dalvomex;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The SDK started as CommonApplication starts it, against the in-process stand-in server: the
 * installation and analytics events reach the backend.
 */
public class DalvoMexTest extends StandInTest {

    @Before
    public void start() throws Exception {
        seededServer();
    }

    /** DalvoMex.initialize with the options CommonApplication sets, and the server's /2.0/ URL. */
    static void initialize(StubServer server, boolean analytics) {
        DalvoMex.Options options = new DalvoMex.Options();
        options.appId = "yxgapp0001";
        options.clientKey = "yxg-local-rest-key";
        options.serverRegion = "CN";
        options.analyticsEnable = analytics;
        options.autoTrackStrategy = 1;
        // The SDK is pointed at the test server with the /2.0/ path appended, trailing slash
        // included.
        options.serverUrl = server.url() + "/2.0/";
        DalvoMex.initialize(RuntimeEnvironment.getApplication(), options);
    }

    /** Waits until the SDK's background work queued so far has run. */
    static void drain() throws Exception {
        // get() blocks until the empty task has run, which, on an executor that runs tasks in
        // submission order, means all earlier tasks have finished.
        DalvoMex.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
    }

    @Test
    public void registersOneInstallationWhoseIdIsKeptOnTheDevice() throws Exception {
        initialize(server, true);
        String id = MLInstallation.getCurrentInstallation().getInstallationId();
        // Initializing a second time must reuse the id read after the first call rather than make
        // a new installation.
        initialize(server, true);
        drain();

        assertEquals(id, MLInstallation.getCurrentInstallation().getInstallationId());
        assertEquals(id, RuntimeEnvironment.getApplication().getSharedPreferences("com.dalvomex.installation",
                Context.MODE_PRIVATE).getString("installationId", null));
        // Exactly one installation record exists on the server for this id, even after two
        // initialize calls.
        assertEquals(1, server.store.find("installations", Store.obj("installationId", id), null).size());
    }

    @Test
    public void sendsEventsOnlyWhenAnalyticsIsEnabled() throws Exception {
        initialize(server, true);
        MLAnalytics.logEvent("ViewHomePage", Collections.<String, Object>singletonMap("page", "home"));
        drain();
        JsonObject event = server.store.first("analyticsEvents", Store.obj("event", "ViewHomePage"));
        assertEquals("home", event.getAsJsonObject("dimensions").get("page").getAsString());
        // The event must carry the current installation's id, linking it to this device.
        assertEquals(MLInstallation.getCurrentInstallation().getInstallationId(), event.get("installationId").getAsString());

        // After re-initializing with analytics off, a SignUp event logged next must never reach
        // analyticsEvents.
        initialize(server, false);
        MLAnalytics.logEvent("SignUp", null);
        drain();
        assertTrue(server.store.find("analyticsEvents", Store.obj("event", "SignUp"), null).isEmpty());
    }
}
