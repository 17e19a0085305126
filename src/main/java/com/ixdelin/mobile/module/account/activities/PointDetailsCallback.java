/*
 * Appends each page of point records to PointsDetailActivity and clears its loading flag, which
 * PointsScrollListener checks before requesting more.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.PointDetail;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import java.util.ArrayList;

class PointDetailsCallback implements ApiCallback<MaxResponse<PointDetail>> {
    final PointsDetailActivity activity;

    PointDetailsCallback(final PointsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Throwable t) {
        this.activity.loading = false;
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final MaxResponse<PointDetail> maxResponse) {
        // A null details list marks the first page, so the list, the page offset and totalCount
        // are set only once, here.
        if (this.activity.details == null) {
            this.activity.details = new ArrayList<PointDetail>();
            this.activity.page = 0;
            this.activity.totalCount = maxResponse.getCount();
        }
        if (maxResponse != null) {
            this.activity.details.addAll(maxResponse.getResults());
            // page counts records received, not pages; after two replies of 20 results it is 40.
            this.activity.page += maxResponse.getResults().size();
            this.activity.refreshList();
        }
        // Reset on both success and error so that a later scroll can trigger the next load.
        this.activity.loading = false;
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
