/*
 * Turns on the fragment's refresh spinner when run; the list callback removes it from the handler
 * once a load ends.
 */
package com.ixdelin.mobile.module.product.fragments;

class RefreshRunnable implements Runnable {
    final ProductFragment fragment;
    RefreshRunnable(ProductFragment fragment) { this.fragment = fragment; }
    @Override
    public void run() { fragment.refreshLayout.setRefreshing(true); }
}
