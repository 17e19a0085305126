/*
 * Holds the ImageView that forms the whole emoji item layout, stored as the row's tag.
 */
package com.ixdelin.mobile.module.common.adapter;

import android.widget.ImageView;

class EmojiViewHolder {
    ImageView icon;
}
