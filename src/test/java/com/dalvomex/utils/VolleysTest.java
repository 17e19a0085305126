package com.dalvomex.utils;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.ixdelin.mobile.module.common.activities.StandInTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/**
 * A request queue of Volleys fetching one of the stand-in's files. The request reads the body without
 * Volley's HttpHeaderParser (StringRequest's), whose date parsing needs Apache httpclient.
 */
public class VolleysTest extends StandInTest {
    private String got;

    @Test
    public void queueRunsARequest() throws Exception {
        RequestQueue queue = Volleys.newRequestQueue(app, new Handler(Looper.getMainLooper()));
        queue.add(new Request<String>(Request.Method.GET, server.url() + "/files/law.html", e -> got = "error " + e) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return Response.success(new String(response.data, StandardCharsets.UTF_8), null);
            }

            @Override
            protected void deliverResponse(String s) {
                got = s;
            }
        });
        waitFor(() -> got != null);
        queue.stop();
        assertEquals(new String(server.store.file("law.html"), StandardCharsets.UTF_8), got);
    }
}
