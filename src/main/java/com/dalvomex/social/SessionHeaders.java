/*
 * Keeps static app credentials and a session token, and builds request headers from them. Each
 * buildHeaders call adds the app id and a freshly timestamped signature, plus the session token
 * when it is non-null. setAppCredentials must be called first, or appId and appKey are still null.
 */
package com.dalvomex.social;

import com.dalvomex.social.thirdparty.internal.PoetUtils;

import java.util.HashMap;
import java.util.Map;

class SessionHeaders {
  static String    sessionToken;
  private static String appId;
  private static String appKey;

  static Map<String, String> buildHeaders() {
    Map<String,String> headers = new HashMap<>();
    putSignHeaders(headers, appId, appKey);
    if (sessionToken != null) {
      headers.put("X-ML-Session-Token", sessionToken);
    }
    return headers;
  }

  static void setAppCredentials(String appId, String appKey) {
    SessionHeaders.appId = appId;
    SessionHeaders.appKey = appKey;
  }

  private static void putSignHeaders(Map<String,String> headers, String appId, String appKey) {
    // The signature is encode(timestamp + appKey) + "," + timestamp. With timestamp 1700 and
    // appKey "k", that is encode("1700k") + ",1700".
    long timestamp = System.currentTimeMillis();
    String md5Signature = PoetUtils.encode(timestamp + appKey);
    String signature = md5Signature + "," + timestamp;
    headers.put("X-ML-AppId", appId);
    headers.put("X-ML-Request-Sign", signature);
  }

  static String getAppId() {
    return appId;
  }

  static String generateSign() {
    long timestamp = System.currentTimeMillis();
    String md5Signature = PoetUtils.encode(timestamp + appKey);
    return md5Signature + "," + timestamp;
  }
}
