package com.ixdelin.mobile.module.account.models;

import com.google.a.a.c_2;

/**
 * Not Serializable, unlike the order models in this package.
 */
public class QQUserInfo {

    /**
     * figureurl_qq_1 and figureurl_qq_2 are the keys for the two head image fields, and gender is
     * the key for sex.
     */
    @c_2(a = "figureurl_qq_1")
    private String headImgUrl;
    @c_2(a = "figureurl_qq_2")
    private String headImgUrl2;
    @c_2(a = "msg")
    private String msg;
    @c_2(a = "nickname")
    private String nickname;
    @c_2(a = "gender")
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
