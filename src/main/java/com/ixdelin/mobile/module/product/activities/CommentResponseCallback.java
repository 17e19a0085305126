/*
 * Appends fetched comments to ProductDetailActivity's comments list and passes the server's total
 * count to commentAdapter. An empty result changes nothing.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Comment;

class CommentResponseCallback implements ResponseCallback<MaxResponse<Comment>> {
    final ProductDetailActivity activity;

    CommentResponseCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Comment> commentMaxResponse) {
        if (commentMaxResponse.getResults().size() > 0) {
            activity.comments.addAll(commentMaxResponse.getResults());
            activity.commentAdapter.setTotalCount(commentMaxResponse.getCount());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // On failure the adapter is only refreshed with what the comments list already holds.
        activity.commentAdapter.notifyDataSetChanged();
    }
}
