/*
 * Handles the first page of comments for ReviewFragment. It clears the loading flag, stores the
 * server's total, appends any results and advances pageIndex. On failure it shows a toast while
 * the fragment is attached and clears the flag.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.product.models.Comment;

import java.util.ArrayList;
import java.util.List;

class ReviewResponseCallback implements ResponseCallback<MaxResponse<Comment>> {
    final ReviewFragment fragment;

    ReviewResponseCallback(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MaxResponse<Comment> response) {
        fragment.loading = false;
        // total is replaced on every successful reply, even one with no results.
        fragment.total = response.getCount();

        List<Comment> list = new ArrayList<>();
        for (Comment comment : response.getResults()) {
            list.add(comment);
        }
        // pageIndex advances and the list replaces the empty text only when at least one comment
        // arrives.
        if (list.size() > 0) {
            fragment.comments.addAll(list);
            fragment.commentAdapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.pageIndex = fragment.pageIndex + 1;
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // getContext() is null once the fragment is detached; the flag is still reset either way.
        if (fragment.getContext() != null) {
            ToastUtils.show(fragment.getContext(), fragment.getContext().getString(Strings.server_error));
        }
        fragment.loading = false;
    }
}
