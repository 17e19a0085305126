/*
 * Handles the reply to saving the order's delivery address. On failure, whether the activity
 * already has a selectedAddress decides between the update and the add error toast. On success,
 * and only when no address was selected, it reads the new id from the JSON reply, sets it on the
 * address, makes that address selectedAddress and commits the order.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class SaveAddressCallback implements ApiCallback<ResponseBody> {
    final OrderConfirmActivity activity;
    final Address address;

    SaveAddressCallback(OrderConfirmActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onFailure(Throwable error) {
        if (activity.selectedAddress != null) {
            ToastUtils.showToast(activity.context, Strings.activity_add_address_update_failed);
        } else {
            ToastUtils.showToast(activity.context, Strings.activity_add_address_add_failed);
        }
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // When an address was already selected, success does nothing here, so commitOrders is not
        // called on this path.
        if (activity.selectedAddress == null) {
            try {
                JSONObject response = new JSONObject(new String(responseBody.bytes()));
                address.setId(response.getString("id"));
                // Assigned before commitOrders so that selectedAddress holds the saved address
                // with its id when the commit runs.
                activity.selectedAddress = address;
                activity.commitOrders();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.log("======add address get id failed");
                ToastUtils.showToast(activity.context, Strings.activity_add_address_add_failed);
            }
        }
    }
}
