/*
 * Receives the list of friend requests for the new-friend screen; both success and failure hide
 * the progress bar.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.im.adapter.NewFriendAdapter;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Relation;

class NewFriendLoadCallback implements ApiCallback<MaxResponse<Relation>> {

    final NewFriendActivity activity;

    NewFriendLoadCallback(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Relation> response) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is built only for a positive count and is kept as requestAdapter, which
        // AddFriendRequestCallback uses to redraw a row. With a count of zero, no adapter is set.
        if (response.getCount() > 0) {
            activity.relations.addAll(response.getResults());
            activity.requestAdapter = new NewFriendAdapter(activity.context, activity.relations, activity);
            activity.recyclerView.setAdapter(activity.requestAdapter);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
