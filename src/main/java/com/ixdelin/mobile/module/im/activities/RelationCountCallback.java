/*
 * Shows the new-friend badge on the contact list when pending requests exceed the stored count.
 * Relations in state 1 are counted; only a count larger than the stored one shows the badge with
 * that number, and otherwise the badge is hidden.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.models.Relation;
import com.ixdelin.mobile.module.im.helper.ImPreferences;

import java.util.List;

class RelationCountCallback implements ApiCallback<MaxResponse<Relation>> {

    final ContractListActivity activity;

    RelationCountCallback(ContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Relation> response) {

        List<Relation> list = response.getResults();
        int requestCount = 0;
        for (Relation relation : list) {
            if (relation.getState() == 1) {
                requestCount++;
            }
        }
        if (requestCount > ImPreferences.getNewRequestCount(activity.context)) {
            // The count is stored in the activity's userId field.
            activity.userId = requestCount;
            activity.newFriendBubble.setVisibility(View.VISIBLE);
            activity.newFriendBubble.setText(String.valueOf(requestCount));
        } else {
            activity.newFriendBubble.setVisibility(View.GONE);
        }
    }

    /**
     * Failures leave the badge as it was.
     */
    @Override
    public void onFailure(Throwable throwable) {
    }
}
