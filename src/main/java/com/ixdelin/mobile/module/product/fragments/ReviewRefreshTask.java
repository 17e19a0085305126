package com.ixdelin.mobile.module.product.fragments;

/**
 * Loads the next page of comments when run.
 */
class ReviewRefreshTask implements Runnable {
    final ReviewFragment fragment;

    ReviewRefreshTask(ReviewFragment reviewFragment) {
        this.fragment = reviewFragment;
    }

    @Override
    public void run() {
        this.fragment.fetchMoreComments();
    }
}
