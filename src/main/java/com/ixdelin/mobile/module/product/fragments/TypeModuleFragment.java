/*
 * Shows the category tab: a list of top-level categories, and for the selected one a three-column
 * grid with either its second-level categories or its products, each with banners. Per-category
 * data is cached in maps keyed by category id, so content already held for a category is reused
 * rather than fetched again. loadTypeContent decides from those maps what to fetch and what to
 * show for the selected id. Every branch between subcategories and products is chosen by
 * selectedType.getSecondCount() > 0.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.BannerProductAdapter;
import com.ixdelin.mobile.module.product.adapter.TypeModuleTypeAdapter;
import com.ixdelin.mobile.module.product.adapter.SecondCategoryAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductType;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分类
 */
public class TypeModuleFragment extends Fragment {

    Context context;

    private Toolbar toolbar;
    ProgressBar progressBar;
    List<ProductType> productTypes;
    private RecyclerView recyclerView;  //banner, 二级分类，商品
    ListView typeListView;
    TextView emptyView;

    /**
     * -1 means nothing is selected; showTypes picks the first category once the list is non-empty.
     */
    int selectedTypeId = -1;
    ProductType selectedType;
    TypeModuleTypeAdapter typeAdapter;  //商品类别适配器

    /**
     * These eight maps are keyed by category id; initViews creates them together, and initTypeMaps
     * fills an entry in each for the selected id.
     */
    HashMap<Integer, List<SecondCategory>> secondCategoryBanners;
    HashMap<Integer, List<SecondCategory>> secondCategories;
    HashMap<Integer, List<Product>> productBanners;
    HashMap<Integer, List<Product>> products;
    HashMap<Integer, Boolean> secondHasMore;
    HashMap<Integer, Boolean> productHasMore;
    HashMap<Integer, Integer> secondPageIndex;
    HashMap<Integer, Integer> productPageIndex;

    SecondCategoryAdapter secondCategoryAdapter;
    private BannerProductAdapter productAdapter;

    public TypeModuleFragment() {

    }

    //有二级分类时显示二级分类，否则显示商品
    private void setupRecycler() {
        // Each adapter is built once, from the lists of the category selected at that time;
        // showTypeContent later passes other categories' lists through setData.
        if (secondCategoryAdapter == null) {
            secondCategoryAdapter = new SecondCategoryAdapter(context, secondCategoryBanners.get(selectedTypeId), secondCategories.get(selectedTypeId));
        }
        if (productAdapter == null) {
            productAdapter = new BannerProductAdapter(context, productBanners.get(selectedTypeId), products.get(selectedTypeId));
        }

        if (selectedType.getSecondCount() > 0) {
            recyclerView.setAdapter(secondCategoryAdapter);
        } else {
            recyclerView.setAdapter(productAdapter);
        }
        // The grid has three spans; the span lookup, the item decoration and the load-more
        // listener each receive this fragment.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new ProductTypeSpanSizeLookup(this));
        recyclerView.addItemDecoration(new ProductTypeItemDecoration(this));
        recyclerView.addOnScrollListener(new ProductLoadMoreScrollListener(this, layoutManager));
    }

    //按页加载当前分类的二级分类或商品
    final void loadProductPage(final int typeId) {
        if (selectedType.getSecondCount() > 0) {
            // Subcategories are sorted by -createdAt and products by -onlineTime, ten per request,
            // starting from typeId's entry in productPageIndex.
            ProductApiManager.getInstance().getSecondCategoryList(typeId, productPageIndex.get(typeId), 10, 0, "-createdAt", new SecondCategoryListCallback(this, typeId));
        } else {
            ProductApiManager.getInstance().getProductListByCategory(typeId, productPageIndex.get(typeId), 10, "-onlineTime", new ProductListCallback(this, typeId));
        }
    }

    private void initViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        title.setText(Strings.activity_main_tab_pcategory);

        final View cart = toolbar.findViewById(R.id.cart);
        cart.setOnClickListener(new OpenCartClickListener(this));
        final View search = toolbar.findViewById(R.id.search);
        search.setOnClickListener(new OpenSearchClickListener(this));

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) view.findViewById(R.id.type_module_types_recyclerview);

        typeListView = (ListView) view.findViewById(R.id.type_module_types_listview);
        emptyView = (TextView) view.findViewById(R.id.empty);
        emptyView.setVisibility(View.GONE);
        emptyView.setText(Strings.pro_empty_view_no_category);

        // The maps are created only together with productTypes, so a fragment kept across view
        // recreation keeps all its cached data.
        if (productTypes == null) {
            productTypes = new ArrayList<>();

            //对应每一个分类id
            secondCategoryBanners = new HashMap<>();
            secondCategories = new HashMap<>();
            productBanners = new HashMap<>();
            products = new HashMap<>();

            secondHasMore = new HashMap<>();
            productHasMore = new HashMap<>();
            secondPageIndex = new HashMap<>();
            productPageIndex = new HashMap<>();
        }
        // An empty category list shows progress and fetches it; otherwise the categories in memory
        // are shown at once.
        if (productTypes.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            loadProductTypes();
        } else {
            showTypes();
        }
    }


    private void loadProductTypes() {
        // Requests categories with arguments 0 and 100; ProductTypeLoadCallback handles the reply.
        ProductApiManager.getInstance().getCategoryList(0,100, new ProductTypeLoadCallback(this));
    }

    private void loadSecondCategories(int typeId) {
        // Banner request: subcategory banners sorted by +priorityBanner, or product banners, first
        // 10 either way.
        if (selectedType.getSecondCount() > 0) {
            ProductApiManager.getInstance().getSecondCategoryListWithBanner(typeId, 0, 10, 0, "+priorityBanner", new SecondCategoryBannerCallback(this, typeId));
        } else {
            ProductApiManager.getInstance().getProductListByCategoryBanner(typeId, 0, 10, new ProductBannerCallback(this, typeId));
        }
    }

    final void showTypes() {
        // With nothing selected, the first category is chosen and its map entries are created
        // before setupRecycler runs. With an empty list, nothing is selected, setupRecycler is
        // skipped and loadTypeContent does nothing.
        if (selectedTypeId == -1) {
            if (productTypes != null && 0 < productTypes.size()) {
                selectedTypeId = productTypes.get(0).getId();
                selectedType = productTypes.get(0);
                initTypeMaps();
                setupRecycler();
            }
        } else {
            setupRecycler();
        }

        if (typeAdapter == null) {
            // The adapter receives the selected id only when it is created.
            typeAdapter = new TypeModuleTypeAdapter(context, productTypes, selectedTypeId);
        }
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(new ProductTypeItemClickListener(this));

        loadTypeContent();  //获取当前分类下面的商品
    }


    final void loadTypeContent() {
        emptyView.setVisibility(View.GONE);
        // If both cache maps already have a key for the id, both ensure methods run, and each
        // loads when its list is empty. Otherwise banners are requested only if their key is
        // missing, and a content page only if secondCategories lacks the key. For example, right
        // after initTypeMaps all keys exist with empty lists, so the first branch fetches both.
        if (selectedTypeId != -1) {
            if (secondCategoryBanners.containsKey(selectedTypeId) && secondCategories.containsKey(selectedTypeId)) {
                ensureSecondCategories();
                ensureProducts();
            } else {
                if (!secondCategoryBanners.containsKey(selectedTypeId)) {
                    loadSecondCategories(selectedTypeId);

                } else {
                    ensureSecondCategories();
                }

                if (!secondCategories.containsKey(selectedTypeId)) {  //如果不存在二级分类商品
                    progressBar.setVisibility(View.VISIBLE);
                    loadProductPage(selectedTypeId);
                } else {
                    ensureProducts();
                }
            }
        }
    }


    final void showTypeContent() {
        // setData reads the map entries for selectedTypeId; these must exist, as initTypeMaps
        // makes them, or isEmpty below would be called on null.
        if (selectedType.getSecondCount() > 0) {
            recyclerView.setAdapter(secondCategoryAdapter);
            secondCategoryAdapter.setData(secondCategoryBanners.get(selectedTypeId), secondCategories.get(selectedTypeId));
            // The empty text appears only when both the banners and the content list for this id
            // are empty.
            if (secondCategoryBanners.get(selectedTypeId).isEmpty() && secondCategories.get(selectedTypeId).isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(Strings.pro_empty_view_no_category);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setAdapter(productAdapter);
            productAdapter.setData(productBanners.get(selectedTypeId), products.get(selectedTypeId));
            if (productBanners.get(selectedTypeId).isEmpty() && products.get(selectedTypeId).isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(Strings.pro_empty_view_no_product);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty banner list triggers a request; otherwise the cached content is shown right
     * away.
     */
    private void ensureSecondCategories() {
        if (selectedType.getSecondCount() > 0) {
            if (secondCategoryBanners.get(selectedTypeId) == null || secondCategoryBanners.get(selectedTypeId).isEmpty()) {
                loadSecondCategories(selectedTypeId);
            } else {
                showTypeContent();
            }
        } else {
            if (productBanners.get(selectedTypeId) == null || productBanners.get(selectedTypeId).isEmpty()) {
                loadSecondCategories(selectedTypeId);
            } else {
                showTypeContent();
            }
        }
    }


    private void ensureProducts() {
        if (selectedType.getSecondCount() > 0) {
            // The progress bar is shown only for content page requests, not for banner requests.
            if (secondCategories.get(selectedTypeId) == null || secondCategories.get(selectedTypeId).isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                loadProductPage(selectedTypeId);
            } else {
                showTypeContent();
            }
        } else {
            if (products.get(selectedTypeId) == null || products.get(selectedTypeId).isEmpty()) {
                progressBar.setVisibility(View.VISIBLE);
                loadProductPage(selectedTypeId);
            } else {
                showTypeContent();
            }
        }
    }

    /**
     * Puts fresh entries in all eight maps for the selected id: empty lists, page index 0 and
     * hasMore false. Any data already cached under that id is replaced.
     */
    final void initTypeMaps() {
        secondCategoryBanners.put(selectedTypeId, new ArrayList<>());
        secondCategories.put(selectedTypeId, new ArrayList<>());
        productBanners.put(selectedTypeId, new ArrayList<>());
        products.put(selectedTypeId, new ArrayList<>());
        secondPageIndex.put(selectedTypeId, 0);
        productPageIndex.put(selectedTypeId, 0);

        secondHasMore.put(selectedTypeId, false);
        productHasMore.put(selectedTypeId, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is set before initViews, because the adapters built there need it.
        context = getActivity();

        View view = inflater.inflate(R.layout.mproduct_fragment_type_module, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Taking the adapter off the list stops its banner timer; the next view sets it again.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

}
