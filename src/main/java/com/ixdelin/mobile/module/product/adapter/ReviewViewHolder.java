/*
 * Looks up a comment row's rating bar, user name, content and time views once, so
 * ReviewListAdapter's bind can fill them directly.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

public class ReviewViewHolder extends RecyclerView.ViewHolder {
    RatingBar ratingBar;
    TextView userName;
    TextView content;
    TextView time;

    public ReviewViewHolder(View itemView) {
        super(itemView);
        ratingBar = (RatingBar) itemView.findViewById(R.id.rating);
        userName = (TextView) itemView.findViewById(R.id.username);
        content = (TextView) itemView.findViewById(R.id.content);
        time = (TextView) itemView.findViewById(R.id.review_time);
    }
}
