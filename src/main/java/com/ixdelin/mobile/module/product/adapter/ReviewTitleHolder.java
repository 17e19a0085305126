/*
 * Holds the title text view of a review list row, looked up once from the item view so binding
 * code can set it directly.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.Id;

public class ReviewTitleHolder extends RecyclerView.ViewHolder {
    TextView reviewTitle;
    public ReviewTitleHolder(View itemview) {
        super(itemview);
        reviewTitle = (TextView) itemview.findViewById(Id.review_title);
    }
}
