/*
 * On click, makes the row's comment area visible. ItemTouchListener and
 * HideViewAndCallbackListener hide it again.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

class ShowViewListener implements View.OnClickListener {
    /**
     * Creates a new instance of this listener.
     */
    ShowViewListener(CircleAdapter adapter, CircleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final CircleAdapter adapter;
    final CircleViewHolder holder;

    @Override
    public void onClick(View view) {
        holder.commentArea.setVisibility(View.VISIBLE);
    }
}
