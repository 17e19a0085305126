/*
 * Gson request body that sets a remark name for a friend. The SerializedName annotations fix the
 * JSON keys as friendId and remarkName, even if the Java fields are renamed.
 */
package com.ixdelin.mobile.module.im.models;

import com.google.gson.annotations.SerializedName;

public class PostRemark {
    @SerializedName("friendId")
    private int friendId;
    @SerializedName("remarkName")
    private String remarkName;

    /**
     * Empty constructor that Gson can use to create instances before filling the fields.
     */
    public PostRemark() {
    }

    public PostRemark(int friendId, String remarkName) {
        this.friendId = friendId;
        this.remarkName = remarkName;
    }

    public int getFriendId() {
        return this.friendId;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    @Override
    public String toString() {
        // Wraps friendId in quotes even though it is an int.
        return "PostRemark{friendId='" + this.friendId + '\'' + ", remarkName='" + this.remarkName + '\'' + '}';
    }
}
