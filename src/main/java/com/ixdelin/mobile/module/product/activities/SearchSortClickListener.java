/*
 * Opens the search sort dialog, giving the builder six sort labels, the current filterCount and a
 * SearchSortDialogListener.
 */
package com.ixdelin.mobile.module.product.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixdelin.mobile.module.product.R;

class SearchSortClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchSortClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder build = new AlertDialog.Builder(this.activity, R.style.AppCompatAlertDialogStyle);
        // SearchSortDialogListener stores the clicked index in filterCount and passes it to
        // setSortOrder, so each label's position here fixes the index its option produces; for
        // example, the third label yields 2.
        build.setSingleChoiceItems(new CharSequence[]{this.activity.getString(R.string.activity_search_sort_begin_time_down), this.activity.getString(R.string.activity_search_sort_begin_time_up), this.activity.getString(R.string.activity_search_sort_price_up), this.activity.getString(R.string.activity_search_sort_price_down), this.activity.getString(R.string.activity_search_sort_sell_down), this.activity.getString(R.string.activity_search_sort_sell_up)}, this.activity.filterCount, new SearchSortDialogListener(this));
        build.create().show();
    }
}
