/*
 * Balance-deduction state for one freight group: whether balance is used, and the amount deducted.
 */
package com.ixdelin.mobile.module.product.adapter;

public class FreightSelection {
    public boolean checked;
    public long amount;
}
