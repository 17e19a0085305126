/*
 * Holds a relationship between userId and friendId, with an int state and an optional message. It
 * also carries the other party's nickname, icon, signature and background. Nothing in the class
 * gives meanings to the state values. Unset strings are null and state is 0 until setState runs.
 */
package com.ixdelin.mobile.module.im.models;

public class Relation {
    private String background;
    /**
     * Kept as a String here, unlike the int friendId in PostRemark.
     */
    private String friendId;
    private String icon;
    private String message;
    /**
     * Spelled nickname in lower case, unlike nickName in Member.
     */
    private String nickname;
    private String signature;
    /**
     * Primitive int, so an unset state is indistinguishable from a state of 0.
     */
    private int state;
    private String userId;

    public String getBackground() {
        return this.background;
    }

    public String getFriendId() {
        return this.friendId;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getState() {
        return this.state;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all eight fields; nulls appear as "null".
        return "Relation{friendId='" + this.friendId + '\'' + ", signature='" + this.signature + '\'' + ", background='" + this.background + '\'' + ", nickname='" + this.nickname + '\'' + ", icon='" + this.icon + '\'' + ", state=" + this.state + ", message='" + this.message + '\'' + ", userId='" + this.userId + '\'' + '}';
    }
}
