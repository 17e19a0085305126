/*
 * Caches the views of one product row so ProductListAdapter looks each one up only once.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.widget.TagView;

class ProductViewHolder {
    ImageView image;
    TextView label;
    TextView title;
    TagView tags;
    TextView price;
    TextView originalPrice;
    TextView commentCount;
    TextView sellCount;
}
