/*
 * Opens TypeModuleActivity and inspects TypeModuleFragment's maps of sub-categories and banners,
 * keyed by category id and filled by separate requests. Category 1 is loaded on open. Clicking a
 * row in the left list changes selectedTypeId and loads that category's entries. The sub-category
 * adapter runs a banner auto-scroll timer that the screen's teardown clears.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.activities.TypeModuleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category module: categories on the left; the chosen one's sub-categories (with banners)
 * on the right.
 */
public class TypeModuleFragmentTest extends ProductTestBase {

    @Test
    public void showsTheSubCategoriesOfTheChosenCategory() throws Exception {
        TypeModuleActivity a = Robolectric.buildActivity(TypeModuleActivity.class).setup().get();
        TypeModuleFragment f = (TypeModuleFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // get(1) is null until that reply arrives, so null is checked before size.
        waitFor(() -> f.productTypes.size() == 3 && f.secondCategories.get(1) != null && f.secondCategories.get(1).size() == 2
                && f.secondCategoryBanners.get(1).size() == 1);
        assertEquals(1, f.secondCategoryBanners.get(1).size());
        assertEquals("Apples", f.secondCategoryBanners.get(1).get(0).getName());

        // the list's reply first, the banners' after it: the rows are shown again under the banner row
        f.secondCategoryBanners.get(1).clear();
        // With the banners cleared, loadTypeContent requests both again. The rows are laid out
        // once before the banners refill and once after.
        f.loadTypeContent();
        layout(a);
        waitFor(() -> f.secondCategoryBanners.get(1).size() == 1);
        layout(a);
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.type_module_types_recyclerview);
        List<String> shown = new ArrayList<>();
        // A row without a category_name view is the banner row and is recorded as "banner".
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.category_name);
            shown.add(name == null ? "banner" : name.getText().toString());
        }
        assertEquals("[banner, Apples, Citrus]", shown.toString());

        ListView types = (ListView) a.findViewById(R.id.type_module_types_listview);
        // Clicking position 1 selects category id 2, whose sub-categories then load from the
        // server.
        shadowOf(types).performItemClick(1);
        waitFor(() -> f.selectedTypeId == 2 && f.secondCategories.get(2) != null && f.secondCategories.get(2).size() == 2);
        assertEquals("[Tea, Juice]", "[" + f.secondCategories.get(2).get(0).getName() + ", " + f.secondCategories.get(2).get(1).getName() + "]");
    }

    @Test
    public void closingTheScreenStopsTheBannerTimer() throws Exception {
        org.robolectric.android.controller.ActivityController<TypeModuleActivity> screen = Robolectric.buildActivity(TypeModuleActivity.class).setup();
        TypeModuleFragment f = (TypeModuleFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> f.secondCategoryBanners.get(1) != null && f.secondCategoryBanners.get(1).size() == 1);
        layout(screen.get());
        // autoScrollTimer is private to the adapter, so it is read by reflection. It is non-null
        // while banners show and null after the screen is destroyed.
        java.lang.reflect.Field timer = f.secondCategoryAdapter.getClass().getDeclaredField("autoScrollTimer");
        timer.setAccessible(true);
        assertNotNull(timer.get(f.secondCategoryAdapter));
        screen.pause().stop().destroy();
        assertNull(timer.get(f.secondCategoryAdapter));
    }

    @Test
    public void theToolbarComesBackAfterRecreation() {
        TypeModuleActivity a = Robolectric.buildActivity(TypeModuleActivity.class).setup().recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Checks the restored title, not only that an action bar exists.
        assertEquals(a.getString(com.ixdelin.mobile.module.product.Strings.activity_main_tab_pcategory), a.getSupportActionBar().getTitle());
    }
}
