/*
 * Carries one bank entry of id, full name and short name through plain getters and setters. Each
 * @SerializedName key matches its field name, so renaming a Java field keeps the JSON key it
 * reads. Unlike BankCardInfo, it is not Serializable.
 */
package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

public class Bank {

    @SerializedName("objectId")
    private String objectId;
    @SerializedName("name")
    private String name;
    @SerializedName("simpleName")
    private String simpleName;

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }
}
