/*
 * Receives the result of a parcel-tracking lookup for ExpressActivity and updates that activity's
 * views directly through its package-visible fields. On success it hides the spinner, fills the
 * list from the tracking data and shows the state. On failure it hides the spinner and shows a
 * server-error message after a short failure toast.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.adapters.ExpressAdapter;
import com.ixdelin.mobile.module.order.api.ExpressCallback;
import com.ixdelin.mobile.module.order.models.ExpressInfo;

class ExpressFetchCallback implements ExpressCallback<ExpressInfo> {
    final ExpressActivity activity;

    ExpressFetchCallback(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExpressInfo info) {
        activity.progressBar.setVisibility(View.GONE);
        ToastUtils.show("fetch express success" + info.getCom() + "  " + info.getState());
        // A new adapter is built for each result from info.getData() with the application context,
        // replacing whatever list was shown before.
        ExpressAdapter adapter = new ExpressAdapter(info.getData(), activity.appContext);
        activity.recyclerView.setAdapter(adapter);
        activity.showState(info);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show("fetch express onFail");
        activity.progressBar.setVisibility(View.GONE);
        ToastUtils.show(activity.appContext, OrderStringResources.server_error);
    }
}
