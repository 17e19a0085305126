/*
 * Plain field holder for the views of one circle item; it has no logic of its own.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CircleItemHolder {

    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    ImageView commentBtn;
    TextView contentView;
    TextView fromView;
    ImageView zanView;
    TextView commentView;
}
