/*
 * Holds the views of either row type of the category product list, looking up every product-row
 * and header-row view by id in one constructor so a single holder class serves both layouts. The
 * binding code then fills only the fields that belong to the row's type.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.widget.TagView;
import com.ixdelin.mobile.module.product.R;

public class SecondCategoryProductViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public ImageView productImage;

    public TextView labelText;

    public TextView titleText;

    public TagView subtitleTags;

    public TextView priceText;

    public TextView originalPriceText;

    public TextView commentCountText;

    public TextView sellCountText;

    public TextView categoryNameText;

    public SecondCategoryProductViewHolder(View itemView) {
        super(itemView);
        // The whole row, which receives the click listener for both row types.
        this.rootView = itemView;

        this.productImage = (ImageView) itemView.findViewById(R.id.product_image);
        this.labelText = (TextView) itemView.findViewById(R.id.product_label);
        this.titleText = (TextView) itemView.findViewById(R.id.product_title);
        this.subtitleTags = (TagView) itemView.findViewById(R.id.product_subtitle);
        this.priceText = (TextView) itemView.findViewById(R.id.product_price);
        this.originalPriceText = (TextView) itemView.findViewById(R.id.product_original_price);
        this.commentCountText = (TextView) itemView.findViewById(R.id.product_comment_count);
        this.sellCountText = (TextView) itemView.findViewById(R.id.product_sell_count);
        // Header rows use this field and rootView; product rows use the others.
        this.categoryNameText = (TextView) itemView.findViewById(R.id.second_category_name);
    }
}
