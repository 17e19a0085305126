/*
 * Holds the child views of one message row, looked up once by id when the holder is built so that
 * binding does not search the view tree again. Both message layouts are expected to provide all
 * six ids; a missing id leaves its field null.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.im.IdResources;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Re-declares itemView and holds the same view the superclass keeps.
     */
    public View itemView;
    public TextView timeText;
    public ImageView avatarView;
    public TextView nameText;
    public TextView contentText;
    public ImageView imageView;
    public ImageView audioView;

    public MessageViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        timeText = (TextView) itemView.findViewById(IdResources.message_time);
        avatarView = (ImageView) itemView.findViewById(IdResources.message_avatar);
        nameText = (TextView) itemView.findViewById(IdResources.message_name);
        contentText = (TextView) itemView.findViewById(IdResources.message_content);
        imageView = (ImageView) itemView.findViewById(IdResources.message_image);
        audioView = (ImageView) itemView.findViewById(IdResources.message_audio);
    }
}
