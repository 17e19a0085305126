/*
 * Holds the title text view of a review list row, looked up once from the item view so binding
 * code can set it directly.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

public class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView countText;
    public CommentHeaderViewHolder(View itemview) {
        super(itemview);
        countText = (TextView) itemview.findViewById(R.id.review_title);
    }
}
