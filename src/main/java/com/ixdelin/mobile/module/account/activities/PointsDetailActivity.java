/*
 * Shows a paged list of points records. initUi sets up the toolbar and views, then calls
 * loadDetails, which requests the page held in page with a page size of 20 through a
 * PointDetailsCallback built with this activity. refreshList creates the adapter on its first call
 * and attaches the empty view and the scroll listener only then; later calls just notify it. The
 * list, paging counters and loading flags are package-private fields on this activity.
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
import com.ixdelin.mobile.module.account.adapter.PointDetailAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.PointDetail;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.ArrayList;

public class PointsDetailActivity extends BaseActivity {
    private ListView listView;
    private View emptyView;
    View progressBar;
    View footerView;
    private String userId;
    private PointDetailAdapter adapter;
    /**
     * Never assigned in this class; the adapter is built over whatever this field holds at the
     * first refreshList call.
     */
    ArrayList<PointDetail> details;
    /**
     * Starts at 0, Java's int default, for the first request.
     */
    int page;
    int totalCount;
    int loadedCount;
    boolean hasMore;
    boolean loading;

    private void initUi() {
        initToolbar();
        initViews();
        // Must follow initViews, which sets the userId sent with the request.
        loadDetails();
    }

    private void initViews() {
        userId = AccountManager.getInstance().getAccountId(this);
        listView = (ListView) findViewById(AccountViewIds.points_details_list);
        footerView = LayoutInflater.from(this).inflate(R.layout.maccount_item_list_footer, null);
        // Added here, before refreshList sets the adapter, because older ListView versions reject
        // footers added after setAdapter. The false argument makes the footer unselectable.
        listView.addFooterView(footerView, null, false);
        progressBar = findViewById(AccountViewIds.progress_bar);
        emptyView = findViewById(AccountViewIds.empty_view);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_points_detail_title);
        setSupportActionBar(toolbar);        // 让ToolBar具有Activity的特性
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new PointsDetailBackClickListener(this));
    }

    final void refreshList() {
        // The first call builds the adapter and attaches the empty view and scroll listener, so
        // scrolling is tracked only once data has been shown. Later calls only notify the adapter.
        if (adapter == null) {
            adapter = new PointDetailAdapter(this, details);
            listView.setAdapter(adapter);
            listView.setEmptyView(emptyView);
            setupScrollListener();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    final void loadDetails() {
        // Requests the current page with a fixed page size of 20.
        AccountRepository.getInstance().getIntegralDetail(
                userId,
                page,
                20,
                new PointDetailsCallback(this));
    }

    private void setupScrollListener() {
        listView.setOnScrollListener(new PointsScrollListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_points_detail);
        initUi();
    }
}
