/*
 * Holds a user's profile strings. It is Serializable so it can travel under intent_key_user in
 * arguments and result intents. The JSON key ico fills icon.
 */
package com.ixdelin.mobile.module.circle.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    private String background;
    @SerializedName("ico")
    private String icon;
    private String id;
    private String nickname;
    private String remarkname;
    private String signature;

    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    // Remark name, if set, takes precedence over the user's own nickname
    public String getNickname() {
        return TextUtils.isEmpty(remarkname) ? nickname : remarkname;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Always returns the user's own nickname and ignores any remark name, unlike getNickname.
     */
    public String getTrueNickName() {
        return nickname;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Changes only the own nickname; getNickname keeps returning the remark name while one is set.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
