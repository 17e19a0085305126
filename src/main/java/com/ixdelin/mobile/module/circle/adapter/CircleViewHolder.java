package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.circle.widgets.NoScrollGridView;

/**
 * Holds one post row's child views, so binding a recycled row skips the view lookups.
 */
class CircleViewHolder {
    ImageView avatarView, moreIcon, likeIcon;
    TextView nameView, dateView, contentView, likesView, commentView, timeView, countView, likeView;
    NoScrollGridView gridView;
    View actionLayout, zanLayout, commentLayout, footerLayout, shareLayout;
    ListView commentList;
}
