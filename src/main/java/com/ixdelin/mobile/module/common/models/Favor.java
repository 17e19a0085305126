/*
 * Base model for a saved favorite: Gson fills the self-prefixed fields from JSON keys of the same
 * names, and the setters let code build one by hand. The display accessors getPic, getPrice,
 * getTitle and isValidate return null, 0 and false here, so a plain Favor reads as empty and
 * invalid. FavorProduct and FavorReserve override them to read their own fields, so list code can
 * show either kind through this type.
 */
package com.ixdelin.mobile.module.common.models;

import com.google.gson.annotations.SerializedName;

public class Favor {

    @SerializedName("selfFavorId")
    private String selfFavorId;

    @SerializedName("selfFavorType")
    private String selfFavorType;

    @SerializedName("selfId")
    private String selfId;

    @SerializedName("selfMemId")
    private String selfMemId;

    @SerializedName("selfRemark")
    private String selfRemark;

    public String getPic() {
        return null;
    }

    public long getPrice() {
        return 0;
    }

    public String getSelfFavorId() {
        return selfFavorId;
    }

    public String getSelfFavorType() {
        return selfFavorType;
    }

    public String getSelfId() {
        return selfId;
    }

    public String getSelfMemId() {
        return selfMemId;
    }

    public String getSelfRemark() {
        return selfRemark;
    }

    public String getTitle() {
        return null;
    }

    public boolean isValidate() {
        return false;
    }

    public void setSelfFavorId(String selfFavorId) {
        this.selfFavorId = selfFavorId;
    }

    public void setSelfFavorType(String selfFavorType) {
        this.selfFavorType = selfFavorType;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setSelfMemId(String selfMemId) {
        this.selfMemId = selfMemId;
    }

    public void setSelfRemark(String selfRemark) {
        this.selfRemark = selfRemark;
    }
}
