/*
 * Receives one page of balance entries, appends it to the activity's list and updates the paging
 * state that the scroll listener reads. The first response creates the list, resets pageIndex and
 * records the server's total count; later pages only append. pageIndex grows by the number of rows
 * received, so it is an offset, not a page number.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.BalanceDetail;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import java.util.ArrayList;

class BalanceListCallback implements ApiCallback<MaxResponse<BalanceDetail>>{
    final BalanceInOutListActivity activity;

    BalanceListCallback(BalanceInOutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<BalanceDetail> result) {
        // A null list marks the first load, so the total is taken once; e.g. a first page of 20
        // rows out of 57 sets totalCount to 57 and pageIndex to 20.
        if (activity.details == null) {
            activity.details = new ArrayList<>();
            activity.pageIndex = 0;
            activity.totalCount = result.getCount();
        }
        if (result != null) {
            activity.details.addAll(result.getResults());
            activity.pageIndex += result.getResults().size();
            activity.refreshAdapter();
        }
        // isLoading is cleared on success and on error alike, so the next idle scroll can request
        // another page.
        activity.isLoading = false;
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        activity.isLoading = false;
        activity.progressBar.setVisibility(View.GONE);
    }
}
