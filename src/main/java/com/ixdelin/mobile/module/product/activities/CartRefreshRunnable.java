/*
 * Runnable that calls setupToolbar on the CartActivity it holds whenever it runs.
 */
package com.ixdelin.mobile.module.product.activities;

class CartRefreshRunnable implements Runnable {
    final CartActivity activity;

    CartRefreshRunnable(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupToolbar();
    }
}
