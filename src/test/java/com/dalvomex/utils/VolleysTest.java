/*
 * Builds a request queue through Volleys.newRequestQueue with a main-looper handler, fetches one
 * file from the test server as a string and checks that the body matches the store's bytes decoded
 * as UTF-8.
 */
package com.dalvomex.utils;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** A request queue of Volleys fetches one of the stand-in's files. */
public class VolleysTest extends StandInTest {
    /**
     * This stays null until the response or the error listener runs, and waitFor polls for that;
     * an error writes its own text here, so the final assertEquals shows it.
     */
    private String got;

    @Test
    public void queueRunsARequest() throws Exception {
        RequestQueue queue = Volleys.newRequestQueue(app, new Handler(Looper.getMainLooper()));
        queue.add(new StringRequest(server.url() + "/files/law.html", s -> got = s, e -> got = "error " + e));
        waitFor(() -> got != null);
        queue.stop();
        assertEquals(new String(server.store.file("law.html"), StandardCharsets.UTF_8), got);
    }
}
