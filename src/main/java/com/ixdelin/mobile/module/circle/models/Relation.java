/*
 * Holds one relation record linking a String userId to a full followerUser object, with black and
 * reverse flags. Unlike Circle, Comment and Zan, its createdAt and updatedAt are returned as the
 * stored strings, with no parsing into milliseconds. It is not Serializable, so it cannot be
 * passed as a Serializable extra the way User and Comment can.
 */
package com.ixdelin.mobile.module.circle.models;

public class Relation {

    private boolean black;
    private String createdAt;
    private User followerUser;
    private String objectId;
    private boolean reverse;
    private String updatedAt;
    private String userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public User getFollowerUser() {
        return followerUser;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBlack() {
        return black;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFollowerUser(User followerUser) {
        this.followerUser = followerUser;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
