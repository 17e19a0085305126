/*
 * Holds the square image view of a SquareImageAdapter cell, kept in the row's tag.
 */
package com.ixdelin.mobile.module.circle.adapter;

import com.ixdelin.mobile.module.common.widget.SquareImageView;

class SquareImageHolder {
    SquareImageView image;
}
