package com.dalvomex;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvomex.exception.MLException;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This device's installation of the app: an id made once and kept on the device, registered with
 * the backend.
 */
public class MLInstallation {

    private static final String PREFS = "com.dalvomex.installation";
    private static final String KEY_ID = "installationId";

    private final String installationId;

    private MLInstallation(String installationId) {
        this.installationId = installationId;
    }

    /**
     * The installation whose id the device keeps; the first call makes the id.
     */
    public static synchronized MLInstallation getCurrentInstallation() {
        if (DalvoMex.context == null) {
            throw new IllegalStateException("DalvoMex.initialize must be called first.");
        }
        SharedPreferences prefs = DalvoMex.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return new MLInstallation(id);
    }

    public String getInstallationId() {
        return installationId;
    }

    /**
     * Registers (or refreshes) this installation with the backend; a failure is only logged.
     */
    void saveInBackground() {
        final JSONObject body = new JSONObject();
        try {
            body.put(KEY_ID, installationId);
            body.put("deviceType", "android");
            body.put("packageName", DalvoMex.context.getPackageName());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        DalvoMex.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new MLRestHandler().requestJSONObject(MLRequest.newBuilder().url(DalvoMex.serverUrl() + "installations")
                            .headers(DalvoMex.headers()).post().body(MLRequest.Body.from(body)).build());
                } catch (MLException e) {
                    MLLog.e("ML[MLInstallation]", "installation not saved", e);
                }
            }
        });
    }
}
