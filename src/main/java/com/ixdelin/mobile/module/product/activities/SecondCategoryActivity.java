/*
 * Shows the second-level categories for the category id passed in the intent, with the intent
 * title on the toolbar. The first request starts when the view is set up, and a load-more scroll
 * listener handles further pages. The category view is reported to analytics once at setup. The
 * list, adapter and paging fields are package-visible so the list callback and scroll listener can
 * update them.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.widget.ItemSpacingDecoration;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.adapter.SecondCategoryProductAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.ArrayList;

public class SecondCategoryActivity extends ProductBaseActivity {
    ArrayList<SecondCategory> categories;
    SecondCategoryProductAdapter categoryAdapter;
    Context context;

    View emptyView;
    ProgressBar progressBar;
    private RecyclerView recyclerView;

    /**
     * Paging state shared with the list callback and the load-more scroll listener. page starts at
     * zero as an int field and is sent with every request.
     */
    boolean hasMore;
    boolean isLoading;
    int totalCount;
    int page;

    /**
     * Order matters: the toolbar first, then the views, which may start the first load, then the
     * analytics event.
     */
    private void setup() {
        context = this;

        initToolbar();
        initViews();
        openCategory();
    }

    /**
     * Each missing extra falls back to a default of 0, an empty title or false. getExtras returns
     * null when the intent carries no extras at all, so at least one extra must be present.
     */
    private void openCategory() {
        Bundle bundle = getIntent().getExtras();
        AnalyticsLogger.logViewProductCategory(this, String.valueOf(bundle.getInt("id", 0)),
                bundle.getString("title", ""), bundle.getBoolean("recommend", false),
                bundle.getBoolean("banner", false), bundle.getInt("seq", 0));
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty);

        // These checks reuse a list and adapter that are already filled. On a fresh instance the
        // list starts empty, so the first page is requested while the progress bar shows.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (categories.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            loadCategories();
        }

        if (categoryAdapter == null) {
            categoryAdapter = new SecondCategoryProductAdapter(categories);
        }
        recyclerView.setAdapter(categoryAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // One dp converted to pixels for the screen density, passed as the decoration's third
        // spacing value.
        int space = DisplayUtils.dpToPx(context, 1);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(0, 0, space, 0));
        recyclerView.addOnScrollListener(new SecondCategoryLoadMoreScrollListener(this, layoutManager));
    }

    /**
     * Requests the page held in page for the intent's category id, sorted by -createdAt. The other
     * numeric arguments are passed through as given.
     */
    final void loadCategories() {
        int id = getIntent().getIntExtra("id", 0);
        ProductApiManager.getInstance().getSecondCategoryList(id, page, 10, 3, "-createdAt", new SecondCategoryListCallback(this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setup, because its init methods find views in it.
        setContentView(R.layout.mproduct_activity_second_category);

        setup();
    }


}
