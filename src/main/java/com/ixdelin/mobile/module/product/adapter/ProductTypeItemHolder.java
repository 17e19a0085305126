/*
 * Caches a product type cell's image and title views, kept as the row view's tag.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductTypeItemHolder {
    ImageView image;
    TextView title;
}
