/*
 * Completes an add-to-favorites request. On success it keeps the new favorite's id as a string on
 * the activity and plays the favor animation. On failure it shows a toast. In both cases it
 * re-enables addFavorLayout, so the control is usable again after any reply.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.models.FavorAddResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

class AddFavorCallback implements ResponseCallback<FavorAddResponse> {
    final ProductDetailActivity activity;

    AddFavorCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FavorAddResponse result) {
        this.activity.favorId = String.valueOf(result.getId());
        this.activity.animateFavor();
        this.activity.addFavorLayout.setEnabled(true);
    }

    @Override
    public void onFailure(Throwable error) {
        this.activity.addFavorLayout.setEnabled(true);
        ToastUtils.show(this.activity, R.string.activity_detail_favor_failed);
    }
}
