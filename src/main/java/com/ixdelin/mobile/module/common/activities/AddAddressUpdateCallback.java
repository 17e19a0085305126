/*
 * Handles the server reply to saving an address, whether new or edited. A new address takes its id
 * from the JSON reply and becomes editingAddress, and the id is then recorded in AccountManager.
 * When the default switch disagrees with the stored default, a second request goes out and
 * AddAddressDefaultCallback finishes the screen. Otherwise the screen finishes here with RESULT_OK
 * and the address.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Activity;
import android.content.Intent;

import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class AddAddressUpdateCallback implements ApiCallback<ResponseBody> {

    final AddAddressActivity activity;
    final Address address;

    AddAddressUpdateCallback(AddAddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onFailure(Throwable t) {
        // editingAddress is null only for a new address, which picks the add-failed message; a
        // failed id parse below also lands here while it is still null.
        if (activity.editingAddress != null) {
            ToastUtils.show(activity, CommonResourceIds.activity_add_address_update_failed);
        } else {
            ToastUtils.show(activity, CommonResourceIds.activity_add_address_add_failed);
        }
        activity.resetConfirmButton();
    }

    @Override
    public void onSuccess(ResponseBody resp) {
        if (activity.editingAddress == null) {
            try {
                // A reply body that is not JSON or lacks an "id" string throws and is reported as
                // a failed add.
                JSONObject json = new JSONObject(new String(resp.bytes()));
                address.setId(json.getString("id"));
                activity.editingAddress = address;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.log("======add address get id failed");
                onFailure(e);
                return;
            }
        }
        AccountManager.getInstance().addAddressId(activity, activity.editingAddress.getId());
        // Only call the server when the default state of this address changed
        if (activity.editingAddress.getId().equals(activity.defaultAddressId)
                ^ activity.defaultSwitch.isChecked()) {
            // Example: with id "7", stored default "7" and switch off, true ^ false is true, so
            // the server is told "0"; with the switch on, no call is made.
            CommonApiManager.getInstance().updateDefaultAddress(activity.userId,
                    activity.defaultSwitch.isChecked() ?
                            activity.editingAddress.getId() : "0",
                    new AddAddressDefaultCallback(this));
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("intent_address_key", address));
            activity.finish();
        }
    }
}
