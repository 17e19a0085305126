/*
 * Reservation favorite that maps name to title, deposit to price and an integer status to validity
 * for Favor's shared accessors.
 */
package com.ixdelin.mobile.module.common.models;

import com.google.gson.annotations.SerializedName;

public class FavorReserve extends Favor {

    @SerializedName("pic")
    private String pic;

    @SerializedName("deposit")
    private int price;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("name")
    private String title;

    @SerializedName("status")
    private int valid;

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public long getPrice() {
        // The int deposit widens to long to match Favor's price type.
        return price;
    }

    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isValidate() {
        // Only status 1 counts as valid; 0 and every other value read as invalid.
        return valid == 1;
    }
}
