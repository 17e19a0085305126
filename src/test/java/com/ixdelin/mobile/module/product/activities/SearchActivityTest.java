/*
 * Opens SearchActivity with a keyword in the "search" extra and waits for its products list to
 * fill from the test server. Opened without the extra, the same activity shows the stored search
 * history, which outlives each instance, so later instances list earlier keywords. Changing the
 * sort order or applying a tag filter queries again and replaces the products list in place.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.models.Product;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching products by keyword, with the search history, the sort order and the tag filter.
 */
public class SearchActivityTest extends ProductTestBase {

    /**
     * Renders ids in list order as "[a, b]", so the assertions check order as well as membership.
     */
    private static String ids(List<Product> products) {
        List<String> out = new ArrayList<>();
        for (Product p : products) out.add(p.getId());
        return out.toString();
    }

    private SearchActivity search(String keyword) {
        return Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("search", keyword)).setup().get();
    }

    @Test
    public void findsByKeywordSortsFiltersByTagAndKeepsTheHistory() throws Exception {
        SearchActivity a = search("apple");
        // The default order for "apple" is 105, 102, 101, and sort order 3 gives the reverse.
        waitFor(() -> a.products.size() == 3);
        assertEquals("[105, 102, 101]", ids(a.products));

        a.setSortOrder(3);
        waitFor(() -> "[101, 102, 105]".equals(ids(a.products)));

        a.findViewById(R.id.filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ListView tags = (ListView) filter.findViewById(R.id.tag_list);
        // The tag list fills from the server after the dialog opens, hence the wait. Picking the
        // second tag and confirming leaves only 101.
        waitFor(() -> tags.getAdapter().getCount() == 3);
        shadowOf(tags).performItemClick(1);
        filter.findViewById(R.id.tag_confirm).performClick();
        waitFor(() -> a.products.size() == 1);
        assertEquals("[101]", ids(a.products));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.search_history_list);
        assertEquals("apple", history.getAdapter().getItem(0));
        assertEquals("Search products", again.searchInput.getHint().toString());
        assertEquals("Search history", ((TextView) again.findViewById(R.id.search_history_title)).getText().toString());
        // an empty keyword searches nothing
        again.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The history panel stays visible, so no result screen replaced it.
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_history_layout).getVisibility());
    }

    @Test
    public void aKeywordInsideAnotherKeepsBothInTheHistory() throws Exception {
        search("pineapple");
        search("apple");
        // The ";" keyword is not recorded, and "apple" is kept although it lies inside
        // "pineapple". The newest keyword comes first.
        search(";");
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = (ListView) again.findViewById(R.id.search_history_list);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("apple", history.getAdapter().getItem(0));
        assertEquals("pineapple", history.getAdapter().getItem(1));
    }

    @Test
    public void aKeywordWithoutMatchesShowsTheEmptyView() throws Exception {
        SearchActivity a = search("zzz");
        // The result layout turns visible once the empty reply is handled. A layout pass then runs
        // before the empty view is checked.
        waitFor(() -> a.findViewById(R.id.search_result_layout).getVisibility() == View.VISIBLE);
        assertTrue(a.products.isEmpty());
        layout(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_empty).getVisibility());
    }
}
