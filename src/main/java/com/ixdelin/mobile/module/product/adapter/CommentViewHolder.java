package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.Id;

/**
 * Holds the views of one comment row; they are looked up once when the holder is created.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    RatingBar rating;
    TextView username;
    TextView content;
    TextView reviewTime;

    public CommentViewHolder(View itemView) {
        super(itemView);
        rating = (RatingBar) itemView.findViewById(Id.rating);
        username = (TextView) itemView.findViewById(Id.username);
        content = (TextView) itemView.findViewById(Id.content);
        reviewTime = (TextView) itemView.findViewById(Id.review_time);
    }
}
