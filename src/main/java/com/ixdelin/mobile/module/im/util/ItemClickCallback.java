/*
 * Receives the adapter position of a tapped list item.
 */
package com.ixdelin.mobile.module.im.util;

public interface ItemClickCallback {
    public void onItemClick(int p);
}
