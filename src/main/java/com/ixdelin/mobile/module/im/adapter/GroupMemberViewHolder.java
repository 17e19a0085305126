/*
 * Holds the avatar and name views of one group member tile, looked up once per inflated view and
 * bound by GroupMemberAdapter.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Viewholder for a member item of a group chat
 */
public class GroupMemberViewHolder extends RecyclerView.ViewHolder {

    /**
     * GroupMemberAdapter writes images, text and click handlers into these public fields directly.
     */
    public View itemView;
    public ImageView avatarView;
    public TextView nameView;

    public GroupMemberViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        avatarView = (ImageView) itemView.findViewById(com.ixdelin.mobile.module.im.R.id.group_user_avatar);
        nameView = (TextView) itemView.findViewById(com.ixdelin.mobile.module.im.R.id.group_user_name);
    }
}
