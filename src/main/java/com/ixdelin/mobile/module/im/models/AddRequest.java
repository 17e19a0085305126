/*
 * Holds an add request: user id, follower id, optional message and an int type. The group id can
 * only be set through its setter.
 */
package com.ixdelin.mobile.module.im.models;

public class AddRequest {
    private String followerId;
    private String groupId;
    private String message;
    private int type;
    private String userId;

    /**
     * message and groupId stay null with this constructor.
     */
    public AddRequest(String userId, String followerId, int type) {
        this.userId = userId;
        this.followerId = followerId;
        this.type = type;
    }

    /**
     * groupId stays null here as well; only setGroupId fills it.
     */
    public AddRequest(String userId, String followerId, String message, int type) {
        this.userId = userId;
        this.followerId = followerId;
        this.message = message;
        this.type = type;
    }

    public String getFollowerId() {
        return this.followerId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getMessage() {
        return this.message;
    }

    public int getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Includes every field, and null values print as the text "null".
        return "AddRequest{userId='" + this.userId + '\'' + ", followerId='" + this.followerId + '\'' + ", groupId='" + this.groupId + '\'' + ", message='" + this.message + '\'' + ", type=" + this.type + '}';
    }
}
