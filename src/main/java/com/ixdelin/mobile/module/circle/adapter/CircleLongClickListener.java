/*
 * Opens the report dialog on a long press of a circle's text; one instance is shared by all rows.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

class CircleLongClickListener implements View.OnLongClickListener {
    final CircleAdapter adapter;

    CircleLongClickListener(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showReportDialog();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
