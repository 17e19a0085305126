/*
 * Handles the reply to an order deletion from the detail screen: success hides the spinner and
 * closes the screen with status 10, which removes the list's row; failure only hides the spinner.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.order.api.ApiCallback;

class OrderDeleteResultCallback implements ApiCallback<ResponseBody> {
    final OrderDetailActivity activity;

    OrderDeleteResultCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // No message is shown and the activity stays open, so the user remains on the detail view
        // of the order.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        activity.progressBar.setVisibility(View.GONE);
        activity.order.setOrderStatus(10);
        activity.finish();
    }
}
