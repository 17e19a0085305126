/*
 * Runnable that calls setupToolbar on the ProductActivity it holds whenever it runs.
 */
package com.ixdelin.mobile.module.product.activities;

class StartupRunnable implements Runnable {
    final ProductActivity activity;

    StartupRunnable(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupToolbar();
    }
}
