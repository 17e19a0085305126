/*
 * OkHttp network interceptor that sends every request with the app id, API key, a fixed User-Agent
 * and the stored session token. It also detects an expired session on the response. A 401 whose
 * JSON errorCode is 90100 or 90101 clears the stored account. It then shows an expiry toast on the
 * main thread and, when the must_login resource is 1, opens the login screen. The response is
 * returned unchanged in all cases.
 */
package com.ixdelin.mobile.module.common;

import android.os.Handler;
import android.os.Looper;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.LoginNavigator;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 请求拦截：添加应用与会话请求头，处理会话过期。
 */
class SessionInterceptor implements Interceptor {
    final CommonApplication app;

    SessionInterceptor(CommonApplication app) {
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Rebuilds the same URL; no query parameters are added.
        HttpUrl url = originalRequest.url().newBuilder().build();

        // The existing User-Agent is removed first, so only the fixed one is sent.
        Request newRequest = originalRequest.newBuilder()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("X-ML-AppId", app.getString(CommonResourceIds.app_id))
                .addHeader("X-ML-APIKey", app.getString(CommonResourceIds.rest_api_key))
                .addHeader("User-Agent", "appmaker-v1.0")
                .addHeader("X-ML-Session-Token", AccountManager.getInstance().getSessionToken(app.getApplicationContext()))
                .build();

        Response response = chain.proceed(newRequest);
        if (response.code() == 401) {
            try {
                // peekBody reads a copy, leaving the body unread for the caller; a non-JSON body
                // throws and is only logged.
                JSONObject jsonObject = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                if (jsonObject.has("errorCode") && (jsonObject.getInt("errorCode") == 90100 || jsonObject.getInt("errorCode") == 90101)) {
                    ToastUtils.log("===========================session error===========" + jsonObject.getInt("errorCode"));
                    AccountManager.getInstance().clearAccount(app);
                    // Read here, on the network thread, so the posted runnable only needs the
                    // final int.
                    final int mustLogin = app.getResources().getInteger(IntegerRes.must_login);
                    // UI work runs on the main thread
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(app.getApplicationContext(), CommonResourceIds.account_expired);
                            if (mustLogin == 1)
                                LoginNavigator.openLogin(app);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Even after a session error, the original 401 response reaches the caller.
        return response;
    }
}
