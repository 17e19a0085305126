/*
 * Shows one tab of the user's orders, filtered by the type given to newInstance, and carries out
 * every row action on them. Pages are fetched ten at a time through OrderApiManager.
 * OrderListCallback fills the shared orders list, and LoadMoreScrollListener asks for the next
 * page when the footer comes into view. Row actions arrive through onOrderAction and either call
 * the API, whose callbacks change the same list and adapter, or start an activity whose result is
 * applied to the row saved in pendingPosition. A null token or account type 4 shows the sign-in
 * layout instead of loading.
 */
package com.ixdelin.mobile.module.order.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.activities.PayActivity;
import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.adapters.OrderAdapter;
import com.ixdelin.mobile.module.order.activities.CommentActivity;
import com.ixdelin.mobile.module.order.api.OrderApiManager;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.order.util.OrderActionListener;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.order.models.Order;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListFragment extends Fragment implements OrderActionListener {

    /** 0全部，1代付款，2待发货，3待收货，4已完成 */
    private int orderType = 0;
    /**
     * Shared with the adapter and the callbacks, which change this list in place and then notify
     * the adapter.
     */
    List<Order> orders;
    ListView listView;
    OrderAdapter adapter;
    private View signInLayout;
    TextView emptyView;
    ProgressBar progressBar;
    Context context;
    private String userToken;

    /**
     * Server offset for the next page; it is set to the loaded count after each successful page.
     */
    int offset;
    /**
     * Total number of matching orders, taken from the first response; 0 means not yet known.
     */
    int totalCount;
    /**
     * True while a next-page request is running; it tells OrderListCallback to append results
     * instead of replacing the list.
     */
    boolean loadingMore;
    /**
     * Makes the no-more toast appear at most once per fragment instance, since nothing resets it.
     */
    boolean noMoreShown;
    int visibleItemCount;
    /**
     * Row index that the next activity result applies to; only one pending result is tracked, so a
     * second start overwrites it.
     */
    private int pendingPosition;

    /**
     * Always create the fragment here, because onCreateView reads orderType from these arguments
     * and getArguments would otherwise be null.
     */
    public static OrderListFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Joins each item's title and formatted count with commas, then drops the trailing comma. For
     * example, items A and B give "A x,B y", where x and y are the formatted counts. No items give
     * an empty string.
     */
    private String getProductSummary(Order order) {
        String summary = "";
        for (Item item : order.getItems()) {
            summary += item.getTitle() + " " + String.format(getString(OrderStringResources.activity_my_order_product_pay), item.getCount()) + ",";
        }
        return summary.length() > 0 ? summary.substring(0, summary.length() - 1) : "";
    }

    /**
     * Builds a JSON filter that always excludes hidden orders and narrows status by orderType.
     * Type 0 excludes status 10, types 1 to 3 match that exact status, and type 4 matches status 4
     * or 5; any other type sends only the hidden filter. The filter is URL-encoded with ':' left
     * unescaped and sent with the current offset, a page size of 10 and the sort '-createdAt'.
     */
    final void loadOrders() {
        JSONObject filterObject = new JSONObject();
        try {
            filterObject.put("hidden", false);
            if (orderType == 0) {
                JSONObject subFilterObject = new JSONObject();
                subFilterObject.put("$ne", 10);
                filterObject.put("status", subFilterObject);
            } else if (orderType == 1) {
                filterObject.put("status", 1);
            } else if (orderType == 2) {
                filterObject.put("status", 2);
            } else if (orderType == 3) {
                filterObject.put("status", 3);
            } else if (orderType == 4) {
                JSONObject subFilterObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(4);
                jsonArray.put(5);
                subFilterObject.put("$in", jsonArray);
                filterObject.put("status", subFilterObject);
            }
        } catch (Exception ignored) {
        }

        OrderApiManager.getInstance().getOrderList(userToken, offset, 10, "-createdAt", Uri.encode(filterObject.toString(), ":"),
                new OrderListCallback(this));
    }

    /**
     * Resets the paging state so that a recreated view starts again from the first page.
     */
    private void initViews(View rootView) {
        context = getContext();
        offset = 0;
        totalCount = 0;
        setupViews(rootView);
    }

    /**
     * Shows the progress bar until UpdateOrderStatusCallback hides it; the list changes only on
     * success.
     */
    private void updateOrderStatus(Order data, int orderStatus) {
        progressBar.setVisibility(View.VISIBLE);
        OrderApiManager.getInstance().updateOrderStatus(userToken, data.getId(), orderStatus,
                new UpdateOrderStatusCallback(this, data, orderStatus));
    }

    /**
     * Applies a status locally without a server call. Status 10 also removes the row, which
     * matches the all-tab filter that excludes it. The position must still be valid in orders.
     */
    private void updateItemStatus(int position, int orderState) {
        orders.get(position).setOrderStatus(orderState);
        if (orderState == 10) {
            orders.remove(position);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds the views and wires the adapter to the same orders list that the callbacks change.
     */
    private void setupViews(View rootView) {
        userToken = AccountManager.getInstance().getAccountId(context);
        progressBar = (ProgressBar) rootView.findViewById(IdResources.my_order_progress_bar);
        listView = (ListView) rootView.findViewById(IdResources.my_order_list);
        emptyView = (TextView) rootView.findViewById(IdResources.my_order_empty_view);
        orders = new ArrayList<>();
        adapter = new OrderAdapter(this, orders);
        adapter.setOrderActionListener(this);
        listView.setAdapter(adapter);

        // The footer is not selectable; its visibility is what LoadMoreScrollListener checks
        // before fetching more.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.morder_view_footer, null);
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(new LoadMoreScrollListener(this, footer));

        signInLayout = rootView.findViewById(IdResources.sign_in_layout);
        signInLayout.findViewById(IdResources.do_sign_in).setOnClickListener(new SignInClickListener(this));
    }

    /**
     * The order is removed from the list only in DeleteOrderCallback, and only on success.
     */
    private void deleteOrder(Order data) {
        OrderApiManager.getInstance().deleteOrder(userToken, data.getId(), new DeleteOrderCallback(this, data));
    }

    /**
     * Copies each item into a checked, valid cart ProductData. Attribute text and key are set only
     * when non-empty, and a key also turns on stock control. It then opens the cart screen through
     * an implicit intent whose URI scheme is the app_id string.
     */
    private void buyAgain(Order data) {
        CartStorage cartStorage = CartStorage.getInstance(getContext());
        for (Item item : data.getItems()) {
            ProductData unit = new ProductData();
            unit.setPrice(item.getPrice());
            unit.setTitle(item.getTitle());
            unit.setId(String.valueOf(item.getProductId()));
            if (item.getCustomAttrInfo() != null && item.getCustomAttrInfo().length() > 0) {
                unit.setAttrContent(item.getCustomAttrInfo());
            }
            if (item.getCustomAttrKey() != null && item.getCustomAttrKey().length() > 0) {
                unit.setCustomAttrKey(item.getCustomAttrKey());
                unit.setStockControl(1);
            }
            unit.setCount(item.getCount());
            unit.setImageUrl(item.getCoverIcon());
            unit.setValid(true);
            unit.setChecked(true);
            cartStorage.addItem(unit);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(context.getString(OrderStringResources.app_id).concat("://module.product.cart")));
        intent.setAction("ixdelin.action.goto");
        startActivity(intent);
    }

    /**
     * Runs the action on orders[position]: 0 deletes, 4 buys again, 2 sets status 6, 5 sets status
     * 4, 1 opens payment and 3 opens comments. Any other value does nothing.
     */
    @Override
    public void onOrderAction(int position, int action) {

        Order orderData = orders.get(position);
        if (action == 0) {
            deleteOrder(orderData);
        } else if (action == 4) {
            buyAgain(orderData);
        } else if (action == 2) {
            updateOrderStatus(orderData, 6);
        } else if (action == 1) {
            // Payment receives the bill number, the real price, the item summary as subject and
            // payType 0; a successful result marks the row as status 2.
            final Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("order_id", orderData.getBillNum());
            intent.putExtra("order_price", orderData.getRealPrice());
            intent.putExtra("order_subject", getProductSummary(orderData));
            intent.putExtra("payType", 0);
            startPayForResult(intent, position);
        } else if (action == 3) {
            // Unlike buyAgain, attribute text is copied here even when it is null or empty.
            List<ProductData> productDataList = new ArrayList<>();
            for (int i = 0; i < orderData.getItems().size(); i++) {
                Item item = orderData.getItems().get(i);
                ProductData productData = new ProductData();
                productData.setId("" + item.getProductId());
                productData.setPrice(item.getPrice());
                productData.setCount(item.getCount());
                productData.setTitle(item.getTitle());
                productData.setImageUrl(item.getCoverIcon());
                productData.setAttrContent(item.getCustomAttrInfo());
                productDataList.add(productData);
            }
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("intent_order_id_key", orderData.getId());
            intent.putExtra("intent_order_bill_num", orderData.getBillNum());
            // The cast selects the Serializable putExtra overload; the list was created as an
            // ArrayList, so the cast cannot fail.
            intent.putExtra("intent_product_data_key", (ArrayList<ProductData>) productDataList);
            startCommentForResult(intent, position);
        } else if (action == 5) {
            updateOrderStatus(orderData, 4);
        }
    }

    /**
     * Request codes 10, 11 and 12 send comment, order-state and payment results to their own
     * branches in onActivityResult; each starter records the row before launching.
     */
    public void startCommentForResult(final Intent intent, final int position) {
        pendingPosition = position;
        startActivityForResult(intent, 10);
    }

    public void startOrderStateForResult(final Intent intent, final int position) {
        pendingPosition = position;
        startActivityForResult(intent, 11);
    }

    public void startPayForResult(final Intent intent, final int position) {
        pendingPosition = position;
        startActivityForResult(intent, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed screen leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10) {
            // A successful comment sets the row to status 5.
            updateItemStatus(pendingPosition, 5);
        } else if (requestCode == 11) {
            // Defaults to 0 when the extra is absent; a returned state of 10 removes the row.
            int orderState = data.getIntExtra("intent_order_state_key", 0);
            ToastUtils.show("state " + orderState);
            updateItemStatus(pendingPosition, orderState);
        } else if (requestCode == 12) {
            // The status is set before the order is read, and status 2 never removes the row, so
            // pendingPosition still points at the same order.
            updateItemStatus(pendingPosition, 2);
            Order order = orders.get(pendingPosition);
            // The discount is logged as total minus real price; for example, a total of 100 and a
            // real price of 90 log 10.
            AnalyticsLogger.logPayOrder(context, order.getId(), order.getTotal(), order.getExpress(), order.getTotal() - order.getRealPrice(), "", order.getRealPrice(), order.getPayMethod());
            // For each item, an empty category logs one detail event with an empty category. A
            // comma list such as "a,b" logs a category event for a and for b, then one detail
            // event under a. A single category logs one event of each kind. Line totals are price
            // times count.
            for(int i = 0; i < orders.get(pendingPosition).getItems().size(); ++i){
                Item item = order.getItems().get(i);
                String category = item.getCategories();
                if(TextUtils.isEmpty(category)){
                    AnalyticsLogger.logPayOrderDetail(context, order.getId(), item.getProductId(), item.getTitle(), "", item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                }else{
                    if(category.contains(",")){
                        String[] categories = category.split(",");
                        for(String categoryId : categories){
                            AnalyticsLogger.logPayProductCategory(context, order.getId(), item.getProductId(), item.getTitle(), categoryId, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                        }
                        AnalyticsLogger.logPayOrderDetail(context, order.getId(), item.getProductId(), item.getTitle(), categories[0], item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                    }else{
                        AnalyticsLogger.logPayProductCategory(context, order.getId(), item.getProductId(), item.getTitle(), category, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                        AnalyticsLogger.logPayOrderDetail(context, order.getId(), item.getProductId(), item.getTitle(), category, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                    }
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.morder_fragment_order, container, false);
        // getArguments is non-null only when the fragment was built through newInstance.
        orderType = getArguments().getInt("orderType");
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again on every resume, so signing in elsewhere takes effect on return.
        userToken = AccountManager.getInstance().getAccountId(context);
        // A null token or account type 4 gets the sign-in layout as the empty view, and no request
        // is sent.
        if (userToken == null || AccountManager.getInstance().isAccountType4(context)) {
            signInLayout.setVisibility(View.VISIBLE);
            listView.setEmptyView(signInLayout);
            progressBar.setVisibility(View.GONE);
        } else {
            signInLayout.setVisibility(View.GONE);
            // Loads only when nothing is cached, so returning to the tab keeps the pages already
            // fetched.
            if (orders.size() == 0) {
                loadOrders();
            }
        }
    }
}
