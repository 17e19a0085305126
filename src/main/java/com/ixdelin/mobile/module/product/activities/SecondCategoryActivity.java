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
import com.ixdelin.mobile.module.product.Id;
import com.ixdelin.mobile.module.product.Layout2;
import com.ixdelin.mobile.module.product.adapter.ProductListAdapter2;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.CategoryList;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.ArrayList;

/**
 * Lists the second-level categories of the intent's "id", loading 10 at a time as the user
 * scrolls.
 */
public class SecondCategoryActivity extends ProductBaseActivity {
    ArrayList<SecondCategory> categories;
    ProductListAdapter2 categoryAdapter;
    Context context;

    View emptyView;
    ProgressBar progressBar;
    private RecyclerView recyclerView;

    boolean hasMore;
    boolean isLoading;
    int totalCount;
    int page;

    private void setup() {
        context = this;

        initToolbar();
        initViews();
        openCategory();
    }

    /**
     * Logs the view using the intent's id, title, recommend, banner and seq extras, with a default
     * for each missing one.
     */
    private void openCategory() {
        Bundle bundle = getIntent().getExtras();
        AnalyticsLogger.logViewProductCategory(this, bundle.getString("id", ""),
                bundle.getString("title", ""), bundle.getBoolean("recommend", false),
                bundle.getBoolean("banner", false), bundle.getInt("seq", 0));
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(Id.progressBar);
        recyclerView = (RecyclerView) findViewById(Id.recycler_view);
        emptyView = findViewById(Id.empty);

        // The null checks keep existing data and adapter if this runs again. The first load
        // starts, with the spinner showing, only while the list is empty.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (categories.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            loadCategories();
        }

        if (categoryAdapter == null) {
            categoryAdapter = new ProductListAdapter2(categories);
        }
        recyclerView.setAdapter(categoryAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Items are separated by 1dp.
        int space = DisplayUtils.dpToPx(context, 1);
        recyclerView.a(new ItemSpacingDecoration(0, 0, space, 0));
        recyclerView.a(new RecyclerViewOnScrollListenerWithFooter(layoutManager) {
            @Override
            public void onScrolledToBottom() {
                if (!isLoading && hasMore) {
                    isLoading = true;
                    loadCategories();
                }
            }
        });
    }

    final void loadCategories() {
        int id = getIntent().getIntExtra("id", 0);
        ProductApiManager.getInstance().getSecondCategoryList(id, page, 10, 3, "-createdAt", new ResponseCallback<CategoryList>() {
            @Override
            public void onSuccess(CategoryList response) {
                isLoading = false;
                progressBar.setVisibility(View.GONE);

                categories.addAll(response.getData());
                categoryAdapter.notifyDataSetChanged();

                page++;
                totalCount = response.getTotalCount();
                // Compares loaded items with the server total. After pages of 10, 10 and 5 with a
                // total of 25, hasMore becomes false.
                hasMore = categories.size() != totalCount;
                if (categories.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // page is not advanced, so the next scroll requests the same page again.
                isLoading = false;
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(Id.toolbar);
        // The title comes from the "title" extra.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        a(toolbar);
        b().a(true);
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
        setContentView(Layout2.mproduct_activity_second_category);

        setup();
    }


}
