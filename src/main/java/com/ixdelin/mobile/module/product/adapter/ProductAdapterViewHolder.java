/*
 * Looks up a product list row's child views once, by id on the row root passed in, so a
 * RecyclerView adapter can fill them directly on each bind. An id that is absent from the inflated
 * layout leaves its field null, so a layout that lacks some of these views needs null checks where
 * the row is bound.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.widget.TagView;
import com.ixdelin.mobile.module.product.R;

public class ProductAdapterViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public TextView label;
    public TextView title;
    public TagView subtitle;
    public TextView price;
    public TextView originalPrice;
    public TextView commentCount;
    public TextView sellCount;
    /**
     * Set to the same root view that is passed to super, so it matches the inherited itemView.
     */
    public View itemLayout;

    public ProductAdapterViewHolder(View v) {
        super(v);
        itemLayout = v;

        productImage = (ImageView) v.findViewById(R.id.product_image);
        label = (TextView) v.findViewById(R.id.product_label);
        title = (TextView) v.findViewById(R.id.product_title);
        subtitle = (TagView) v.findViewById(R.id.product_subtitle);
        price = (TextView) v.findViewById(R.id.product_price);
        originalPrice = (TextView) v.findViewById(R.id.product_original_price);
        commentCount = (TextView) v.findViewById(R.id.product_comment_count);
        sellCount = (TextView) v.findViewById(R.id.product_sell_count);
    }
}
