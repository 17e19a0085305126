/*
 * Product favorite that fills Favor's display accessors from JSON; the coverIcon key lands in pic,
 * and it also carries a comment count.
 */
package com.ixdelin.mobile.module.common.models;

import com.google.gson.annotations.SerializedName;

public class FavorProduct extends Favor {

    @SerializedName("commentNum")
    private int commentNum;

    @SerializedName("expire")
    private boolean expire;

    @SerializedName("coverIcon")
    private String pic;

    @SerializedName("price")
    private long price;

    @SerializedName("title")
    private String title;

    @SerializedName("valid")
    private boolean valid;

    public int getCommentNum() {
        return commentNum;
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public long getPrice() {
        return price;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isValidate() {
        // Valid only when the server marks the item valid and not expired; e.g. valid=true with
        // expire=true gives false.
        return valid && !expire;
    }
}
