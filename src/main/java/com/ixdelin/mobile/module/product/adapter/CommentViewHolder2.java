/*
 * Looks up a comment row's rating bar, user name, content and time views once, so
 * CommentAdapter2's bind can fill them directly.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.Id;

public class CommentViewHolder2 extends RecyclerView.ViewHolder {
    RatingBar ratingBar;
    TextView userName;
    TextView content;
    TextView time;

    public CommentViewHolder2(View itemView) {
        super(itemView);
        ratingBar = (RatingBar) itemView.findViewById(Id.rating);
        userName = (TextView) itemView.findViewById(Id.username);
        content = (TextView) itemView.findViewById(Id.content);
        time = (TextView) itemView.findViewById(Id.review_time);
    }
}
