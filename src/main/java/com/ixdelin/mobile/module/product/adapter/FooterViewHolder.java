/*
 * Holds the footer's "more" button, which CommentAdapter wires to open the review screen.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.ixdelin.mobile.module.product.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    Button moreButton;

    public FooterViewHolder(View view) {
        super(view);
        moreButton = (Button) view.findViewById(R.id.review_more);
    }
}
