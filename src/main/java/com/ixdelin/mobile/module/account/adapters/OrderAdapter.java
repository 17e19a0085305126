/*
 * Feeds a RecyclerView whose first row is a search box and whose other rows are orders, each order
 * at adapter position index + 1. Searching passes the trimmed keyword to the SearchListener, which
 * is left to reload the list. Binding an order rebuilds its product rows from scratch. Each row's
 * apply button carries the item, bill number and numeric order id to the apply screen.
 */
package com.ixdelin.mobile.module.account.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.activities.AfterSaleApplyDetailActivity;
import com.ixdelin.mobile.module.account.models.Item;
import com.ixdelin.mobile.module.account.models.Order;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Orders open to after-sale service, under a search row (position 0). Each order lists its
 * products; a product not already in service has an apply button that opens
 * AfterSaleApplyDetailActivity with "order_item", "order_bill_num" and "order_id".
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Order> orders;
    /**
     * Called from the search row's editor action; the adapter itself does not filter orders.
     */
    private final SearchListener searchListener;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public OrderAdapter(List<Order> orders, SearchListener searchListener) {
        this.orders = orders;
        this.searchListener = searchListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the search box, so an empty order list still shows it.
        return orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the search row and 1 an order; onCreateViewHolder picks the layout by
        // these values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == 0 ? R.layout.maccount_item_after_sale_search
                : R.layout.maccount_item_after_sale_order, parent, false);
        if (viewType == 0) {
            final EditText search = (EditText) view.findViewById(R.id.search_content);
            // Set once per created holder; onBindViewHolder returns early for the search row, so
            // binding never touches it.
            search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    searchListener.onSearchChanged(search.getText().toString().trim());
                    // Any editor action, not only a search key, reports the keyword, and returning
                    // true consumes the action so the default handling does not run.
                    return true;
                }
            });
        }
        // An empty anonymous subclass because ViewHolder is abstract; views are looked up by id at
        // each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        // Shifted by one to skip the search row: position 1 shows orders.get(0).
        final Order order = orders.get(position - 1);
        final Context context = holder.itemView.getContext();
        ((TextView) holder.itemView.findViewById(R.id.item_sale_no)).setText(
                String.format(context.getString(R.string.ac_activity_my_order_no), order.getBillNum()));
        ((TextView) holder.itemView.findViewById(R.id.item_sale_time)).setText(
                String.format(context.getString(R.string.ac_activity_my_order_order_time), dateFormat.format(new Date(order.getCreatedAt()))));
        LinearLayout products = (LinearLayout) holder.itemView.findViewById(R.id.item_sale_products);
        // The holder may be recycled from another order, so old product rows are cleared before
        // new ones are added; without this, rows would pile up.
        products.removeAllViews();
        // An order with no item list keeps its header but shows no products.
        if (order.getItems() == null) {
            return;
        }
        for (final Item item : order.getItems()) {
            View row = LayoutInflater.from(context).inflate(R.layout.maccount_item_after_sale_product, products, false);
            Picasso.with(context).load(ImageUrlUtils.getImageUrl(item.getCoverIcon()))
                    .placeholder(R.drawable.def_item).into((ImageView) row.findViewById(R.id.item_sale_product_icon));
            ((TextView) row.findViewById(R.id.item_sale_product_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.item_sale_product_no)).setText(
                    String.format(context.getString(R.string.ac_activity_my_order_product_no), item.getCount()));
            View apply = row.findViewById(R.id.sale_btn);
            // Enabled only while the item has no after-sale status (null or empty), so items
            // already in service cannot be applied for again.
            apply.setEnabled(TextUtils.isEmpty(item.getSaleServiceStatus()));
            apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AfterSaleApplyDetailActivity.class);
                    intent.putExtra("order_item", item);
                    intent.putExtra("order_bill_num", order.getBillNum());
                    intent.putExtra("order_id", Integer.parseInt(order.getId()));
                    context.startActivity(intent);
                }
            });
            products.addView(row);
        }
    }
}
