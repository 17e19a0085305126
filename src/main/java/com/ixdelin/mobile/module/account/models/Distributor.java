/*
 * Holds one distributor record as read-only values: ids, display name and icon, level, rate,
 * income and two timestamps. There are no setters, so an instance keeps whatever values it was
 * built with. With no @SerializedName annotations, a Gson mapping under default naming reads JSON
 * keys spelled exactly like the fields.
 */
package com.ixdelin.mobile.module.account.models;

/**
 * Distributor info
 */
public class Distributor {
    private long createdAt;
    private String distributorIcon;
    private String distributorId;
    private String distributorName;
    private String id;
    private double income;
    private int level;
    private int rate;
    private long updatedAt;
    private String vendorId;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDistributorIcon() {
        return distributorIcon;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getId() {
        return id;
    }

    public double getIncome() {
        return income;
    }

    public int getLevel() {
        return level;
    }

    public int getRate() {
        return rate;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getVendorId() {
        return vendorId;
    }
}
