/*
 * Shows the orders passed in the "order_list" extra and offers one action for all of them: pay, or
 * buy again. onCreate reads the orders, collects their ids and builds the toolbar and list.
 * onResume then requests each order again by id for the current account. The bottom button depends
 * on the first order's pay method. With method 4 it starts PayActivity with the joined bill
 * numbers, the summed real price and an item summary. Otherwise it copies every item into the cart
 * storage and opens the cart screen.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixdelin.mobile.module.common.activities.PayActivity;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.OrderAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;

public class OrderSubmittedActivity extends ProductBaseActivity {

    private ListView orderListView;
    OrderAdapter adapter;
    LinearLayout confirmArea;
    Button payButton;

    /**
     * Orders from the intent extra. The list also backs the adapter, and setupViews reads its
     * first element, so it must be non-empty before the views are built.
     */
    ArrayList<Order> orders;
    /**
     * Ids of the orders, in the same order as orders; onResume requests each of them.
     */
    ArrayList<String> orderIds;

    private Context context;

    /**
     * Set to 0 at each onResume, before the order requests are sent.
     */
    int pendingCount;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Strings.activity_main_tab_order);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new OrderSubmittedBackClickListener(this));
    }

    private void setupViews() {
        orderListView = (ListView) findViewById(R.id.my_order_list);
        confirmArea = (LinearLayout) findViewById(R.id.order_confirm_area);
        adapter = new OrderAdapter(this, orders);
        orderListView.setAdapter(adapter);
        orderListView.setEmptyView(findViewById(R.id.my_order_empty_view));

        payButton = (Button) findViewById(R.id.order_btn);
        // Only the first order's pay method decides the button for the whole list: method 4 gives
        // a pay button, and any other value gives buy again.
        if (orders.get(0).getPayMethod() == 4) {
            payButton.setText(Strings.pay_button_title);
            payButton.setOnClickListener(new PayClickListener(this));
        } else {
            payButton.setText(Strings.morder_buy_again);
            payButton.setOnClickListener(new SubmittedBuyAgainClickListener(this));
        }
    }

    /**
     * Joins each item's title and formatted count with commas, then drops the trailing comma. For
     * items A and B the loop builds "A x,B y," and the result is "A x,B y", where x and y are the
     * formatted counts. An order with no items gives an empty string, and the length check keeps
     * it from being cut.
     */
    private String describeItems(Order order) {
        String desc = "";
        for (Item item : order.getItems()) {
            desc += item.getTitle() + " " + String.format(getString(Strings.activity_my_order_product_pay), item.getCount()) + ",";
        }
        return desc.length() == 0 ? "" :desc.substring(0, desc.length() - 1);
    }

    /**
     * Builds one payment for all orders: real prices are summed, bill numbers are joined with
     * commas and item summaries with semicolons. For bills B1 and B2 priced 1500 and 250, the
     * extras are "B1,B2" and 1750.
     */
    final void startPayment() {
        String orderNums = "";
        String orderSubject = "";
        long orderPrice = 0;
        for (Order order : orders) {
            orderPrice += order.getRealPrice();
            orderNums += order.getBillNum() + ",";
            orderSubject += describeItems(order) + ";";
        }
        // Drops the trailing separator that each loop pass appends.
        orderNums = orderNums.substring(0, orderNums.length() - 1);
        orderSubject = orderSubject.substring(0, orderSubject.length() - 1);
        Intent intent = new Intent(OrderSubmittedActivity.this, PayActivity.class);
        intent.putExtra("order_id", orderNums);
        intent.putExtra("order_price", orderPrice);
        intent.putExtra("order_subject", orderSubject);
        intent.putExtra("payType", 0);
        startActivity(intent);
    }

    /**
     * Copies every item of every order into the cart storage, marked valid and checked. Stock
     * control is set only for items with a custom attribute key. It then opens the cart through
     * the "<app_id>://module.product.cart" URI with the goto action.
     */
    final void addItemsToCart() {
        for (Order order : orders) {
            CartStorage cartDb = CartStorage.getInstance(OrderSubmittedActivity.this);
            for (Item item : order.getItems()) {
                ProductData productData = new ProductData();
                productData.setPrice(item.getPrice());
                productData.setTitle(item.getTitle());
                productData.setId(String.valueOf(item.getProductId()));
                // Attribute content is copied only when non-empty; otherwise the field is left
                // unset on the new ProductData.
                if (item.getCustomAttrInfo() != null && item.getCustomAttrInfo().length() > 0) {
                    productData.setAttrContent(item.getCustomAttrInfo());
                }
                if (item.getCustomAttrKey() != null && item.getCustomAttrKey().length() > 0) {
                    productData.setCustomAttrKey(item.getCustomAttrKey());
                    productData.setStockControl(1);
                }
                productData.setCount(item.getCount());
                productData.setImageUrl(item.getCoverIcon());
                productData.setValid(true);
                productData.setChecked(true);
                cartDb.addItem(productData);
            }
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(getString(Strings.app_id) + "://module.product.cart"));
        intent.setAction("ixdelin.action.goto");
        startActivity(intent);
    }

    private void readIntentOrders() {
        // Kept here because onResume uses it for the account lookup.
        context = this;
        orders = (ArrayList<Order>) getIntent().getSerializableExtra("order_list");
        // Without orders nothing is built: the toolbar and list stay unset and orderIds stays
        // null.
        if (orders != null && !orders.isEmpty()) {
            orderIds = new ArrayList<>();
            for (Order order : orders) {
                orderIds.add(order.getId());
            }
            setupToolbar();
            setupViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because readIntentOrders looks up views in it.
        setContentView(R.layout.mproduct_activity_order_submitted);
        readIntentOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String accountId = AccountManager.getInstance().getAccountId(context);
        // The loop runs over a copy, so changes to orderIds while the requests are issued do not
        // disturb it.
        ArrayList<String> currentIds = new ArrayList<>(orderIds);
        pendingCount = 0;
        for (String orderId : currentIds) {
            // Sends one request per order, and each callback is told which id it serves. This runs
            // on every resume, so returning from payment or the cart requests all orders again.
            ProductApiManager.getInstance().getOrder(accountId, orderId, new OrderSubmittedCallback(this, orderId));
        }
    }

}
