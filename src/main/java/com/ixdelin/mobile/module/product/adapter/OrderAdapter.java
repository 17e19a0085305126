/*
 * Fills an order list: each row shows a clickable order number, a status label, one sub-row per
 * purchased item, a totals summary and the creation time. Rows are recycled through convertView,
 * and an OrderItemViewHolder is stored in the row's tag, so view lookups happen once per inflated
 * row. Item sub-rows inside productsLayout are reused or hidden but never removed, so each bind
 * must reset every field it shows. Tapping the order number or the product block opens
 * OrderDetailActivity with that order's id.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DateUtils;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.activities.OrderDetailActivity;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.widget.ContextClickListener;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    Context context;
    /**
     * The list is read directly by getCount and getView, so notifyDataSetChanged must follow any
     * change to it.
     */
    private List<Order> orders;

    public OrderAdapter(Context context, List<Order> orderList) {
        this.context = context;
        this.orders = orderList;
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
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_order, parent, false);
            holder = new OrderItemViewHolder();
            holder.orderNoView = (TextView) convertView.findViewById(R.id.item_order_no);
            holder.stateView = (TextView) convertView.findViewById(R.id.item_order_state);

            holder.productsLayout = (LinearLayout) convertView.findViewById(R.id.item_order_products);
            holder.detailView = (TextView) convertView.findViewById(R.id.order_detail_info);
            holder.timeView = (TextView) convertView.findViewById(R.id.order_ts);

            convertView.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) convertView.getTag();
        }
        final Order order = orders.get(position);
        // A new listener is made on every bind, holding this row's order, so a recycled row never
        // opens the order it showed before.
        OrderDetailLink onClickListener = new OrderDetailLink(context, order);
        // moneyRes holds the order-number template, and its length sets where the link starts.
        String moneyRes = context.getString(R.string.activity_my_order_no);
        String orderNo = String.format(moneyRes, order.getBillNum());
        SpannableString ss = new SpannableString(orderNo);
        // The span starts four characters before the end of the unformatted template and runs to
        // the end of the formatted text. For example, a 10-character template gives a start of 6,
        // so editing the template's wording changes which characters are clickable.
        ss.setSpan(onClickListener, moneyRes.length() - 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.orderNoView.setText(ss);
        // Without LinkMovementMethod, touches on the TextView are not delivered to the clickable
        // span.
        holder.orderNoView.setMovementMethod(LinkMovementMethod.getInstance());

        // This clears any click listener the recycled row may still carry on the state view.
        holder.stateView.setOnClickListener(null);
        // Statuses 6 and 7 share the canceled label, and any status outside 1–7 sets no text.
        switch (order.getOrderStatus()) {
            case 1:
                holder.stateView.setText(R.string.activity_my_order_state_need_pay);
                break;
            case 2:
                holder.stateView.setText(R.string.activity_my_order_state_deliver);
                break;
            case 3:
                holder.stateView.setText(R.string.activity_my_order_state_delivered);
                break;
            case 4:
                holder.stateView.setText(R.string.activity_my_order_state_done);
                break;
            case 5:
                holder.stateView.setText(R.string.activity_my_order_state_commented);
                break;

            case 6:
            case 7:
                holder.stateView.setText(R.string.activity_my_order_state_canceled);
                break;
        }

        int count = order.getItems().size();
        // childCount is the number of item sub-rows left from earlier binds of this recycled row.
        int childCount = holder.productsLayout.getChildCount();
        for (int i = 0; i < count; i++) {

            final Item item = order.getItems().get(i);
            View childView;
            if (i < childCount) {
                childView = holder.productsLayout.getChildAt(i);
                // A reused sub-row may have been hidden by a shorter order, so it is made visible
                // again.
                childView.setVisibility(View.VISIBLE);
            } else {
                // When the order has more items than existing sub-rows, one is inflated and
                // appended, so the layout grows to the largest order it has shown.
                childView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_order_submit_product, null);
                holder.productsLayout.addView(childView);
            }
            ImageView iconView = (ImageView) childView.findViewById(R.id.item_order_product_icon);

            Picasso.with(context)
                    .load(ImageUrlUtils.getImageUrl(item.getCoverIcon()))
                    .placeholder(R.mipmap.def_item)
                    .into(iconView);
            TextView titleView = (TextView) childView.findViewById(R.id.item_order_product_title);
            titleView.setText(item.getTitle());

            TextView priceView = (TextView) childView.findViewById(R.id.item_order_product_price);
            priceView.setText(String.format(context.getString(R.string.activity_my_order_total), DisplayUtils.centsToYuan(item.getPrice())));
            // This runs after the price text is set, because it works on the view that now holds
            // that text.
            DisplayUtils.replaceMoneyUnitInView((TextView) childView.findViewById(R.id.item_order_product_price));

            TextView countView = (TextView) childView.findViewById(R.id.item_order_product_no);
            countView.setText(String.format(context.getString(R.string.activity_my_order_product_no), item.getCount()));

            // label
            childView.findViewById(R.id.product_label).setVisibility(View.GONE);

            // custom attribute info
            TextView attrView = (TextView)childView.findViewById(R.id.item_order_product_attr);
            attrView.setText(item.getCustomAttrInfo());

            // hide recycled rows left over from a longer order
            if (i + 1 == count) {
                // After the last item, the leftover sub-rows are hidden. For example, 2 items in a
                // row with 5 children hides children 2 to 4.
                for (int k = i + 1; k < childCount; k++) {
                    View v = holder.productsLayout.getChildAt(k);
                    v.setVisibility(View.GONE);
                }
            }
        }
        // The whole product block opens the same detail screen as the order-number link.
        holder.productsLayout.setOnClickListener(new OrderDetailClickListener(order));

        // The count shown is the number of item lines, not the sum of their quantities. Freight is
        // divided by 100 as a float, so 1250 shows as 12.5.
        holder.detailView.setText(String.format(context.getString(R.string.activity_my_order_summary_info),
                order.getItems().size(),
                DisplayUtils.centsToYuan(order.getRealPrice()),
                order.getFreightFee() / 100.0f));
        DisplayUtils.replaceMoneyUnitInView(holder.detailView);

        // The creation time is formatted to the second in the "yyyy-MM-dd HH:mm:ss" pattern.
        holder.timeView.setText(String.format(context.getString(R.string.activity_my_order_order_time),
                DateUtils.formatDate(order.getCreatedAt(), "yyyy-MM-dd HH:mm:ss")));

        return convertView;
    }

    /**
     * This listener is attached as the span on the order number rather than to a view.
     */
    private class OrderDetailLink extends ContextClickListener {

        final Order order;

        private OrderDetailLink(Context context, Order order) {
            super(context);
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            // The activity is started from the adapter's context, not from the one passed to
            // super.
            Intent intent = new Intent(OrderAdapter.this.context, OrderDetailActivity.class);
            intent.putExtra("intent_order_id_key", order.getId());
            OrderAdapter.this.context.startActivity(intent);
        }
    }

    /**
     * This is a plain view listener for the product block, and it starts the same detail screen as
     * OrderDetailLink.
     */
    private class OrderDetailClickListener implements View.OnClickListener {

        final Order order;

        private OrderDetailClickListener(Order order) {
            this.order = order;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OrderAdapter.this.context, OrderDetailActivity.class);
            intent.putExtra("intent_order_id_key", order.getId());
            OrderAdapter.this.context.startActivity(intent);
        }
    }

}
