/*
 * Loads the shop home through ProductActivity and reads ProductFragment's products, banners and
 * productTypes lists once the server replies fill them. Refresh is triggered by calling onRefresh
 * directly, which loads the lists again from the store.
 */
package com.ixdelin.mobile.module.product.fragments;

import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.activities.ProductActivity;
import com.ixdelin.mobile.module.product.models.Banner;
import com.ixdelin.mobile.module.product.models.Product;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/**
 * The shop home (ProductActivity holding ProductFragment): banners, recommended categories and
 * the featured products; pull to refresh loads them again.
 */
public class ProductFragmentTest extends ProductTestBase {

    /**
     * Ids in list order, so assertions check order too.
     */
    private static String ids(List<Product> products) {
        List<String> out = new ArrayList<>();
        for (Product p : products) out.add(p.getId());
        return out.toString();
    }

    @Test
    public void showsBannersCategoriesAndFeaturedProductsAndRefreshes() throws Exception {
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class).setup().get();
        ProductFragment f = (ProductFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The three lists load independently, so all three sizes are awaited together.
        waitFor(() -> f.products.size() == 5 && f.banners.size() == 4 && f.productTypes.size() == 2);
        assertEquals("[101, 102, 104, 105, 107]", ids(f.products));
        List<String> banners = new ArrayList<>();
        for (Banner b : f.banners) banners.add(b.getTitle());
        assertEquals("[Red apples 1kg, Apples, Green tea 250g, Fruit]", banners.toString());
        assertEquals("Fruit", f.productTypes.get(0).getTitle());

        // Marking 103 featured with obviousSeq 0 puts it first, ahead of the five already
        // featured. The size becoming 6, not 11, shows that the refresh replaces the list instead
        // of appending to it.
        server.store.update("products", "103", Store.obj("obvious", true, "obviousSeq", 0));
        f.onRefresh();
        waitFor(() -> f.products.size() == 6);
        assertEquals("[103, 101, 102, 104, 105, 107]", ids(f.products));
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class).setup().recreate().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotNull(a.getSupportActionBar());
    }
}
