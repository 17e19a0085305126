/*
 * Fills the address list of AddressActivity from the server's AddressList reply, and hides the
 * progress overlay whether the fetch succeeds or fails.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.AddressList;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class AddressFetchCallback implements ApiCallback<AddressList> {

    final AddressActivity activity;

    AddressFetchCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AddressList addressList) {
        ToastUtils.log("fetchAddressData addressList : " + addressList);
        // Results are appended to whatever addresses already holds rather than replacing it.
        activity.addresses.addAll(addressList.getResults());
        // The empty view is attached only once data has arrived, so an empty result shows it; on
        // failure none is attached here.
        activity.listView.setEmptyView(activity.emptyView);
        activity.adapter.notifyDataSetChanged();
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(activity, CommonResourceIds.toast_address_get_failed);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
