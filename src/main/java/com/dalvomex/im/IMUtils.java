/*
 * Where the chat client finds its server, and small JSON helpers.
 */
package com.dalvomex.im;

import java.util.List;

import org.json.JSONArray;

public class IMUtils {
    static String serverUrl = "https://im.cloudbackend.example";

    public static void useUat() {
        serverUrl = "http://imuat.cloudbackend.example";
    }

    /**
     * Points the client at another server, e.g. http://127.0.0.1:8080/im; read by
     * MLParrot.getBaseOptions, so call it before that.
     */
    public static void useServer(String url) {
        serverUrl = url;
    }

    /**
     * A null list gives null.
     */
    public static JSONArray convertStringListToJSONArray(List<String> list) {
        return list == null ? null : new JSONArray(list);
    }
}
