/*
 * Forwards a tap on a group row to the adapter's ItemClickCallback, using the position captured
 * when the row was bound.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final GroupListAdapter adapter;
    final int position;

    GroupClickListener(GroupListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(this.position);
    }
}
