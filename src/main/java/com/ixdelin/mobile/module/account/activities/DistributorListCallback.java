/*
 * Appends the distributors returned by the server to the activity's list, creating the list on
 * first use, and asks the activity to redraw. A failure shows a toast instead; both paths hide the
 * progress bar.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.DistributorList;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;

class DistributorListCallback implements ApiCallback<DistributorList> {
    final DistributionActivity activity;

    DistributorListCallback(DistributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DistributorList result) {
        // Creating the list only when null means each later response adds to what is already shown
        // rather than replacing it.
        if (activity.distributors == null)
            activity.distributors = new ArrayList<>();
        // A null result leaves the list unchanged and skips updateList, but the progress bar is
        // still hidden below.
        if (result != null) {
            activity.distributors.addAll(result.getResults());
            activity.updateList();
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(activity, StringResourceIds.activity_distribution_get_failed);
        activity.progressBar.setVisibility(View.GONE);
    }
}
