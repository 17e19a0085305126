/*
 * Holds user profile fields read from JSON: two avatar image URLs, a message, a nickname and a
 * gender string. The keys figureurl_qq_1 and figureurl_qq_2 fill headImgUrl and headImgUrl2, and
 * the key gender fills sex, so any change to the wire format must follow these annotation names,
 * not the field names.
 */
package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

public class QQUserInfo {

    @SerializedName("figureurl_qq_1")
    private String headImgUrl;
    @SerializedName("figureurl_qq_2")
    private String headImgUrl2;
    @SerializedName("msg")
    private String msg;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("gender")
    private String sex;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getHeadImgUrl2() {
        return headImgUrl2;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setHeadImgUrl2(String headImgUrl2) {
        this.headImgUrl2 = headImgUrl2;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
