package com.ixdelin.mobile.module.circle.activities;

import android.view.View;
import android.widget.AbsListView;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Loads the next page of messages when scrolling stops while the footer view is visible.
 */
class MessageScrollListener implements AbsListView.OnScrollListener {

    final MyMessageActivity activity;
    final View view;

    MessageScrollListener(MyMessageActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                if (this.view.isShown()) {
                    // A fetch starts only while noMore is false and no fetch is marked in
                    // progress. fetching is set before the call.
                    if (!activity.noMore && !activity.fetching) {
                        activity.fetching = true;
                        activity.progressView.setVisibility(View.VISIBLE);
                        activity.fetchComments();
                    } else {
                        // Once paging has ended, the "no more" toast shows only once, guarded by
                        // noMoreShown.
                        if (!activity.noMoreShown) {
                            activity.noMoreShown = true;
                            ToastUtils.showToast(activity, CircleStringResources.fragment_circle_no_more);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
