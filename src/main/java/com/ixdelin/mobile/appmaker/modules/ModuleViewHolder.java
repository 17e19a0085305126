/*
 * RecyclerView holder that looks up a module item's title, image and red-point views once, so
 * adapters and badge listeners can reach them directly.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yxg.app.R;

public class ModuleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shadows the inherited itemView field and holds the same view that is passed to super.
     */
    public View itemView;
    public TextView titleView;
    public ImageView imageView;
    public View redPointView;
    public ModuleViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.title);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        redPointView = itemView.findViewById(R.id.tab_red_point);
    }
}
