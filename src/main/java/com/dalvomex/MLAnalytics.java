/*
 * Builds an event record (name, dimensions, installation id and send time) on the calling thread,
 * then posts it to analytics/events from the SDK's single background executor. Nothing is built or
 * sent while DalvoMex has no options or analytics is off, and a failed request is only logged, so
 * the caller never learns whether an event arrived.
 */
package com.dalvomex;

import com.dalvomex.exception.MLException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends named events with their dimensions to the backend, when the app enabled analytics.
 */
public final class MLAnalytics {

    private MLAnalytics() {
    }

    public static void logEvent(String eventName, Map<String, Object> dimensions) {
        if (DalvoMex.options == null || !DalvoMex.options.analyticsEnable) {
            return;
        }
        final JSONObject body = new JSONObject();
        try {
            body.put("event", eventName);
            // A null map becomes an empty dimensions object rather than JSON null.
            body.put("dimensions", dimensions == null ? new JSONObject() : new JSONObject(dimensions));
            body.put("installationId", MLInstallation.getCurrentInstallation().getInstallationId());
            body.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The executor has one thread, so this send runs after any SDK work queued before it.
        DalvoMex.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new MLRestHandler().requestJSONObject(MLRequest.newBuilder().url(DalvoMex.serverUrl() + "analytics/events")
                            .headers(DalvoMex.headers()).post().body(MLRequest.Body.from(body)).build());
                } catch (MLException e) {
                    MLLog.e("ML[MLAnalytics]", "event not sent", e);
                }
            }
        });
    }
}
