/*
 * Turns an authorization JSON object into typed fields through the static factory getAuthInfo,
 * then exposes them through getters and setters. The factory reads eight snake_case keys in a
 * fixed order. If any read fails, it returns null instead of a partly filled object.
 */
package com.ixdelin.mobile.module.account.models;

import org.json.JSONObject;

public class QQAuthInfo {

    private int expiresIn;
    private String accessToken;
    private String msg;
    private String openId;
    private String payToken;
    private String pf;
    private String pfKey;
    private int ret;


    /**
     * Returns null if obj is null, or if any key is missing or holds a value that JSONObject
     * cannot return as the requested type, because every exception is caught. Callers must check
     * for null before use. For example, a response without pay_token stops at that read, and the
     * partly set object is thrown away.
     */
    public static QQAuthInfo getAuthInfo(JSONObject obj){
        QQAuthInfo authInfo = null;
        try {
            authInfo = new QQAuthInfo();
            authInfo.setExpiresIn(obj.getInt("expires_in"));
            authInfo.setAccessToken(obj.getString("access_token"));
            authInfo.setMsg(obj.getString("msg"));
            authInfo.setOpenId(obj.getString("openid"));
            authInfo.setPayToken(obj.getString("pay_token"));
            authInfo.setPf(obj.getString("pf"));
            authInfo.setPfKey(obj.getString("pfkey"));
            authInfo.setRet(obj.getInt("ret"));
        } catch (Exception e) {
            authInfo = null;
        }

        return authInfo;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getMsg() {
        return msg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getPf() {
        return pf;
    }

    public String getPfKey() {
        return pfKey;
    }

    public int getRet() {
        return ret;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfKey(String pfKey) {
        this.pfKey = pfKey;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
