package com.ixdelin.mobile.module.account.models;

import java.io.Serializable;

/**
 * One audit entry of a withdrawal: type 1 requested, 2 passed, 3 failed (with a reason), 4 paid out,
 * 5 failed and settled; createdAt is the server's date string.
 */
public class BalanceOutDetail implements Serializable {
    private int type;
    private String reason;
    private String createdAt;

    public int getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
