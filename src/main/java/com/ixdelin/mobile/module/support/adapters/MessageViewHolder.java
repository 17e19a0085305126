/*
 * Holds the views of one chat message row, found once by id when the holder is created, so
 * bindMessage can set the time, avatar, name, text and image without repeated lookups.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.support.IdResources;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public TextView time;
    public ImageView avatar;
    public TextView name;
    public TextView content;
    public ImageView image;

    public MessageViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        // Both message layouts must carry all five ids, since the same holder wraps rows of either
        // view type.
        time = (TextView) itemView.findViewById(IdResources.message_time);
        avatar = (ImageView) itemView.findViewById(IdResources.message_avatar);
        name = (TextView) itemView.findViewById(IdResources.message_name);
        content = (TextView) itemView.findViewById(IdResources.message_content);
        image = (ImageView) itemView.findViewById(IdResources.message_image);
    }
}
