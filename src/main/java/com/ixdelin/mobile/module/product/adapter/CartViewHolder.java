/*
 * Caches the views of one cart row so CartAdapter.getView looks each one up only once per inflated
 * row.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class CartViewHolder {
    CheckBox checkBox;
    ImageView image;
    TextView title;
    TextView tip;
    TextView price;
    TextView originalPrice;
    ImageButton minusButton;
    TextView count;
    ImageButton addButton;
    TextView attr;
    TextView label;
}
