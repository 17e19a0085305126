/*
 * Holds one balance-change record: the amount used, the balance left, the two timestamps and a
 * list of nested BalanceOutDetail entries. Only that nested list can be replaced after the object
 * exists. The other fields have getters but no setters, so they keep the values they were filled
 * with when the object was built or deserialized. toString prints every field and uses the list's
 * own toString for the nested entries.
 */
package com.ixdelin.mobile.module.account.models;

import java.io.Serializable;
import java.util.ArrayList;

public class BalanceDetail implements Serializable {

    private String accountOrderNumber;
    private String id;
    private String memberId;
    private long useBalance;
    private String useType;
    private String channelType;
    private long surplusBalance;
    private long createdAt;
    private long updatedAt;
    /**
     * Java serialization of a BalanceDetail also writes this list, so each element in it must be
     * serializable too, or writing fails.
     */
    private ArrayList<BalanceOutDetail> amaMemberAuditCash;

    public String getAccountOrderNumber() {
        return accountOrderNumber;
    }

    public ArrayList<BalanceOutDetail> getAmaMemberAuditCash() {
        return amaMemberAuditCash;
    }

    public String getChannelType() {
        return channelType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public long getSurplusBalance() {
        return surplusBalance;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getUseBalance() {
        return useBalance;
    }

    public String getUseType() {
        return useType;
    }

    public void setAmaMemberAuditCash(ArrayList<BalanceOutDetail> amaMemberAuditCash) {
        this.amaMemberAuditCash = amaMemberAuditCash;
    }

    @Override
    public String toString() {
        return "BalanceDetail{" +
                "accountOrderNumber='" + accountOrderNumber + '\'' +
                ", id='" + id + '\'' +
                ", memberId='" + memberId + '\'' +
                ", useBalance=" + useBalance +
                ", useType='" + useType + '\'' +
                ", channelType='" + channelType + '\'' +
                ", surplusBalance=" + surplusBalance +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", amaMemberAuditCash=" + amaMemberAuditCash +
                '}';
    }
}
