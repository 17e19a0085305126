/*
 * Binds each ReserveOrder to a recycled row with picture, name, subtitle, paid amount and a state
 * label chosen from the numeric status.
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
import com.ixdelin.mobile.module.account.models.ReserveOrder;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of my reservations: picture, name, subtitle, amount paid and state (1 waiting for payment,
 * 2 paid, 3 to 5 reserved, 6 and 7 cancelled).
 */
public class ReserveOrderAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference; the caller owns the list and must call notifyDataSetChanged after
     * changing it.
     */
    private final List<ReserveOrder> orders;

    public ReserveOrderAdapter(Context context, List<ReserveOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its children, and every field below is overwritten, so nothing
        // from the previous order remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.maccount_item_reserve_order, parent, false);
        }
        // The paid amount is in hundredths and divided as a float: 1999 passes 19.99 to the price
        // format string.
        ReserveOrder order = orders.get(position);
        // Picasso shows the default picture until the cover loads.
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(order.getPic()))
                .placeholder(R.drawable.def_item).into((ImageView) convertView.findViewById(R.id.reserve_icon));
        ((TextView) convertView.findViewById(R.id.reserve_title)).setText(order.getReserveName());
        ((TextView) convertView.findViewById(R.id.reserve_subtitle)).setText(order.getSubTitle());
        ((TextView) convertView.findViewById(R.id.reserve_price)).setText(
                String.format(context.getString(R.string.activity_reserve_order_price), order.getPayMoney() / 100F));
        // Status 1 reads as waiting for payment, 2 as paid, and 6 and 7 as cancelled. The default
        // branch gives the reserved label to every other value, including 3 to 5 and also unknown
        // ones such as 0 or 8.
        int state;
        switch (order.getStatus()) {
            case 1:
                state = R.string.activity_reserve_order_wait_pay;
                break;
            case 2:
                state = R.string.activity_reserve_order_payed;
                break;
            case 6:
            case 7:
                state = R.string.activity_reserve_order_cancel;
                break;
            default:
                state = R.string.activity_reserve_order_reserved;
        }
        ((TextView) convertView.findViewById(R.id.reserve_state)).setText(state);
        return convertView;
    }
}
