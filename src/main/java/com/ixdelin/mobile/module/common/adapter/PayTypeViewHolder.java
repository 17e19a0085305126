/*
 * Caches the icon, label and check views of a payment row.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PayTypeViewHolder {
    ImageView icon;
    TextView text;
    ImageView check;
}
