/*
 * Plain holder of a comment row's views, which CommentFormAdapter fills in and stores as the row's
 * tag.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentFormViewHolder {
    ImageView icon;
    TextView title;
    TextView attr;
    TextView label;
    TextView price;
    TextView no;
    RatingBar rating;
    EditText editText;
    TextView countText;
}
