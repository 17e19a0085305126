/*
 * A Runnable that asks the comment fragment for its next page, for posting through the fragment's
 * Handler.
 */
package com.ixdelin.mobile.module.product.fragments;

class ReviewRefreshTask implements Runnable {
    final ReviewFragment fragment;

    ReviewRefreshTask(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.fetchMoreComments();
    }
}
