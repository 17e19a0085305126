/*
 * Sets ProductDetailActivity's favorite state from a favorites lookup. A non-null produceResults
 * list marks the product as favorited; a null list or a failed request marks it as not favorited.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.models.FavorList;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

class FavorsCallback implements ResponseCallback<FavorList> {
    final ProductDetailActivity activity;

    FavorsCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FavorList favorList) {
        if (favorList.getResultList().getProduceResults() != null) {
            activity.setFavorState(true);
            // favorId is taken from the first FavorProduct only when that list is non-empty;
            // otherwise the previous favorId stays.
            if (favorList.getFavorProduct() != null && favorList.getFavorProduct().size() > 0) {
                activity.favorId = favorList.getFavorProduct().get(0).getSelfId();
            }
        } else {
            activity.setFavorState(false);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.setFavorState(false);
    }
}
