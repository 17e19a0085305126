/*
 * Fetches the next favourites batch when the list stops scrolling with its footer on screen. Once
 * everything is loaded, it shows a no-more-data toast a single time.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.widget.AbsListView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class FavorScrollListener implements AbsListView.OnScrollListener {
    final FavorFragment fragment;
    FavorScrollListener(FavorFragment fragment) { this.fragment = fragment; }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the visible count is kept, for the comparison in onScrollStateChanged.
        fragment.lastVisibleItem = visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (SCROLL_STATE_IDLE == scrollState) {
            if (fragment.footerView.isShown()) {
                // 底部显示出来时加载下一页的数据
                if (fragment.loading)
                    return;
                // More are fetched while fewer than totalCount are held, e.g. 10 of 25.
                if (fragment.favors.size() < fragment.totalCount) {
                    fragment.loading = true;
                    fragment.loadFavors();
                } else if (fragment.favors.size() >= fragment.lastVisibleItem - 1) {
                    if (fragment.noMoreShown)
                        return;
                    fragment.noMoreShown = true;
                    ToastUtils.showToast(fragment.getActivity(), R.string.activity_favor_no_more_data);
                }
            }
        }
    }
}
