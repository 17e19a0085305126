/*
 * Calls the QQ, WeChat and Weibo web APIs, each through its own Retrofit client with a Gson
 * converter. The shared object comes from getInstance, forType builds the client for one provider,
 * and the request methods enqueue calls whose outcomes return through per-request adapter
 * callbacks to the handlers inherited from BaseApi. For WeChat, setAuthCode stores the code that
 * requestAccessToken sends and both status checks read.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.QQUserInfo;
import com.ixdelin.mobile.module.account.models.WechatAuthInfo;
import com.ixdelin.mobile.module.account.models.WechatUserInfo;
import com.ixdelin.mobile.module.account.models.WeiboUserInfo;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 第三方登录接口封装类
 */
public class SocialLoginApi extends BaseApi {
    /**
     * Created on the first getInstance call and reused afterwards; forType also returns this same
     * object.
     */
    private static SocialLoginApi instance;

    /**
     * Each service stays null until forType builds it, so a request method called before the
     * matching forType throws a NullPointerException.
     */
    private WechatService wechatService;
    private WeiboService weiboService;
    private QQService qqService;
    /**
     * Authorization code for the WeChat token request; it stays null until setAuthCode is called.
     */
    private String code;

    public static SocialLoginApi getInstance() {
        if (instance == null) {
            instance = new SocialLoginApi();
        }
        return instance;
    }

    private void initWechatService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        wechatService = retrofit.create(WechatService.class);
    }

    private void initWeiboService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weibo.com/2/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        weiboService = retrofit.create(WeiboService.class);
    }

    private void initQqService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://openmobile.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        qqService = retrofit.create(QQService.class);
    }

    /**
     * Codes: 1 builds the QQ client, 2 WeChat, 3 Weibo; other values change nothing. Each call
     * builds a fresh Retrofit and replaces that service, so calling forType(2) twice leaves the
     * second WeChat client in place.
     */
    public SocialLoginApi forType(int socialSource) {
        switch (socialSource) {
            case 1:
                initQqService();
                break;
            case 2:
                initWechatService();
                break;
            case 3:
                initWeiboService();
                break;
            default:
                break;
        }
        return instance;
    }

    public void setAuthCode(String code) {
        this.code = code;
    }

    /**
     * Needs forType(2) first; if setAuthCode was never called, null is sent as the code.
     */
    public void requestAccessToken(String appId, String appSecret, ApiCallback<WechatAuthInfo> callback) {
        // Uses the code stored by setAuthCode, with the fixed grant type authorization_code.
        Call<WechatAuthInfo> call = wechatService.getAccessToken(appId, appSecret, code, "authorization_code");
        call.enqueue(new WechatAuthCallback(this, callback));
    }

    /**
     * Needs forType(1) first; the outcome reaches callback through a new QqUserInfoCallback.
     */
    public void requestQqUserInfo(String accessToken, String openId, String openKey, ApiCallback<QQUserInfo> callback) {
        Call<QQUserInfo> qqUserInfoCall = qqService.getUserInfo(accessToken, openId, openKey);
        qqUserInfoCall.enqueue(new QqUserInfoCallback(this, callback));
    }

    public void requestWechatUserInfo(String accessToken, String openId, ApiCallback<WechatUserInfo> callback) {
        Call<WechatUserInfo> userInfoCall = wechatService.getUserInfo(accessToken, openId);
        userInfoCall.enqueue(new WechatUserInfoCallback(this, callback));
    }

    /**
     * True for any non-null code passed to setAuthCode.
     */
    public boolean isWechatAuthSucceeded() {
        return code != null;
    }

    /**
     * Needs forType(3) first.
     */
    public void requestWeiboUserInfo(String accessToken, String weiboUid, ApiCallback<WeiboUserInfo> callback) {
        Call<WeiboUserInfo> call = weiboService.getUserInfo(accessToken, weiboUid);
        call.enqueue(new WeiboUserInfoCallback(this, callback));
    }

    /**
     * With the literal as receiver, a null code gives false instead of throwing; only this exact
     * marker string gives true.
     */
    public boolean isWechatAuthHandled() {
        return "duplicate_wechat_code".equals(code);
    }

}
