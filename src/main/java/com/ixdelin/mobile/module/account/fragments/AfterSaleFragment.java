/*
 * Shows the signed-in account's after-sale orders in a RecyclerView, newest first, ten per
 * request. loadOrders sends an "$in" status filter, the item offset in page and the search keyword
 * to AccountRepository. OrderListCallback then appends or replaces the orders, moves page forward
 * and notifies the adapter. AfterSaleScrollListener calls loadOrders again near the end of the
 * list, and AfterSaleSearchListener resets the paging state first. The fields are package-private
 * so these helper classes can read and write them.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.Order;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.widget.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterSaleFragment extends Fragment {

    Context activity;
    TextView emptyView;
    ProgressBar progressBar;
    private String userToken;
    /**
     * True only while a scroll-started request is pending; OrderListCallback appends to orders
     * when it is true and replaces them when it is false.
     */
    boolean loading;
    /**
     * page is an item offset, not a page index: the callback sets it to orders.size(), e.g. 20
     * after two full batches of 10. totalCount is taken from a response only while it is 0.
     */
    int page, totalCount;
    /**
     * Limits the no-more-data toast to one showing; neither a search nor view creation resets it.
     */
    boolean noMoreShown;
    List<Order> orders;
    String searchKeyword;
    com.ixdelin.mobile.module.account.adapters.OrderAdapter adapter;

    void loadOrders() {


        JSONObject queryJson = new JSONObject();
        JSONObject statusFilter = new JSONObject();
        JSONArray all = new JSONArray();

        // Orders with any of these three status values are requested; the query serialises as
        // {"status":{"$in":[4,5,3]}}.
        all.put(4);
        all.put(5);
        all.put(3);

        try {
            statusFilter.put("$in", all);
            queryJson.put("status", statusFilter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Asks for at most 10 orders from offset page, sorted by createdAt descending. The query
        // JSON is URI-encoded with ':' left unescaped.
        AccountRepository.getInstance().getOrderList(userToken, page, 10,
                "-createdAt",Uri.encode(queryJson.toString(), ":"), searchKeyword,new OrderListCallback(this));
    }

    private void initViews(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        emptyView = (TextView) contentView.findViewById(R.id.empty);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress);

        // Paging state and orders reset on every view creation, so the first page is requested
        // again.
        activity = getActivity();
        userToken = AccountManager.getInstance().getAccountId(contentView.getContext());
        page = 0;
        loading = false;
        totalCount = 0;
        searchKeyword = "";
        if (orders == null)
            orders = new ArrayList<>();
        else
            orders.clear();
        if (orders.isEmpty())
            loadOrders();

        // The adapter wraps the same list the callbacks fill, so notifyDataSetChanged shows new
        // rows without building a new adapter.
        adapter = new com.ixdelin.mobile.module.account.adapters.OrderAdapter(orders, new AfterSaleSearchListener(this));
        recyclerView.setAdapter(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(0, 0,
                DisplayUtils.dpToPx(activity, 12), 0));
        recyclerView.addOnScrollListener(new AfterSaleScrollListener(this, layoutManager));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.maccount_fragment_after_sale, container, false);
        initViews(rootView);
        return rootView;
    }

}
