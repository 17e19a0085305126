/*
 * Appends fetched comments to ProductDetailActivity's comments list and passes the server's total
 * count to commentAdapter. An empty result changes nothing.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Comment;

class CommentsCallback implements ResponseCallback<MaxResponse<Comment>> {
    final ProductDetailActivity activity;

    CommentsCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Comment> commentMaxResponse) {
        if (commentMaxResponse.getResults().size() > 0) {
            activity.mComments.addAll(commentMaxResponse.getResults());
            activity.commentListAdapter.setReviewCount(commentMaxResponse.getCount());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On failure the adapter is only refreshed with what the comments list already holds.
        activity.commentListAdapter.notifyDataSetChanged();
    }
}
