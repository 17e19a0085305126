/*
 * Requests more comments when the user scrolls down to the end of the list. It then marks the
 * adapter as loading, so continued scrolling does not send another request.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class CommentScrollListener extends RecyclerView.OnScrollListener {
    final ReviewListAdapter adapter;
    final LinearLayoutManager layoutManager;

    CommentScrollListener(ReviewListAdapter adapter, LinearLayoutManager manager) {
        this.adapter = adapter;
        layoutManager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // request more comments once the list is scrolled down to its end
        if (dy > 0) {
            adapter.totalCount = layoutManager.getItemCount();
            adapter.visibleCount = layoutManager.getChildCount();
            adapter.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            if (!adapter.loading) {
                // The end is reached when the first visible position plus the visible count covers
                // all items; 20 items, first visible 14 and 6 shown gives 20, which triggers.
                // loading is set even when no listener is registered.
                if ((adapter.totalCount <= (adapter.visibleCount + adapter.firstVisiblePosition))) {
                    if (adapter.loadMoreListener != null)
                        adapter.loadMoreListener.onChanged();
                    adapter.loading = true;
                }
            }
        }
    }
}
