/*
 * Badge listener that makes the holder's red point visible on a new notification and sets it to
 * GONE otherwise, which also frees its space in the layout.
 */
package com.ixdelin.mobile.appmaker.modules;

import android.view.View;

import com.ixdelin.mobile.module.common.BadgeListener;

class ImRedPointListener implements BadgeListener {

    final ModuleRecyclerAdapter adapter;
    final ModuleViewHolder holder;

    ImRedPointListener(ModuleRecyclerAdapter adapter, ModuleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onBadgeChanged(boolean hasNewNotification) {
        // Only the held view changes; no adapter rebind is requested.
        if (hasNewNotification) {
            holder.redPointView.setVisibility(View.VISIBLE);
        } else {
            holder.redPointView.setVisibility(View.GONE);
        }
    }
}
