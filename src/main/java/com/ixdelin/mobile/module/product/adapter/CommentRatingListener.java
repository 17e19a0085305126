/*
 * Records the star rating chosen on one comment row into CommentFormAdapter.scores at that row's
 * position, where buildComments later reads it.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.RatingBar;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class CommentRatingListener implements RatingBar.OnRatingBarChangeListener {
    final CommentFormAdapter adapter;
    final int position;

    CommentRatingListener(CommentFormAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ToastUtils.show("position / rating : " + position + " / " + rating);
        // The int cast drops half stars: 3.5 is stored as 3, and 0.5 becomes 0, which
        // buildComments treats as unrated.
        adapter.scores[position] = (int) rating;
    }
}
