/*
 * Handles the reply to the default-address update sent after an address is saved. It keeps the
 * locally stored default id in line with the switch, then finishes the editing screen with the
 * saved address as its result.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Activity;
import android.content.Intent;

import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class AddAddressDefaultCallback implements ApiCallback<ResponseBody> {

    final AddAddressUpdateCallback parent;

    AddAddressDefaultCallback(AddAddressUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        // The address itself is already saved at this point and only the default change failed, so
        // the screen stays open and the button is usable again.
        ToastUtils.show(parent.activity, CommonResourceIds.activity_add_address_set_default_failed);
        parent.activity.resetConfirmButton();
    }

    @Override
    public void onSuccess(ResponseBody resp) {
        // With the switch on, this address becomes the stored default. With it off, and this
        // address the old default, the stored default becomes "0".
        if (parent.activity.defaultSwitch.isChecked()) {
            AccountManager.getInstance()
                    .setDefaultAddressId(parent.activity, parent.activity.editingAddress.getId());
        } else if (parent.address.getId().equals(parent.activity.defaultAddressId)) {
            AccountManager.getInstance().setDefaultAddressId(parent.activity, "0");
        }
        parent.activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("intent_address_key", parent.address));
        parent.activity.finish();
    }
}
