/*
 * Fee state for one freight group: a pending-request flag, the fee, a count and selected ids.
 */
package com.ixdelin.mobile.module.product.adapter;

import java.util.ArrayList;

public class FeeInfo {
    public boolean pending;
    public int fee;
    public int count;
    public ArrayList<Integer> selectedIds;

    public FeeInfo() {}
}
