/*
 * Holds the views of one customer-service list row, looked up once by id when the holder is
 * created, so later binding can set the icon, unread marker, name, last message and date directly.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.support.IdResources;

public class CustomerServiceViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ImageView icon;
    public ImageView unreadIndicator;
    public TextView name;
    public TextView message;
    public TextView date;

    public CustomerServiceViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        // Each lookup yields null if the inflated row lacks that id, so the row layout must keep
        // all five ids.
        icon = (ImageView) itemView.findViewById(IdResources.commu_icon);
        unreadIndicator = (ImageView) itemView.findViewById(IdResources.commu_indicator);
        name = (TextView) itemView.findViewById(IdResources.commu_name);
        message = (TextView) itemView.findViewById(IdResources.commu_message);
        date = (TextView) itemView.findViewById(IdResources.commu_date);
    }
}
