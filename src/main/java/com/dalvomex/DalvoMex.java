package com.dalvomex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalvomex.utils.Md5;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the SDK: initialize with the app's id, client key and server region before any
 * other call. Background work runs on executor; callbacks are posted to the main thread.
 */
public final class DalvoMex {

    /**
     * What the app hands the SDK. serverUrl (e.g. http://host:port/2.0/), when set, replaces the
     * region's own server.
     */
    public static class Options {
        public String appId;
        public String clientKey;
        public String serverRegion = REGION_CN;
        public boolean analyticsEnable;
        public int autoTrackStrategy;
        public String serverUrl;
    }

    public static final String REGION_CN = "CN";
    public static final String REGION_US = "US";

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static Context context;
    static Options options;
    private static int logLevel = Log.ERROR;
    static boolean debug;
    static boolean uat;

    private DalvoMex() {
    }

    public static void initialize(Context context, Options options) {
        if (options == null || options.appId == null || options.clientKey == null) {
            throw new IllegalArgumentException("appId and clientKey are required.");
        }
        DalvoMex.context = context.getApplicationContext();
        DalvoMex.options = options;
        MLInstallation.getCurrentInstallation().saveInBackground();
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    /**
     * The server's base URL, ending in '/'. @hide
     */
    public static String serverUrl() {
        checkInitialized();
        String url = options.serverUrl;
        if (url == null) {
            String host = REGION_US.equals(options.serverRegion) ? "api.us.cloudbackend.example" : "api.cloudbackend.example";
            url = uat ? "http://apiuat.cloudbackend.example/2.0/" : "https://" + host + "/2.0/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The app id and the request sign md5(timestamp + clientKey) + "," + timestamp. @hide
     */
    public static Map<String, String> headers() {
        checkInitialized();
        long timestamp = System.currentTimeMillis();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("X-ML-AppId", options.appId);
        headers.put("X-ML-Request-Sign", Md5.encode(timestamp + options.clientKey) + "," + timestamp);
        return headers;
    }

    private static void checkInitialized() {
        if (options == null) {
            throw new IllegalStateException("DalvoMex.initialize must be called first.");
        }
    }
}
