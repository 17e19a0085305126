/*
 * Holds one points record: owner id, creation time, two int amounts named currentNum and integral,
 * and a type string. It has getters only, so values stay as they were filled at creation, and
 * toString prints all six fields.
 */
package com.ixdelin.mobile.module.account.models;

public class PointDetail {

    private long createdAt;
    private String id;
    private String memberId;
    private int currentNum;
    private int integral;
    private String integralType;

    public long getCreatedAt() {
        return createdAt;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIntegralType() {
        return integralType;
    }

    public String getMemberId() {
        return memberId;
    }

    @Override
    public String toString() {
        return "PointDetail{" +
                "createdAt=" + createdAt +
                ", id='" + id + '\'' +
                ", memberId='" + memberId + '\'' +
                ", currentNum=" + currentNum +
                ", integral=" + integral +
                ", integralType='" + integralType + '\'' +
                '}';
    }
}
