/*
 * Holds the child views for one row of SecondCategoryAdapter. View type 0 looks up the banner
 * pager and indicator, and type 1 looks up the category icon and name. Fields of the other type
 * stay null, so the adapter must bind with the same type it used to create the holder.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.widget.Indicator;
import com.ixdelin.mobile.module.product.R;

class CategoryViewHolder extends RecyclerView.ViewHolder {
    final SecondCategoryAdapter owner;
    public ImageView icon;

    public TextView name;
    public ViewPager pager;
    public Indicator indicator;
    /**
     * Set to the same root view that is passed to super, so it matches the inherited itemView.
     */
    public View itemView;

    public CategoryViewHolder(SecondCategoryAdapter adapter, View v, int viewType) {
        super(v);
        owner = adapter;
        itemView = v;

        switch (viewType) {
            case 0:
                //商品分类のbanner
                pager = (ViewPager) v.findViewById(R.id.head_view_pager);
                indicator = (Indicator) v.findViewById(R.id.head_indicator_layout);
                break;
            case 1:
                //商品分类
                icon = (ImageView) v.findViewById(R.id.category_icon);
                name = (TextView) v.findViewById(R.id.category_name);
                break;
        }
    }
}
