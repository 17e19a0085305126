/*
 * Caches the views of one conversation row so that CommuAdapter can bind them without looking them
 * up again.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.im.R;

public class CommuViewHolder extends RecyclerView.ViewHolder {

    /**
     * These public fields are written directly by CommuAdapter.bindItemView; itemView also
     * receives the row's click and long-click listeners.
     */
    public View itemView;
    public ImageView iconView;
    public ImageView unreadIndicator;
    public TextView nameView;
    public TextView messageView;
    public TextView dateView;

    public CommuViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        iconView = (ImageView) itemView.findViewById(R.id.commu_icon);
        unreadIndicator = (ImageView) itemView.findViewById(R.id.commu_indicator);
        nameView = (TextView) itemView.findViewById(R.id.commu_name);
        messageView = (TextView) itemView.findViewById(R.id.commu_message);
        dateView = (TextView) itemView.findViewById(R.id.commu_date);
    }
}
