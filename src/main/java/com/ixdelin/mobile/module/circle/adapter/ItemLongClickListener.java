/*
 * Opens the report dialog on a long press of any image in a circle's grid; the pressed position is
 * not used.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CircleAdapter adapter;

    ItemLongClickListener(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.showReportDialog();
        // Returning true consumes the long press so no item click follows.
        return true;
    }
}
