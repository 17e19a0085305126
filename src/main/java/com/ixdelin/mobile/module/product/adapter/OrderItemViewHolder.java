/*
 * Caches one order row's views, stored in the row's tag for reuse by OrderAdapter.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class OrderItemViewHolder {
    TextView orderNoView;
    TextView stateView;
    LinearLayout productsLayout;
    TextView detailView;
    TextView timeView;
}
