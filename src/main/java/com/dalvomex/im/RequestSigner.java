/*
 * Signs chat REST calls the way the backend checks them: X-ML-AppId and
 * X-ML-Request-Sign = md5(timestamp + key) + "," + timestamp (ms, lower-case hex).
 */
package com.dalvomex.im;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

class RequestSigner {
    private static String appId;
    private static String appKey;

    static void init(String appId, String appKey) {
        RequestSigner.appId = appId;
        RequestSigner.appKey = appKey;
    }

    static String appId() {
        return appId;
    }

    /**
     * The key goes after the millisecond time, so ts 1000 hashes the text "1000" followed by the
     * key.
     */
    static String sign() {
        long ts = System.currentTimeMillis();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((ts + appKey).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x with a Byte gives two lower-case digits even for negative bytes, so the
                // digest is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex + "," + ts;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new map and a new signature are built on each call, so every request carries its own
     * current time.
     */
    static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-ML-AppId", appId());
        headers.put("X-ML-Request-Sign", sign());
        return headers;
    }
}
