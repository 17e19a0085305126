/*
 * Carries one saved bank card as four strings: its id, card number, name and bank name, each with
 * a getter and setter. It is Serializable, so a card can be written with Java serialization.
 */
package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 银行账卡信息
 */

public class BankCardInfo implements Serializable {

    @SerializedName("objectId")
    private String objectId;
    /**
     * The JSON key memberName fills this field, so getName returns that member name and not the
     * bank's name, which is held in bankName.
     */
    @SerializedName("memberName")
    private String name;
    @SerializedName("bankcard")
    private String bankcard;
    @SerializedName("bankName")
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
