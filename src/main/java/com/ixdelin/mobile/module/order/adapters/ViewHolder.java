/*
 * Caches the six child views of one product row so OrderProductAdapter can reuse them without
 * searching again.
 */
package com.ixdelin.mobile.module.order.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    ImageView icon;
    TextView title;
    TextView no;
    TextView price;
    TextView label;
    TextView attr;

}
