/*
 * Pairs an int friendId with a remarkName; SerializedName keeps the JSON keys friendId and
 * remarkName even if the fields are renamed.
 */
package com.ixdelin.mobile.module.circle.models;

import com.google.gson.annotations.SerializedName;

public class PostRemark {

    @SerializedName("friendId")
    private int friendId;
    @SerializedName("remarkName")
    private String remarkName;

    /**
     * Lets Gson build an instance before filling the fields.
     */
    public PostRemark() {
    }

    public PostRemark(int friendId, String remarkName) {
        this.friendId = friendId;
        this.remarkName = remarkName;
    }

    public int getFriendId() {
        return friendId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    /**
     * friendId is quoted as if it were a string, so id 7 with name Ann prints
     * PostRemark{friendId='7', remarkName='Ann'}.
     */
    @Override
    public String toString() {
        return "PostRemark{" +
                "friendId='" + friendId + '\'' +
                ", remarkName='" + remarkName + '\'' +
                '}';
    }
}
