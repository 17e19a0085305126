/*
 * On each cart change, posts the review fragment's refresh task to its handler one second later;
 * each change posts one more delayed run.
 */
package com.ixdelin.mobile.module.product.fragments;

import com.ixdelin.mobile.module.product.cart.CartChangeListener;

class PostDelayedRefreshCallback implements CartChangeListener {
    final ReviewFragment commentFragment;

    PostDelayedRefreshCallback(ReviewFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onChanged() {
        commentFragment.handler.postDelayed(commentFragment.refreshTask, 1000L);
    }
}
