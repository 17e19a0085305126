/*
 * Wechat login in two stages. login sends an authorization request through the Wechat app with a
 * random state. WXEntryActivity later receives the response and calls requestAccessToken to
 * exchange the returned code for tokens over HTTP. The listener and state sit in static fields
 * because the response arrives in another activity that holds no reference to this provider. The
 * tokens, open id and expiry parsed from the JSON reply are stored on the platform before success
 * is reported.
 */
package com.dalvomex.social.thirdparty.auth;

import android.app.Activity;
import android.content.Context;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.thirdparty.platform.Platform;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class WechatAuthProvider extends AuthProvider {

    /**
     * JSON keys of the access-token reply, read in requestAccessToken.
     */
    public static final String WECHAT_OPENID        = "openid";
    public static final String WECHAT_ACCESS_TOKEN  = "access_token";
    public static final String WECHAT_REFRESH_TOKEN = "refresh_token";
    public static final String WECHAT_EXPIRES       = "expires_in";

    /**
     * Set by login and read by WXEntryActivity; it holds only the listener of the most recent
     * login.
     */
    public static EventListener eventListener;
    /**
     * One-shot value: WXEntryActivity clears it when an authorization response arrives and rejects
     * any response whose state differs.
     */
    public static String requestState;
    private IWXAPI wxApi;

    public WechatAuthProvider(Platform platform) {
        super(platform);
    }

    @Override
    public void login(Activity activity, EventListener eventListener) {
        // isSupported uses this instance, so it must be created before the check below.
        wxApi = WXAPIFactory.createWXAPI(activity, platform.getAppId(), true);
        wxApi.registerApp(platform.getAppId());
        if (!isSupported(activity)) {
            eventListener.onError(new HermsException("Wechat is not installed."));
        } else {
            WechatAuthProvider.eventListener = eventListener;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // 130 random bits written in base 32 give a state of at most 26 characters (130 / 5 =
            // 26).
            String state = new BigInteger(130, new SecureRandom()).toString(32);
            // Stored before sending, so that the response, which can reach WXEntryActivity any
            // time after sendReq, can be compared against it.
            WechatAuthProvider.requestState = state;
            req.state = state;
            wxApi.sendReq(req);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        wxApi = null;
    }

    @Override
    public boolean isSupported(Context context) {
        // Depends on wxApi, which login creates, so this is only usable once login has started.
        return wxApi.isWXAppInstalled();
    }

    /**
     * Performs a synchronous HTTP call, so callers must run it off the UI thread, as
     * AccessTokenTask does. HTTP failures, missing tokens and exceptions from networking or JSON
     * parsing are all reported through the listener's onError.
     */
    public void requestAccessToken(String authCode, EventListener eventListener) {
        OkHttpClient httpClient = new OkHttpClient();
        Request req = new Request.Builder().url(buildAccessTokenUrl(authCode)).build();
        try {
            Response response = httpClient.newCall(req).execute();
            if (!response.isSuccessful()) {
                HermsException e = new HermsException(response.code(), response.message());
                // The body is closed on this path because it is never read here.
                response.body().close();
                eventListener.onError(e);
            } else {
                String body = response.body().string();
                JSONObject bodyJson = new JSONObject(body);
                // A reply without access_token is treated as an error even when the HTTP status
                // was successful.
                if (!bodyJson.has("access_token")) {
                    HermsException e = new HermsException("Unknown error occurs.");
                    eventListener.onError(e);
                } else {
                    String accessToken = bodyJson.optString(WECHAT_ACCESS_TOKEN);
                    String refreshToken = bodyJson.optString(WECHAT_REFRESH_TOKEN);
                    // optString and optLong return an empty string or 0 for a missing key instead
                    // of throwing, so only access_token is required.
                    long expires = bodyJson.optLong(WECHAT_EXPIRES);
                    String openid = bodyJson.optString(WECHAT_OPENID);
                    // 保存用户登录信息
                    platform.setAccessToken(accessToken);
                    platform.setPlatformId(openid);
                    platform.setExpires(expires);
                    platform.setRefreshToken(refreshToken);
                    eventListener.onSuccess();
                }
            }
        } catch (Exception e) {
            eventListener.onError(new HermsException(e));
        }
    }

    /**
     * HashMap iteration order is unspecified, so the order of the query parameters may vary. The
     * first flag puts an ampersand only between pairs, so two entries give a form like ?a=1&b=2.
     */
    private String buildAccessTokenUrl(String code) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("code", code);
        parameters.put("appid", platform.getAppId());
        parameters.put("secret", platform.getAppSecret());
        parameters.put("grant_type", "authorization_code");
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token" + "?";
        boolean first = true;
        for (Map.Entry entry : parameters.entrySet()) {
            if (!first) {
                url += "&";
            } else {
                first = false;
            }
            url += entry.getKey() + "=" + entry.getValue();
        }
        return url;
    }
}
