/*
 * Fills the order list: one row per order with its number, state, products, totals and time, and
 * buttons for what its status allows, reported to the OrderActionListener (0 delete, 1 pay, 2 cancel,
 * 3 comment, 4 buy again, 5 confirm receipt). A tap on the row opens the order's detail, whose result
 * the fragment applies to the row; the track button, shown once the order has shipped with a tracking
 * number, opens the shipment.
 */
package com.ixdelin.mobile.module.order.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.DateUtils;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.activities.ExpressActivity;
import com.ixdelin.mobile.module.order.activities.OrderDetailActivity;
import com.ixdelin.mobile.module.order.fragments.OrderListFragment;
import com.ixdelin.mobile.module.order.models.Order;
import com.ixdelin.mobile.module.order.util.OrderActionListener;
import com.ixdelin.mobile.module.product.models.Item;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

    /**
     * Indexed by action code, so the order must match the codes in actionsOf and the listener. For
     * example, code 5 picks the confirm-receipt title.
     */
    private static final int[] ACTION_TITLES = {R.string.morder_delete_order, R.string.pay_button_title,
            R.string.morder_cancel_order, R.string.morder_review_order, R.string.morder_buy_again,
            R.string.morder_received_confirm};

    private final OrderListFragment fragment;
    private final List<Order> orders;
    /**
     * When this is null, button taps do nothing. It is read at tap time, so it can be set after
     * rows are bound.
     */
    private OrderActionListener listener;

    public OrderAdapter(OrderListFragment fragment, List<Order> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    public void setOrderActionListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * The actions of the row's two buttons for an order status, -1 for none: to pay (1) cancel or pay,
     * paid (2) cancel or buy again, shipped (3) delete or confirm receipt, received (4) review (when
     * reviews are on, else delete) or buy again, reviewed or cancelled (5 to 7) delete or buy again.
     */
    private static int[] actionsOf(int status, boolean commentAvailable) {
        switch (status) {
            case 1: return new int[]{2, 1};
            case 2: return new int[]{2, 4};
            case 3: return new int[]{0, 5};
            case 4: return new int[]{commentAvailable ? 3 : 0, 4};
            case 5:
            case 6:
            case 7: return new int[]{0, 4};
            // With -1 in both slots, getView hides both action buttons.
            default: return new int[]{-1, -1};
        }
    }

    private static int stateTitle(int status) {
        switch (status) {
            case 1: return R.string.morder_activity_my_order_state_need_pay;
            case 2: return R.string.morder_activity_my_order_state_deliver;
            case 3: return R.string.morder_activity_my_order_state_delivered;
            case 4: return R.string.morder_activity_my_order_state_done;
            case 5: return R.string.morder_activity_my_order_state_commented;
            // Status 6, status 7 and any unknown status all show the cancelled title.
            default: return R.string.morder_activity_my_order_state_canceled;
        }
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
        // The position doubles as the id, so ids follow row order rather than the order itself.
        return position;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        final Context context = parent.getContext();
        // A recycled row still carries the previous order's texts, views, visibility and
        // listeners, so every part is set again below.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.morder_item_order, parent, false);
        }
        final Order order = orders.get(position);
        ((TextView) row.findViewById(R.id.item_order_no)).setText(
                String.format(context.getString(R.string.morder_activity_my_order_no), order.getBillNum()));
        ((TextView) row.findViewById(R.id.item_order_state)).setText(stateTitle(order.getOrderStatus()));

        LinearLayout products = (LinearLayout) row.findViewById(R.id.item_order_products);
        // Clears product views added for the order this recycled row showed before.
        products.removeAllViews();
        // OrderProductAdapter only builds the product views here, and they are added straight into
        // the LinearLayout instead of a nested list.
        OrderProductAdapter items = new OrderProductAdapter(context, (ArrayList<Item>) order.getItems());
        for (int i = 0; i < items.getCount(); i++) {
            products.addView(items.getView(i, null, products));
        }
        TextView info = (TextView) row.findViewById(R.id.order_detail_info);
        // The format takes the item count, the real price converted from cents, and the freight in
        // cents over 100. For example, a freight of 1250 shows 12.5.
        info.setText(String.format(context.getString(R.string.morder_summary_info), order.getItems().size(),
                DisplayUtils.centsToYuan(order.getRealPrice()), order.getFreightFee() / 100f));
        DisplayUtils.replaceMoneyUnitInView(info);
        ((TextView) row.findViewById(R.id.order_ts)).setText(String.format(context.getString(
                R.string.activity_my_order_order_time), DateUtils.formatDate(order.getCreatedAt(), "yyyy-MM-dd HH:mm:ss")));

        // The integer resource turns reviews on when it is 1. For example, status 4 with reviews
        // off gives {0, 4}: delete and buy again.
        int[] actions = actionsOf(order.getOrderStatus(),
                context.getResources().getInteger(R.integer.order_is_comment_available) == 1);
        int[] buttons = {R.id.order_btn_1, R.id.order_btn_2};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = (TextView) row.findViewById(buttons[i]);
            // Copied into a final local so each lambda keeps its own button's action, not the
            // loop's last one.
            final int action = actions[i];
            // Visibility is set both ways, since a recycled row may have hidden this button for
            // another status.
            button.setVisibility(action < 0 ? View.GONE : View.VISIBLE);
            if (action < 0) continue;
            button.setText(ACTION_TITLES[action]);
            button.setOnClickListener(v -> {
                if (listener != null) listener.onOrderAction(position, action);
            });
        }
        View track = row.findViewById(R.id.order_btn_3);
        // Both the courier code and the tracking number must be non-empty before the track button
        // shows.
        boolean shipped = !TextUtils.isEmpty(order.getExpressCompanyCode()) && !TextUtils.isEmpty(order.getExpressNum());
        track.setVisibility(shipped ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden. It sends the courier code as type
        // and the tracking number as id.
        track.setOnClickListener(v -> context.startActivity(new Intent(context, ExpressActivity.class)
                .putExtra("type", order.getExpressCompanyCode()).putExtra("id", order.getExpressNum())));
        // The position goes with the request so the fragment can apply the detail screen's result
        // to this row.
        row.setOnClickListener(v -> fragment.startOrderStateForResult(new Intent(context, OrderDetailActivity.class)
                .putExtra("intent_order_id_key", order.getId()), position));
        return row;
    }
}
