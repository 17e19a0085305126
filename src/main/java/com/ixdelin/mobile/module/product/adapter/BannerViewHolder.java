/*
 * Holds the child views of one row in BannerProductAdapter's two-type list: view type 0 rows get a
 * pager with its indicator, and view type 1 rows get the product image and text fields. Only the
 * fields of the row's own type are looked up. The rest stay null, so binding code must choose
 * fields by the same view type it passed in here.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.widget.Indicator;
import com.ixdelin.mobile.module.common.widget.TagView;
import com.ixdelin.mobile.module.product.R;

class BannerViewHolder extends RecyclerView.ViewHolder {
    public ViewPager pager;
    public Indicator indicator;

    public ImageView productImage;
    public TextView titleText;
    public TextView priceText;
    public TextView commentCountText;
    public TagView subtitleTags;
    public View rootView;
    public TextView sellCountText;
    public TextView labelText;
    /**
     * Adapter that created this holder, kept so the row can reach it.
     */
    final BannerProductAdapter owner;

    public BannerViewHolder(BannerProductAdapter adapter, View v, int viewType) {
        super(v);
        owner = adapter;
        rootView = v;

        // A viewType other than 0 or 1 sets only view and leaves every lookup field null.
        switch (viewType) {
            case 0:
                //header
                pager = (ViewPager) v.findViewById(R.id.head_view_pager);
                indicator = (Indicator) v.findViewById(R.id.head_indicator_layout);
                break;
            case 1:
                //product
                productImage = (ImageView) v.findViewById(R.id.product_image);
                titleText = (TextView) v.findViewById(R.id.product_title);
                priceText = (TextView) v.findViewById(R.id.product_price);
                commentCountText = (TextView) v.findViewById(R.id.product_comment_count);
                subtitleTags = (TagView) v.findViewById(R.id.product_tag);
                sellCountText = (TextView) v.findViewById(R.id.product_sales_count);
                labelText = (TextView) v.findViewById(R.id.product_label);
                break;
        }
    }
}
