/*
 * Carries one reservation record read from JSON and exposes it through getters only, so an
 * instance keeps the values it was deserialized with. It is Serializable, so a whole record can be
 * written with Java serialization. ReserveOrderList holds a list of these records.
 */
package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reserve order info
 */
public class ReserveOrder implements Serializable {

    @SerializedName("memId")
    private String memId;
    /**
     * The JSON key billNum fills orderId, and reservePic and reserveSubTitle fill pic and
     * subTitle, so wire names differ from these field names.
     */
    @SerializedName("billNum")
    private String orderId;
    @SerializedName("reservePic")
    private String pic;
    @SerializedName("reserveId")
    private String reserveId;
    @SerializedName("reserveName")
    private String reserveName;
    @SerializedName("payMoney")
    private int payMoney;
    @SerializedName("reserveSubTitle")
    private String subTitle;
    @SerializedName("range")
    private String range;
    @SerializedName("storeName")
    private String storeName;
    /**
     * status and reserveType are raw ints whose values this class does not define. payMoney is an
     * int, unlike the long price fields of Order and Item.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("remark")
    private String remark;
    @SerializedName("remarkSub")
    private String remarkSub;
    @SerializedName("expireDate")
    private long expireDate;
    @SerializedName("contactName")
    private String contactName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("reserveType")
    private int reserveType;
    private String durationDate;
    private String durationTime;
    private String durationKey;


    public String getContactName() {
        return contactName;
    }

    public String getDurationDate() {
        return durationDate;
    }

    public String getDurationKey() {
        return durationKey;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getMemId() {
        return memId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getRange() {
        return range;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarkSub() {
        return remarkSub;
    }

    public String getReserveId() {
        return reserveId;
    }

    public String getReserveName() {
        return reserveName;
    }

    public int getReserveType() {
        return reserveType;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
