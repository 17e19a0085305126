/*
 * Forwards a tap to NewFriendAdapter's listener, using the row position captured when the listener
 * was made.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final NewFriendAdapter adapter;
    final int position;

    PositionClickListener(NewFriendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(this.position);
    }
}
