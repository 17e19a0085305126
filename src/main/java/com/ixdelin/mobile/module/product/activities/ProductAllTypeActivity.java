/*
 * Shows a list of product categories under a toolbar titled from the "title" intent extra.
 * setupViews creates an empty category list. While that list is empty, it shows the progress bar
 * and requests the categories through ProductApiManager, passing a CategoryListCallback that holds
 * this activity. Categories are shown in a vertical RecyclerView through a ProductTypeAdapter, and
 * item clicks go to a TypeClickListener.
 */
package com.ixdelin.mobile.module.product.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.ProductTypeAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.ProductType;

import java.util.ArrayList;
import java.util.List;

public class ProductAllTypeActivity extends ProductBaseActivity {

    ProgressBar progressBar;

    private RecyclerView typesRecyclerView;
    ProductTypeAdapter typeAdapter;
    List<ProductType> productTypes;
    TextView emptyView;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProductAllTypeBackClickListener(this));
    }

    private void setupViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        typesRecyclerView = (RecyclerView) findViewById(R.id.types_recyclerview);
        emptyView = (TextView) findViewById(R.id.empty);
        // The empty view starts hidden, carrying the no-category message.
        emptyView.setVisibility(View.GONE);
        emptyView.setText(Strings.pro_empty_view_no_category);

        if (productTypes == null) {
            productTypes = new ArrayList<>();
        }
        // Loading starts only when the list has no entries. On creation this is always true,
        // because the list was just created.
        if (productTypes.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            loadProductTypes();
        }

        // The adapter receives the same productTypes list object that was just created or kept,
        // together with a click listener holding this activity.
        typeAdapter = new ProductTypeAdapter(productTypes, new TypeClickListener(this), this);
        typesRecyclerView.setAdapter(typeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        typesRecyclerView.setLayoutManager(layoutManager);
    }

    private void loadProductTypes() {
        ProductApiManager productApiManager = ProductApiManager.getInstance();
        productApiManager.getCategoryList(0, 100, new CategoryListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_product_all_type);
        setupToolbar();
        setupViews();
    }

}
