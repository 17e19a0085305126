/*
 * Request body for adding a favorite: the favored item's id, a numeric type and a free-text
 * remark, set through the constructor or the setters.
 */
package com.ixdelin.mobile.module.common.models;

public class FavorPost {

    private int favorId;
    private int favorType;
    private String remark;

    public FavorPost(int favorId, int favorType, String remark) {
        this.favorId = favorId;
        this.favorType = favorType;
        this.remark = remark;
    }

    public int getFavorId() {
        return favorId;
    }

    public int getFavorType() {
        return favorType;
    }

    public String getRemark() {
        return remark;
    }

    public void setFavorId(int favorId) {
        this.favorId = favorId;
    }

    public void setFavorType(int favorType) {
        this.favorType = favorType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // The output is labeled BookmarkPost, and only the remark is quoted, not the two ids.
        return "BookmarkPost{" +
                "favorId=" + favorId +
                ", favorType=" + favorType +
                ", remark='" + remark + '\'' +
                '}';
    }
}
