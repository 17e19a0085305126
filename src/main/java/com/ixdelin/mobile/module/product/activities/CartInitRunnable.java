/*
 * Runnable that calls setupToolbar on the CartActivity it holds whenever it runs.
 */
package com.ixdelin.mobile.module.product.activities;

class CartInitRunnable implements Runnable {
    final CartActivity activity;

    CartInitRunnable(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupToolbar();
    }
}
