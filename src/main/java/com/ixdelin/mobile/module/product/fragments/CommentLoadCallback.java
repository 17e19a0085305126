/*
 * Receives one page of review comments. It hides the progress bar, clears the loading flag and
 * records the server total. It then appends the page to the fragment's comment list and advances
 * the page index, or shows a no-more-data toast when the page is empty. On failure it shows a
 * server error toast and clears the loading state.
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

class CommentLoadCallback implements ResponseCallback<MaxResponse<Comment>> {
    final ReviewFragment commentFragment;

    CommentLoadCallback(ReviewFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onSuccess(MaxResponse<Comment> response) {
        commentFragment.progressBar.setVisibility(View.GONE);
        // The loading flag is cleared on both success and failure, so another page request can
        // start either way.
        commentFragment.loading = false;
        commentFragment.total = response.getCount();
        List<Comment> results = new ArrayList<>();
        for (Comment comment : response.getResults()) {
            results.add(comment);
        }
        if (results.size() > 0) {
            commentFragment.comments.addAll(results);
            commentFragment.commentAdapter.notifyDataSetChanged();
            // The page index moves only when the page had items, so an empty reply leaves the
            // index where it was.
            commentFragment.pageIndex++;
        } else {
            ToastUtils.show(commentFragment.getContext(), commentFragment.getContext().getString(Strings.fragment_review_no_more_data));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The toast is skipped when the fragment has no context, but the progress bar and loading
        // flag are still reset.
        if (commentFragment.getContext() != null) {
            ToastUtils.show(commentFragment.getContext(), commentFragment.getContext().getString(Strings.server_error));
        }
        commentFragment.progressBar.setVisibility(View.GONE);
        commentFragment.loading = false;
    }
}
