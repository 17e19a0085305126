/*
 * Fills the search field with a tapped history entry and runs a search for it.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;
    final ArrayList items;

    SearchHistoryItemClickListener(SearchActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes items directly, so items must follow the adapter's order and hold
        // strings.
        String keyword = (String) this.items.get(position);
        this.activity.searchInput.setText(keyword);
        // The cursor is moved to the end of the filled text before the search runs.
        this.activity.searchInput.setSelection(keyword.length());
        this.activity.doSearch(keyword);
    }
}
