/*
 * Holds the credentials and profile values that a Weibo login returns in an Android Bundle. The
 * static getAuthInfo copies each value from its Bundle key into a field; the rest of the class is
 * plain getters and setters. The trailing comments on the fields give the key each one is read
 * from.
 */
package com.ixdelin.mobile.module.account.models;

import android.os.Bundle;

public class WeiboAuthInfo {
    private String transaction;                         //_weibo_transaction
    private String accessToken;                         //access_token
    private String refreshToken;                        //refresh_token
    private int expiresIn;                              //expires_in
    private String weiboAppPackage;                     //_weibo_appPackage
    private String nickName;                            //com.sina.weibo.intent.extra.NICK_NAME
    private String userName;                            //userName
    private String uid;                                 //uid
    /**
     * Read from the extra key com.sina.weibo.intent.extra.USER_ICON, which the field comments
     * above do not list.
     */
    private String userIcon;

    /**
     * Missing keys do not fail: getString yields null and getInt yields 0, so an incomplete Bundle
     * produces an object with null tokens and expiresIn 0 that callers have to check. A null
     * bundle throws NullPointerException on the first read.
     */
    public static WeiboAuthInfo getAuthInfo(Bundle bundle) {
        WeiboAuthInfo info = new WeiboAuthInfo();
        info.setTransaction(bundle.getString("_weibo_transaction"));
        info.setAccessToken(bundle.getString("access_token"));
        info.setRefreshToken(bundle.getString("refresh_token"));
        // expires_in is read as an int. If the Bundle stores it under another type, such as a
        // String, getInt returns 0 rather than converting it.
        info.setExpiresIn(bundle.getInt("expires_in"));
        info.setWeiboAppPackage(bundle.getString("_weibo_appPackage"));
        info.setNickName(bundle.getString("com.sina.weibo.intent.extra.NICK_NAME"));
        info.setUserName(bundle.getString("userName"));
        info.setUid(bundle.getString("uid"));
        info.setUserIcon(bundle.getString("com.sina.weibo.intent.extra.USER_ICON"));
        return info;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getUid() {
        return uid;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeiboAppPackage() {
        return weiboAppPackage;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeiboAppPackage(String weiboAppPackage) {
        this.weiboAppPackage = weiboAppPackage;
    }
}
