package com.ixdelin.mobile.module.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one circle row's child views so recycled rows skip findViewById.
 */
class CircleItemHolder {

    ImageView avatarView;
    TextView nameView;
    TextView dateView;
    ImageView moreView;
    TextView contentView;
    TextView thumbView;
    ImageView likeView;
    TextView commentView;
}
