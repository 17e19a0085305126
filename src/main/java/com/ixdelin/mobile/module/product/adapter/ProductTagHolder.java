/*
 * Caches the three child views of a tag row so a recycled row skips findViewById.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductTagHolder {
	TextView catalogText;
	
	TextView nameText;
	
	ImageView selectIcon;
}
