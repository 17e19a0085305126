/*
 * Holds the views of one circle row, grouped so a row can be bound without looking each view up
 * again: the header, text, images, share block, likes and comments.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.circle.widgets.NoScrollGridView;

class CircleViewHolder {
    ImageView userIcon, shareImage, commentButton;
    TextView userName, shareTitle, content, zansView, commentView, timeView, deleteView, likeView;
    NoScrollGridView images;
    View itemView, commentArea, zansArea, zansCommentsLine, shareArea;
    ListView comments;
}
