/*
 * Lists the current account's balance transactions in pages of 20, fetched through
 * AccountRepository, with results delivered to a BalanceListCallback bound to this activity. The
 * paging state (pageIndex, totalCount, isLoading, hasMore) and the details list are
 * package-visible fields shared with that callback and the scroll and click listeners. The first
 * request made from setupViews uses page 0.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.adapter.BalanceDetailAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.BalanceDetail;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.ArrayList;

public class BalanceInOutListActivity extends BaseActivity {

    private ListView listView;
    private View emptyView;
    int itemCount;
    ArrayList<BalanceDetail> details;
    private BalanceDetailAdapter adapter;
    private String accountId;
    View progressBar;
    View footerView;

    int pageIndex;
    int totalCount;

    boolean isLoading;
    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_balance_in_out_list);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        bindViews();
        loadData();
    }

    private void bindViews() {
        accountId = AccountManager.getInstance().getAccountId(this);
        listView = (ListView) findViewById(AccountViewIds.balance_details_list);
        footerView = LayoutInflater.from(this).inflate(R.layout.maccount_item_list_footer, null);
        // The footer is added before any adapter is set, which older ListView versions require,
        // and is marked not selectable.
        listView.addFooterView(footerView, null, false);
        progressBar = findViewById(AccountViewIds.progress_bar);
        emptyView = findViewById(AccountViewIds.empty_view);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_balance_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BalanceListCloseListener(this));
    }

    /**
     * Creates the adapter on the first call and attaches the empty view and the scroll and click
     * listeners only then, so scrolling cannot trigger loads before the first data arrives. Later
     * calls just notify the adapter that details changed.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new BalanceDetailAdapter(this, details);
            listView.setAdapter(adapter);
            listView.setEmptyView(emptyView);
            bindListeners();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests page pageIndex with a page size of 20, so pageIndex must already hold the page
     * wanted.
     */
    final void loadData() {
        AccountRepository.getInstance().getBalanceDetail(accountId, pageIndex, 20, new BalanceListCallback(this));
    }

    private void bindListeners() {
        listView.setOnScrollListener(new BalanceListScrollListener(this));
        listView.setOnItemClickListener(new BalanceItemClickListener(this));
    }
}
