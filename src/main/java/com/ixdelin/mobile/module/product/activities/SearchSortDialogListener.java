/*
 * Applies the sort option chosen in the search sort dialog.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.DialogInterface;

class SearchSortDialogListener implements DialogInterface.OnClickListener {
    final SearchSortClickListener sortClickListener;

    SearchSortDialogListener(SearchSortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // filterCount is stored before the dialog is dismissed and setSortOrder runs, so the next
        // time the sort dialog is built it receives this index.
        this.sortClickListener.activity.filterCount = which;
        dialog.dismiss();
        this.sortClickListener.activity.setSortOrder(which);
    }
}
