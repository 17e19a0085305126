package com.ixdelin.mobile.module.account.models;

import com.google.a.a.c_2;

import java.io.Serializable;

/**
 * Reserve order info
 */
public class ReserveOrder implements Serializable {

    /**
     * No serialVersionUID is declared, so adding or removing fields breaks reading previously
     * serialized copies.
     */
    @c_2(a = "memId")
    private String memId;
    /**
     * orderId uses the key billNum, the same key Order uses for its billNum field.
     */
    @c_2(a = "billNum")
    private String orderId;
    /**
     * The key for pic is reservePic, and the key for subTitle below is reserveSubTitle.
     */
    @c_2(a = "reservePic")
    private String pic;
    @c_2(a = "reserveId")
    private String reserveId;
    @c_2(a = "reserveName")
    private String reserveName;
    /**
     * payMoney is an int, while Order keeps its amounts as long.
     */
    @c_2(a = "payMoney")
    private int payMoney;
    @c_2(a = "reserveSubTitle")
    private String subTitle;
    @c_2(a = "range")
    private String range;
    @c_2(a = "storeName")
    private String storeName;
    @c_2(a = "status")
    private int status;
    @c_2(a = "remark")
    private String remark;
    @c_2(a = "remarkSub")
    private String remarkSub;
    @c_2(a = "expireDate")
    private long expireDate;
    @c_2(a = "contactName")
    private String contactName;
    @c_2(a = "phone")
    private String phone;
    @c_2(a = "reserveType")
    private int reserveType;
    /**
     * The three duration fields carry no key annotation, unlike the rest. The class has getters
     * only.
     */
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
