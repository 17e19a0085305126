/*
 * Holds one comment on a circle post: its text, the post text, the users user, toUser and
 * hostUser, the shuoId, and read, zan and friendCircle flags. It is Serializable, and so is User,
 * which each User field needs for the whole object to serialize. Timestamps stay as the raw
 * string, and getCreatedAt converts them to epoch milliseconds on each call.
 */
package com.ixdelin.mobile.module.circle.models;

import com.dalvomex.social.thirdparty.internal.PoetUtils;

import java.io.Serializable;

public class Comment implements Serializable {

    private String circleContent;
    private String content;
    private String createdAt;
    private boolean friendCircle;
    private User hostUser;
    private String objectId;
    private boolean read;
    private String shuoId;
    private User toUser;
    private User user;
    private boolean zan;

    public String getCircleContent() {
        return circleContent;
    }

    public String getContent() {
        return content;
    }

    /**
     * Parses on every call with no null check; createdAt must hold a string that stringToDate
     * turns into a date.
     */
    public long getCreatedAt() {
        return PoetUtils.stringToDate(createdAt).getTime();
    }

    public User getHostUser() {
        return hostUser;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getShuoId() {
        return shuoId;
    }

    public User getToUser() {
        return toUser;
    }

    public User getUser() {
        return user;
    }

    public boolean isFriendCircle() {
        return friendCircle;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isZan() {
        return zan;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFriendCircle(boolean friendCircle) {
        this.friendCircle = friendCircle;
    }

    public void setHostUser(User hostUser) {
        this.hostUser = hostUser;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setShuoId(String shuoId) {
        this.shuoId = shuoId;
    }

    public void setToUser(User toUser) {
        this.toUser = toUser;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }
}
