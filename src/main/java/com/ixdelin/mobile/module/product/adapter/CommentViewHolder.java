/*
 * Holds the rating bar and text views of one comment row, looked up once from the inflated layout
 * when the holder is built.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    RatingBar rating;
    TextView username;
    TextView content;
    TextView reviewTime;

    public CommentViewHolder(View itemView) {
        super(itemView);
        rating = (RatingBar) itemView.findViewById(R.id.rating);
        username = (TextView) itemView.findViewById(R.id.username);
        content = (TextView) itemView.findViewById(R.id.content);
        reviewTime = (TextView) itemView.findViewById(R.id.review_time);
    }
}
