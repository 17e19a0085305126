package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

/**
 * Weibo's answer to users/show.json: screen name and profile image URL.
 */
public class WeiboUserInfo {
    @SerializedName("profile_image_url")
    private String headImgUrl;
    @SerializedName("screen_name")
    private String nickname;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
