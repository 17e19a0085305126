/*
 * Touch listener for a circle row: every touch event shows a toast and hides the row's comment
 * area.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class ItemTouchListener implements View.OnTouchListener {
    /**
     * Creates a new instance of this listener.
     */
    ItemTouchListener(CircleAdapter adapter, CircleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final CircleAdapter adapter;
    final CircleViewHolder holder;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ToastUtils.showToast("itemView onTouch");
        holder.commentArea.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the row's own click handling still runs.
        return false;
    }
}
