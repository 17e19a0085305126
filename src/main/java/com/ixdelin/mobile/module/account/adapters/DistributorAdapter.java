/*
 * Binds each Distributor to a recycled row. The icon is loaded by Picasso from a URL built from
 * the stored icon path, with a head placeholder while it loads, and the name and income are set as
 * text.
 */
package com.ixdelin.mobile.module.account.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.models.Distributor;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of the distributor list: icon, name and the income they brought.
 */
public class DistributorAdapter extends BaseAdapter {

    private final Context context;
    private final List<Distributor> distributors;

    public DistributorAdapter(Context context, List<Distributor> distributors) {
        this.context = context;
        this.distributors = distributors;
    }

    @Override
    public int getCount() {
        return distributors.size();
    }

    @Override
    public Object getItem(int position) {
        return distributors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.maccount_item_distributor, parent, false);
        }
        // The income value goes unchanged into the activity_distribution_unit format string, so
        // that string's placeholder must match the type getIncome returns.
        Distributor distributor = distributors.get(position);
        // When a reused ImageView gets a new load, Picasso drops the previous request for it, so a
        // slow earlier load does not land on the wrong distributor.
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(distributor.getDistributorIcon()))
                .placeholder(R.drawable.ic_timeline_head).into((ImageView) convertView.findViewById(R.id.distributor_icon));
        ((TextView) convertView.findViewById(R.id.distributor_name)).setText(distributor.getDistributorName());
        ((TextView) convertView.findViewById(R.id.distributor_price)).setText(
                String.format(context.getString(R.string.activity_distribution_unit), distributor.getIncome()));
        return convertView;
    }
}
