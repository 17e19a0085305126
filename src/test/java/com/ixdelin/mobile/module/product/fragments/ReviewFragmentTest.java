/*
 * Opens ReviewActivity for product 101 and waits for the TabLayout to gain three tabs whose titles
 * carry per-type counts. The fragment manager then holds one ReviewFragment per tab, in tab order,
 * and each page's comments list is filled separately.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.activities.ReviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * All reviews of a product, one tab per type (good, normal, bad) with its count.
 */
public class ReviewFragmentTest extends ProductTestBase {

    @Test
    public void eachTypeTabCountsAndListsItsReviews() throws Exception {
        ReviewActivity a = Robolectric.buildActivity(ReviewActivity.class, new Intent().putExtra("id", "101")).setup().get();
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Good (1)", tabs.getTabAt(0).getText().toString());
        assertEquals("Fair (0)", tabs.getTabAt(1).getText().toString());
        assertEquals("Bad (1)", tabs.getTabAt(2).getText().toString());

        // Pages are created and filled asynchronously, so the wait covers the fragment count and
        // both non-empty lists. The middle page stays empty.
        waitFor(() -> {
            List<Fragment> f = a.getSupportFragmentManager().getFragments();
            return f.size() == 3 && ((ReviewFragment) f.get(0)).comments.size() == 1 && ((ReviewFragment) f.get(2)).comments.size() == 1;
        });
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        assertEquals("Very fresh, will buy again", ((ReviewFragment) pages.get(0)).comments.get(0).getContent());
        assertEquals("Two were bruised", ((ReviewFragment) pages.get(2)).comments.get(0).getContent());
        assertEquals(0, ((ReviewFragment) pages.get(1)).comments.size());
    }
}
