/*
 * Caches the four row views of an address item, so a recycled row skips the view lookups.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder {
    TextView name;
    TextView tel;
    TextView street;
    ImageView edit;
}
