/*
 * Builds the product tab: a pull-to-refresh list of products whose header holds an auto-scrolling
 * banner pager and a paged grid of categories. onCreateView resets paging, then initProductList
 * builds the header and the list. Banners, categories and products are each fetched from
 * ProductApiManager only when their list is empty, so data kept in the fields is reused when the
 * view is recreated. Callbacks, scroll and touch listeners are separate classes given this
 * fragment, and they use its package-level fields. Pull-to-refresh resets paging and requests all
 * three sections again.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.widget.Indicator;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.BannerPagerAdapter;
import com.ixdelin.mobile.module.product.adapter.ProductListAdapter;
import com.ixdelin.mobile.module.product.adapter.ProductTypePagerAdapter;
import com.ixdelin.mobile.module.product.adapter.TypeGridAdapter;
import com.ixdelin.mobile.module.product.activities.ProductDetailActivity;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.Banner;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 商品列表
 *
 */
public class ProductFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Set from getActivity() in onCreateView before any init method runs; adapters and grids are
     * built with it.
     */
    Context context;

    SwipeRefreshLayout refreshLayout;
    ViewPager bannerPager;
    ArrayList<Banner> banners;
    BannerPagerAdapter bannerAdapter;
    RelativeLayout bannerLayout;

    ArrayList<ProductType> productTypes;
    ViewPager typePager;
    Indicator typeIndicator;
    List<GridView> typeGrids;
    private ProductTypePagerAdapter typeAdapter;
    private RelativeLayout typeLayout;

    ArrayList<Product> products;
    ProductListAdapter productAdapter;
    /**
     * page, pageOffset and hasMore hold the product list's paging state; onCreateView and
     * onRefresh put page back to 0 and hasMore to false, and onRefresh also zeroes pageOffset.
     */
    int page;
    int pageOffset;
    boolean hasMore;

    Handler handler;
    int bannerIndex;
    boolean noMoreShown;
    int bannerPosition;
    /**
     * Posted only once, 100 ms after the first view creation, when the products list did not exist
     * yet.
     */
    Runnable refreshTask = new RefreshRunnable(this);
    /**
     * Replaced on each initBanner call and cancelled in onDestroyView.
     */
    private Timer bannerTimer;

    public ProductFragment() {

    }


    /**
     * The header is inflated without a parent and added as the list's only header, so it takes
     * list position 0.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mproduct_view_head_product, null);

        initBanner(view);
        initTypeViews(view);

        return view;
    }

    private void initToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        title.setText(Strings.activity_main_tab_product);
        final View cart = toolbar.findViewById(R.id.cart);
        cart.setOnClickListener(new CartClickListener(this));
        final View search = toolbar.findViewById(R.id.search);
        search.setOnClickListener(new SearchClickListener(this));
    }

    final void loadProducts() {
        // Sends the current page with 10 as the second argument; ProductFragmentListCallback
        // receives the result.
        ProductApiManager.getInstance().getProductList(page, 10, new ProductFragmentListCallback(this));
    }

    private void initProductList(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(Color.orange, Color.green, Color.blue);
        refreshLayout.setOnRefreshListener(this);

        ListView listView = (ListView) view.findViewById(R.id.frag_product_list_view);
        // The header and footer are added before setAdapter; the footer is added as not selectable
        // (false).
        listView.addHeaderView(createHeaderView());
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.mproduct_view_footer, null);
        listView.addFooterView(footerView, null, false);

        // Only on the first creation: a new list is made and refreshTask is posted 100 ms later.
        if (products == null) {
            products = new ArrayList<>();
            handler.postDelayed(refreshTask, 100);
        }

        // Products already in the list, from an earlier view, are reused instead of fetched again.
        if (products.isEmpty()) {
            loadProducts();
        }

        productAdapter = new ProductListAdapter(context, products);
        listView.setAdapter(productAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new ListScrollListener(this, footerView));
    }

    private void loadProductTypes() {
        // Requests all categories with arguments 0 and 100; ProductTypeCallback handles the reply.
        ProductApiManager.getInstance().getAllCategoryList(0,100, new ProductTypeCallback(this));
    }

    private void initTypeViews(View view) {
        typeIndicator = (Indicator) view.findViewById(R.id.product_type_indicator_layout);
        typeIndicator.setBackgroundResource(R.drawable.ic_indicator_primary_color);
        typeLayout = (RelativeLayout) view.findViewById(R.id.product_type_layout);
        typePager = (ViewPager) view.findViewById(R.id.product_type_view_pager);

        typeGrids = new ArrayList<>();
        typeAdapter = new ProductTypePagerAdapter(typeGrids);
        typePager.setAdapter(typeAdapter);
        if (productTypes == null) {
            productTypes = new ArrayList<>();
        }
        if (productTypes.isEmpty()){

            loadProductTypes();
        }
        else {
            // The pager height follows the row count at four columns. More than 4 types means two
            // rows (180 dp), 1 to 4 types one row (90 dp). For example, 6 types gives 180 dp.
            if (productTypes.size() > 4){
                ViewGroup.LayoutParams layoutParams = typePager.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(context, 180);
                typePager.setLayoutParams(layoutParams);
            }
            else if (productTypes.size() > 0){
                ViewGroup.LayoutParams layoutParams = typePager.getLayoutParams();
                layoutParams.height = DisplayUtils.dpToPx(context, 90);
                typePager.setLayoutParams(layoutParams);
            }
            updateTypeGrids();
        }

        typePager.addOnPageChangeListener(new PageChangeListener(this));

        GestureDetector gestureDetector = new GestureDetector(getActivity(),new ProductGestureListener(this));
        typePager.setOnTouchListener(new GestureTouchListener(this,gestureDetector));
    }

    final void updateTypeGrids() {
        // Each grid page holds eight types; for example, 17 types gives ceil(17/8) = 3 pages. The
        // indicator is hidden unless there is more than one page, and with zero types no grid is
        // added.
        int page = (int) Math.ceil(((float) productTypes.size()) / 8);
        if (page > 1) {
            typeIndicator.setCount(page);
            typeIndicator.setCurrentPosition(0);
        } else {
            typeIndicator.setVisibility(View.GONE);
        }
        // Grids are appended to typeGrids, and each grid's TypeGridAdapter and click listener get
        // the page index i.
        for (int i = 0; i < page; i++) {
            GridView gridView = new GridView(context);
            gridView.setAdapter(new TypeGridAdapter(context, productTypes, i));
            gridView.setGravity(Gravity.CENTER);
            gridView.setClickable(true);
            gridView.setFocusable(true);
            gridView.setNumColumns(4);
            gridView.setBackgroundColor(context.getResources().getColor(Color.white));
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setOnItemClickListener(new TypeItemClickListener(this, i));
            typeGrids.add(gridView);
        }
        typeAdapter.notifyDataSetChanged();
    }

    private void initBanner(View view) {
        bannerLayout = (RelativeLayout) view.findViewById(R.id.banner_layout);
        // The banner area is half the screen width tall, a 2:1 box, and stays hidden here until
        // banners exist.
        bannerLayout.getLayoutParams().height = DisplayUtils.getScreenWidth(context) / 2;
        bannerLayout.setVisibility(View.GONE);

        if (banners == null) {
            banners = new ArrayList<>();
        }
        if (banners.isEmpty()) {
            loadBanners();
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
        }

        bannerPager = (ViewPager) view.findViewById(R.id.head_view_pager);
        bannerAdapter = new BannerPagerAdapter(context, banners);
        bannerPager.setAdapter(bannerAdapter);

        Indicator indicator = (Indicator) view.findViewById(R.id.head_indicator_layout);
        // The indicator count is taken from banners as they are at this moment, so an empty list
        // gives a count of 0.
        indicator.setCount(banners.size());
        indicator.setCurrentPosition(bannerPosition);

        bannerPager.addOnPageChangeListener(new IndicatorPageListener(this, indicator));
        GestureDetector gestureDetector = new GestureDetector(getActivity(), new BannerGestureListener(this));
        bannerPager.setOnTouchListener(new HeaderTouchListener(this, gestureDetector));

        // Any earlier timer is cancelled before a new one starts, so recreating the view leaves
        // one auto-scroll timer.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        bannerTimer = new Timer();
        // The first auto-scroll comes after 5 seconds, then one every 5 seconds, run on the
        // Timer's own thread.
        bannerTimer.schedule(new BannerAutoScrollTask(this), 5 * 1000, 5 * 1000);
    }

    private void loadBanners() {
        // Requests banners with arguments 0 and 10; BannerCallback handles the reply.
        ProductApiManager.getInstance().getBanner(0, 10, new BannerCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        handler = new Handler();

        // Paging is reset on every view creation, even when products are kept.
        page = 0;
        hasMore = false;

        View view = inflater.inflate(R.layout.mproduct_fragment_product, container, false);
        initToolbar(view);
        initProductList(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer task holds this fragment, so it is stopped and dropped here together with the
        // view.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 头部视图位于第0位，没有对应商品
        if (position < 1) {
            return;
        }
        Intent intent = new Intent(context, ProductDetailActivity.class);
        // Subtracting 1 skips the header, turning a list position into a products index; for
        // example, position 3 becomes products.get(2).
        intent.putExtra("id", products.get(position - 1).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from the first product page, then requests banners, categories and
        // products again.
        page = 0;
        pageOffset = 0;//重置pageoffset
        hasMore = false;

        loadBanners();
        loadProductTypes();
        loadProducts();
    }
}
