/*
 * Caches the title and subtitle TextViews of one service-term row, so binding sets their text
 * without searching the view tree again.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;

public class ServiceTermsViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView subtitleView;

    /**
     * Both views are looked up once, when the row is created.
     */
    public ServiceTermsViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.service_title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
    }

}
