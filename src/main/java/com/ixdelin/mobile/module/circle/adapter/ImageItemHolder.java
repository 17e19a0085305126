/*
 * Holder for the thumbnail and its delete button in one SendImageAdapter cell.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.widget.ImageView;

class ImageItemHolder {
    ImageView image;
    ImageView deleteButton;
}
