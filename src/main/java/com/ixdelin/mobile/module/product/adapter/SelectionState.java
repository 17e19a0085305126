/*
 * Plain mutable record of a changed flag, a selected index and a last index.
 */
package com.ixdelin.mobile.module.product.adapter;

public class SelectionState {
    public boolean changed;
    public int selectedIndex;
    public int lastIndex;
}
