/*
 * Lists the products of one category, taken from the "id" extra, ten at a time by offset. The
 * RecyclerView can switch between a single column and a two-column grid. Three sort tabs set
 * sortOrder and restart loading from offset 0; the price and sales tabs flip direction on a
 * repeated tap. Paging state (offset, pageIndex, loading, hasMore) lives in package-visible fields
 * next to the product list and adapter. The scroll listener and list callback each receive this
 * activity. The intent extras are also logged through AnalyticsLogger as a category view.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.widget.ItemSpacingDecoration;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.ProductAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.Product;

import java.util.ArrayList;

public class ProductsActivity extends ProductBaseActivity implements View.OnClickListener {

    /**
     * Sort key sent with each list request. Its leading sign flips on repeated taps of a tab, for
     * example "-price" then "+price".
     */
    private String sortOrder;

    private RecyclerView recyclerView;
    ArrayList<Product> products;
    ProductAdapter productAdapter;
    ProgressBar progressBar;

    /**
     * Offset of the next page sent with the list request; reloadProducts sets it back to 0.
     */
    int offset;
    int pageIndex;
    boolean loading;
    boolean hasMore;

    private TextView sortDefault;
    private TextView sortPrice;
    private TextView sortSale;
    private ImageView sortLayout;

    /**
     * False means a single column with listDecoration; true means a two-column grid with
     * gridDecoration. onClick keeps the layout and the decoration in step.
     */
    private boolean gridMode;

    private ItemSpacingDecoration listDecoration;
    private ItemSpacingDecoration gridDecoration;

    Context context;
    View emptyView;

    private void initData() {
        context = this;
        // offset and sortOrder must be set before setupViews, because setupViews calls
        // loadProducts, which sends both.
        offset = 0;
        pageIndex = 0;
        sortOrder = "-onlineTime";

        setupToolbar();
        setupViews();

        readIntentArgs();
    }

    private void readIntentArgs() {
        Bundle args = getIntent().getExtras();
        // Missing extras fall back to defaults, so opening the screen without them logs id 0 and
        // an empty name.
        int categoryId = args.getInt("id", 0);
        String categoryName = args.getString("title", "");
        boolean recommend = args.getBoolean("recommend", false);
        boolean fromBanner = args.getBoolean("banner", false);
        int recommendSeq = args.getInt("seq", 0);
        AnalyticsLogger.logViewProductCategory(this, String.valueOf(categoryId), categoryName, recommend, fromBanner, recommendSeq);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        String extraTitle = getIntent().getStringExtra("title");
        // With no title extra, the title is fetched by category id (sent as a string), and
        // CategoryTitleCallback receives the title view to fill in.
        if (TextUtils.isEmpty(extraTitle)) {
            ProductApiManager productApiManager = ProductApiManager.getInstance();
            productApiManager.getCategoryById(String.valueOf(getIntent().getIntExtra("id", 0)), new CategoryTitleCallback(this, title));
        } else {
            title.setText(extraTitle);
        }
        toolbar.findViewById(R.id.search).setOnClickListener(new SearchClickListener(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProductsBackClickListener(this));
    }

    private void setupViews() {
        sortDefault = (TextView) findViewById(R.id.sort_default);
        sortPrice = (TextView) findViewById(R.id.sort_price);
        sortSale = (TextView) findViewById(R.id.sort_sale);
        sortLayout = (ImageView) findViewById(R.id.sort_layout);

        sortDefault.setOnClickListener(this);
        sortPrice.setOnClickListener(this);
        sortSale.setOnClickListener(this);
        sortLayout.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty);
        ((TextView) emptyView).setText(Strings.pro_empty_view_no_product);

        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        // products is only created here, so on creation it is empty and the first page is always
        // requested.
        if (products.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            loadProducts();
        }

        if (productAdapter == null) {
            productAdapter = new ProductAdapter(products);
        }

        recyclerView.setAdapter(productAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // One dp converted to pixels. The grid decoration puts this space in its second and third
        // arguments, the list decoration only in its third.
        int space = DisplayUtils.dpToPx(context, 1);
        listDecoration = new ItemSpacingDecoration(0, 0, space, 0);
        gridDecoration = new ItemSpacingDecoration(0, space, space, 0);
        // Only the list decoration is added, matching the initial single-column layout; onClick
        // swaps decorations when the mode changes.
        recyclerView.addItemDecoration(listDecoration);

        // The scroll listener is given this initial linear layout manager.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));

    }

    final void loadProducts() {
        int categoryId = getIntent().getIntExtra("id", 0);
        ProductApiManager productApiManager = ProductApiManager.getInstance();
        // Requests ten products from the current offset in the current sortOrder; category 0 is
        // sent when the intent has no id.
        productApiManager.getProductListByCategory(categoryId, offset, 10, sortOrder, new ProductListCallback(this));
    }

    private void resetSortIcons() {
        sortDefault.setSelected(false);
        sortPrice.setSelected(false);
        sortSale.setSelected(false);

        // mutate() gives this drawable its own state, so the color filter does not tint other
        // drawables loaded from the same resource.
        Drawable up = context.getResources().getDrawable(R.drawable.ic_sort_up);
        up.mutate();
        up.setColorFilter(getResources().getColor(Color.black), PorterDuff.Mode.SRC_ATOP);
        // After a reset the price tab shows a black up arrow and the sales tab a black down arrow.
        sortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);

        Drawable down = context.getResources().getDrawable(R.drawable.ic_sort_down);
        down.mutate();
        down.setColorFilter(getResources().getColor(Color.black), PorterDuff.Mode.SRC_ATOP);
        sortSale.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
    }

    /**
     * Resets paging state so loading starts from the first page; the product list itself is not
     * cleared here.
     */
    private void reloadProducts() {
        hasMore = false;
        pageIndex = 0;
        offset = 0;
        loading = false;
        loadProducts();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sort_layout) {
            gridMode = !gridMode;
            if (gridMode) {
                sortLayout.setImageResource(R.drawable.ic_layout_type_list);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                recyclerView.removeItemDecoration(listDecoration);
                recyclerView.addItemDecoration(gridDecoration);
            } else {
                sortLayout.setImageResource(R.drawable.ic_layout_type_grid);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.removeItemDecoration(gridDecoration);
                recyclerView.addItemDecoration(listDecoration);
            }
            // Setting the adapter again makes the list rebind its views under the new layout
            // manager; toggleViewMode then flips the adapter's mode.
            recyclerView.setAdapter(productAdapter);
            productAdapter.toggleViewMode();
        } else if (view.getId() == R.id.sort_default) {
            // resetSortIcons runs first, so only the tapped tab ends up selected and tinted.
            resetSortIcons();
            sortDefault.setSelected(true);
            sortOrder = "-onlineTime";
            reloadProducts();
        } else if (view.getId() == R.id.sort_price) {
            resetSortIcons();
            // Only a tap while the order is "-price" switches to "+price"; any other order,
            // including "+price", goes to "-price". Repeated taps on price therefore give
            // "-price", "+price", "-price", and coming from another tab always starts at "-price".
            if (sortOrder.equals("-price")) {
                sortOrder = "+price";
                Drawable up = context.getResources().getDrawable(R.drawable.ic_sort_up).mutate();
                up.setColorFilter(getResources().getColor(Color.text_color_control), PorterDuff.Mode.SRC_ATOP);
                sortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
            } else {
                sortOrder = "-price";
                Drawable down = context.getResources().getDrawable(R.drawable.ic_sort_down).mutate();
                down.setColorFilter(getResources().getColor(Color.text_color_control), PorterDuff.Mode.SRC_ATOP);
                sortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            }
            sortPrice.setSelected(true);
            reloadProducts();
        } else if (view.getId() == R.id.sort_sale) {
            resetSortIcons();
            // Same toggle as the price tab, between "-totalSale" and "+totalSale", with the
            // matching arrow tinted.
            if (sortOrder.equals("-totalSale")) {
                sortOrder = "+totalSale";
                Drawable up = context.getResources().getDrawable(R.drawable.ic_sort_up).mutate();
                up.setColorFilter(getResources().getColor(Color.text_color_control), PorterDuff.Mode.SRC_ATOP);
                sortSale.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
            } else {
                sortOrder = "-totalSale";
                Drawable down = context.getResources().getDrawable(R.drawable.ic_sort_down).mutate();
                down.setColorFilter(getResources().getColor(Color.text_color_control), PorterDuff.Mode.SRC_ATOP);
                sortSale.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            }
            sortSale.setSelected(true);
            reloadProducts();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_category_product_list);
        initData();
    }

}
