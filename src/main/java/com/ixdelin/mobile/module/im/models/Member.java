/*
 * Holds a user's profile: id, icon, background, phone, nickname, remark name and signature.
 * getNickName gives the display name, preferring the remark name. getTrueNickName always returns
 * the raw nickname. MembersHandler copies icon, display name, remark name and signature onto
 * conversation rows.
 */
package com.ixdelin.mobile.module.im.models;

import android.text.TextUtils;

import java.io.Serializable;

public class Member implements Serializable {
    private String background;
    private String icon;
    private String id;
    private String nickName;
    private String phone;
    private String remarkName;
    private String signature;

    public String getBackground() {
        return this.background;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getNickName() {
        // TextUtils.isEmpty is true for null or "". So with remark "Ann" and nickname "annie" this
        // returns "Ann". With remark null or "", it returns "annie".
        return TextUtils.isEmpty(this.remarkName) ? this.nickName : this.remarkName;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public String getSignature() {
        return this.signature;
    }

    /**
     * Bypasses the remark name so callers can show or edit the nickname itself.
     */
    public String getTrueNickName() {
        return this.nickName;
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
     * Sets the raw nickname; getNickName still returns the remark name whenever one is set.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        // Shows the raw nickName field, not the remark-preferring value from getNickName.
        return "Member{phone='" + this.phone + '\'' + ", signature='" + this.signature + '\'' + ", nickName='" + this.nickName + '\'' + ", background='" + this.background + '\'' + ", icon='" + this.icon + '\'' + ", id='" + this.id + '\'' + ", remarkName='" + this.remarkName + '\'' + '}';
    }
}
