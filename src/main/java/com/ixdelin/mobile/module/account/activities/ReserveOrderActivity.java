/*
 * Shows the signed-in account's reserve orders as a paged list. setUpViews reads the account id as
 * the request token and adds a non-selectable footer. While orders is still null, it also loads
 * the first page. loadOrders raises the loading flag and asks for ten orders per page, and
 * ReserveOrdersCallback receives the reply. updateAdapter builds the adapter, empty view and
 * listeners on its first call only; after that it just notifies the adapter.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.adapters.ReserveOrderAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.ReserveOrder;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.List;

public class ReserveOrderActivity extends BaseActivity {

    List<ReserveOrder> orders;
    int page;
    int totalCount;
    ProgressBar progressBar;
    private ListView listView;
    private ReserveOrderAdapter adapter;
    boolean loading;
    int scrollPosition;
    View footerView;
    boolean hasMore;
    private View emptyView;
    private String token;

    private void setUpViews() {
        setUpToolbar();
        token = AccountManager.getInstance().getAccountId(this);
        listView = (ListView) findViewById(R.id.reserve_list_view);
        footerView = LayoutInflater.from(this).inflate(R.layout.maccount_item_list_footer, null);
        // The footer is added before any adapter is set, which older ListView versions require.
        // Passing false keeps footer taps from counting as item clicks.
        listView.addFooterView(footerView, null, false);
        progressBar = (ProgressBar) findViewById(R.id.reserve_progress_bar);
        emptyView = findViewById(R.id.reserve_empty_view);
        if (orders == null) {
            loadOrders();
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_reserve_order);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ReserveNavListener(this));
    }

    /**
     * The scroll and item listeners are bound together with the first adapter, so the listeners do
     * not exist before the first page has arrived.
     */
    final void updateAdapter() {
        if (adapter == null) {
            adapter = new ReserveOrderAdapter(this, orders);
            listView.setAdapter(adapter);
            listView.setEmptyView(emptyView);
            bindListeners();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    final void loadOrders() {
        loading = true;
        // Page size is fixed at 10. The page field starts at its int default of 0.
        AccountRepository.getInstance().getReserveOrders(page, 10, token, new ReserveOrdersCallback(this));
    }

    private void bindListeners() {
        listView.setOnScrollListener(new ReserveScrollListener(this));
        listView.setOnItemClickListener(new ReserveItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_reserve_order);

        setUpViews();
    }

}
