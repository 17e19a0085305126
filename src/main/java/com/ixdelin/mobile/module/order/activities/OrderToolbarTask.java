/*
 * Runnable that calls setupToolbar on the OrderActivity it holds, so that step can be scheduled
 * instead of run inline.
 */
package com.ixdelin.mobile.module.order.activities;

class OrderToolbarTask implements Runnable {
    final OrderActivity activity;

    OrderToolbarTask(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupToolbar();
    }
}
