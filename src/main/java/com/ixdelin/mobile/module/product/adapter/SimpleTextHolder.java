/*
 * Caches the TextView of a simple text row so a recycled row is rebound without a lookup.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.TextView;

class SimpleTextHolder {
    TextView text;
}
