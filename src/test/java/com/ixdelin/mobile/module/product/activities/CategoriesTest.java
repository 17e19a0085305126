/*
 * Checks the category screens against the seeded stub server. Each test builds an activity with
 * Robolectric, waits for its asynchronously loaded lists to fill, and then checks what came back:
 * names, product id orders, the toolbar title, the price sort toggle, the list or grid switch and
 * the last-page message. The ids and their orders are those of the seed data.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductType;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All categories, second-level categories and the products of a category (sort, list or
 * grid, last page).
 */
public class CategoriesTest extends ProductTestBase {

    /**
     * Despite its name, this collects each product's id in list order, so an order assertion can
     * compare one compact string such as "[107, 102, 101]" covering both content and order.
     */
    private static List<String> titles(List<Product> products) {
        List<String> out = new ArrayList<>();
        for (Product p : products) out.add(p.getId());
        return out;
    }

    @Test
    public void allCategoriesListTheTopLevelAndOpenTheSubCategoriesOfOne() throws Exception {
        ProductAllTypeActivity a = Robolectric.buildActivity(ProductAllTypeActivity.class, new Intent().putExtra("title", "All")).setup().get();
        // The categories arrive from the server after setup returns, so the test polls until all
        // three are in rather than asserting on an empty list.
        waitFor(() -> a.productTypes.size() == 3);
        List<String> names = new ArrayList<>();
        for (ProductType t : a.productTypes) names.add(t.getTitle());
        assertEquals("[Fruit, Drinks, Snacks]", names.toString());
        // Fruit reports two second-level categories, the same two the next test reads; this count
        // decides which screen a click on the category opens.
        assertEquals(2, a.productTypes.get(0).getSecondCount());

        // Calls the listener directly, so no row has to be laid out. Fruit, which has
        // subcategories, opens SecondCategoryActivity, while the third category opens
        // ProductsActivity.
        new TypeClickListener(a).onProductType(a.productTypes.get(0));
        // getNextStartedActivity takes the intent off the queue, so the next call below sees only
        // the intent started by the second click.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SecondCategoryActivity.class.getName(), next.getComponent().getClassName());
        new TypeClickListener(a).onProductType(a.productTypes.get(2));
        assertEquals(ProductsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondLevelCategoriesComeWithTheirProducts() throws Exception {
        SecondCategoryActivity a = Robolectric.buildActivity(SecondCategoryActivity.class,
                new Intent().putExtra("id", 1).putExtra("title", "Fruit")).setup().get();
        waitFor(() -> a.categories.size() == 2);
        assertEquals("Apples", a.categories.get(0).getName());
        assertEquals("Citrus", a.categories.get(1).getName());
        // Apples holds three products and Citrus one. Products come highest id first, the same
        // order the products screen shows before any sort.
        assertEquals("[107, 102, 101]", titles(a.categories.get(0).getProducts()).toString());
        assertEquals("[103]", titles(a.categories.get(1).getProducts()).toString());
    }

    @Test
    public void productsOfACategoryOpenedWithoutATitleShowTheCategoryName() throws Exception {
        // No "title" extra is passed, so the toolbar title fills only after the screen fetches the
        // category; the wait passes once "Snacks" appears.
        ProductsActivity a = Robolectric.buildActivity(ProductsActivity.class, new Intent().putExtra("id", 3)).setup().get();
        TextView title = (TextView) a.findViewById(R.id.toolbar).findViewById(R.id.title);
        waitFor(() -> "Snacks".equals(title.getText().toString()));
    }

    @Test
    public void productsOfACategorySortByPriceAndLoadTenAPage() throws Exception {
        ProductsActivity a = Robolectric.buildActivity(ProductsActivity.class,
                new Intent().putExtra("id", 1).putExtra("title", "Fruit")).setup().get();
        // Fruit has four products, fewer than one page of ten, which is why the last-page check at
        // the end finds nothing more to load.
        waitFor(() -> a.products.size() == 4);
        assertEquals("[107, 103, 102, 101]", titles(a.products).toString());

        // The list keeps four entries while it reloads, so the wait also checks the head element.
        // The first click gives one price order and the second click gives its exact reverse.
        a.findViewById(R.id.sort_price).performClick();
        waitFor(() -> a.products.size() == 4 && "103".equals(a.products.get(0).getId()));
        assertEquals("[103, 101, 102, 107]", titles(a.products).toString());
        a.findViewById(R.id.sort_price).performClick();
        waitFor(() -> "107".equals(a.products.get(0).getId()));
        assertEquals("[107, 102, 101, 103]", titles(a.products).toString());

        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view);
        // Each click switches between a linear and a grid layout manager. The second click returns
        // to linear, which the cast to LinearLayoutManager below depends on.
        a.findViewById(R.id.sort_layout).performClick();
        assertTrue(list.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        a.findViewById(R.id.sort_layout).performClick();

        // the last page: nothing more to load, said once
        layout(a);
        // A downward scroll of 10 pixels with the whole short list visible asks for the next page.
        // Because the first page was not full, the listener only shows the no-more toast and the
        // list stays at four.
        new LoadMoreScrollListener(a, (android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).onScrolled(list, 0, 10);
        assertEquals(a.getString(R.string.toast_no_more), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(4, a.products.size());
    }
}
