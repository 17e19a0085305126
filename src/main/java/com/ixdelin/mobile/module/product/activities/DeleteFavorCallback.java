/*
 * Completes a remove-from-favorites request. Both outcomes re-enable addFavorLayout. Success
 * ignores the response body and marks the product as not favored through setFavorState(false).
 * Failure shows an unfavor-failed toast and leaves the favor state as it was.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

import okhttp3.ResponseBody;

class DeleteFavorCallback implements ResponseCallback<ResponseBody> {
    final ProductDetailActivity activity;

    DeleteFavorCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error) {
        this.activity.addFavorLayout.setEnabled(true);
        ToastUtils.show(this.activity, R.string.activity_detail_unfavor_failed);
    }

    @Override
    public void onSuccess(ResponseBody result) {
        this.activity.addFavorLayout.setEnabled(true);
        this.activity.setFavorState(false);
    }
}
