/*
 * Holder with a single TextView field for one text row.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.widget.TextView;

class TextHolder {
    TextView textView;
}
