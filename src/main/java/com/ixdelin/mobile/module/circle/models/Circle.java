/*
 * Holds one circle post as mapped from JSON; SerializedName fixes the keys for location, share and
 * photopath, which fills urls. Comments and zans are created empty on first read, so callers can
 * iterate or add without null checks. Location and urls can still be null. getCreatedAt turns the
 * stored string into epoch milliseconds through PoetUtils on every call.
 */
package com.ixdelin.mobile.module.circle.models;

import com.google.gson.annotations.SerializedName;
import com.dalvomex.social.thirdparty.internal.PoetUtils;

import java.util.ArrayList;

public class Circle {

    private ArrayList<Comment> comments;
    private String content;
    private String createdAt;
    @SerializedName("location")
    private ArrayList<Float> location;
    private String objectId;
    @SerializedName("share")
    private String share;
    @SerializedName("photopath")
    private ArrayList<String> urls;
    private User user;
    private ArrayList<Zan> zans;

    /**
     * The new list is stored in the field, so items added to the returned list stay with the post.
     */
    public ArrayList<Comment> getComments() {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        return comments;
    }

    public String getContent() {
        return content;
    }

    /**
     * The result of stringToDate is dereferenced directly, so it must yield a date for whatever
     * createdAt holds.
     */
    public long getCreatedAt() {
        return PoetUtils.stringToDate(createdAt).getTime();
    }

    public ArrayList<Float> getLocation() {
        return location;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getShare() {
        return share;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public User getUser() {
        return user;
    }

    public ArrayList<Zan> getZans() {
        if (zans == null) {
            zans = new ArrayList<>();
        }
        return zans;
    }

    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setLocation(ArrayList<Float> location) {
        this.location = location;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setZans(ArrayList<Zan> zans) {
        this.zans = zans;
    }
}
