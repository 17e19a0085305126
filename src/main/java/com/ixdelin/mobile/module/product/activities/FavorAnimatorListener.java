/*
 * Animator listener that marks the product as favorited on ProductDetailActivity as soon as the
 * animation starts, not when it ends.
 */
package com.ixdelin.mobile.module.product.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FavorAnimatorListener extends AnimatorListenerAdapter {
    final ProductDetailActivity activity;

    FavorAnimatorListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.setFavorState(true);
    }
}
