/*
 * On click, hides the row's comment area first. It then calls the adapter fragment's onActionClick
 * with the row position fixed at construction and null as the second argument.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

class HideViewAndCallbackListener implements View.OnClickListener {
    /**
     * Creates a new instance of this listener.
     */
    HideViewAndCallbackListener(CircleAdapter adapter, CircleViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    final CircleAdapter adapter;
    final CircleViewHolder holder;
    final int position;

    @Override
    public void onClick(View view) {
        holder.commentArea.setVisibility(View.GONE);
        adapter.fragment.onActionClick(position, null);
    }
}
