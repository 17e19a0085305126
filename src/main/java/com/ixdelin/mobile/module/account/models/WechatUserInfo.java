package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to sns/userinfo: nickname and head image URL.
 */
public class WechatUserInfo {
    @SerializedName("headimgurl")
    private String headImgUrl;
    @SerializedName("nickname")
    private String nickname;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
