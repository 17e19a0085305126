/*
 * A single no-argument hook that callers implement so an action can be run later through execute.
 */
package com.ixdelin.mobile.module.account.activities;

public interface AccountCallback {
    void execute();
}
