/*
 * Handles the reply to an order delete request from OrderDetailActivity: both outcomes hide the
 * progress bar, and only success closes the detail screen.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.product.api.ResponseCallback;

import okhttp3.ResponseBody;

class OrderDeleteCallback implements ResponseCallback<ResponseBody> {
    final OrderDetailActivity activity;

    OrderDeleteCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        // A failure only hides the bar and leaves the screen open.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody response) {
        activity.progressBar.setVisibility(View.GONE);
        activity.finish();
    }
}
