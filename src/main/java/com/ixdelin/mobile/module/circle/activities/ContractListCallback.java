/*
 * Fills ContractListActivity's contact list from a relation response. A non-empty result replaces
 * the shared relations list, installs a fresh ContactAdapter and shows the side bar. A null body,
 * null results or an empty list removes the adapter and hides the side bar. An error shows a toast
 * and resets the view the same way. Every path hides the progress bar.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.adapter.ContactAdapter;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.circle.models.Relation;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class ContractListCallback implements ResultListener<MaxResponse<Relation>> {

    final ContractListActivity activity;

    ContractListCallback(ContractListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Relation> body) {
        if (body != null && body.getResults() != null) {
            if (body.getResults().size() > 0) {
                // Clearing before addAll stops a repeated load from appending duplicate relations
                // to the list the adapter shows.
                activity.relations.clear();
                activity.sideBar.setVisibility(View.VISIBLE);
                activity.relations.addAll(body.getResults());
                activity.contactListView.setAdapter(new ContactAdapter(activity.context, activity.relations));
            } else {
                activity.sideBar.setVisibility(View.GONE);
                activity.contactListView.setAdapter(null);
            }
        } else {
            activity.sideBar.setVisibility(View.GONE);
            activity.contactListView.setAdapter(null);
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(activity.context, activity.getString(CircleStringResources.activity_circle_contract_list_request_error));
        activity.progressBar.setVisibility(View.GONE);
        activity.sideBar.setVisibility(View.GONE);
        activity.contactListView.setAdapter(null);
    }
}
