/*
 * Appends one page of comments from the message list request to MyMessageActivity. A non-empty
 * page is added to the shared comments list, advances pageNumber so the next fetch asks for the
 * following page, and refreshes the adapter. A null parse result, a thrown exception or a request
 * error shows the failure toast. The progress view is hidden in every case.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.parser.CircleJsonParser;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

class MessageListCallback implements ResultListener<ResponseBody> {

    final MyMessageActivity activity;

    MessageListCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showToast(activity, CircleStringResources.fragment_circle_failed);
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody body) {
        try {
            final ArrayList<Comment> comments = CircleJsonParser.parseComments(new String(body.bytes()));
            if (comments != null && comments.size() > 0) {
                // pageNumber moves only when rows arrive, so after a failed response the next
                // fetch asks for the same page.
                activity.comments.addAll(comments);
                activity.pageNumber++;
                activity.messageAdapter.notifyDataSetChanged();
            } else if (comments != null && comments.size() == 0) {
                // An empty page sets noMore, which stops MessageScrollListener from fetching
                // again.
                activity.noMore = true;
            } else {
                ToastUtils.showToast(activity, CircleStringResources.fragment_circle_failed);
            }
        } catch (Exception e) {
            ToastUtils.showToast(activity, CircleStringResources.fragment_circle_failed);
        } finally {
            activity.progressView.setVisibility(View.GONE);
        }
    }
}
