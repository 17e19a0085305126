/*
 * Handles the server reply to deleting an address row chosen by long-press, reaching
 * AddressActivity through two parent links.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class AddressDeleteCallback implements ApiCallback<ResponseBody> {

    final AddressDeleteConfirmListener parent;

    AddressDeleteCallback(AddressDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        // When the server refuses, the progress overlay is hidden and the row stays in the list.
        ToastUtils.show(parent.parent.activity,
                parent.parent.activity.getString(CommonResourceIds.toast_address_del_failed));
        parent.parent.activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody resp) {
        try {
            AccountManager.getInstance()
                    .removeAddressId(parent.parent.activity,
                            parent.parent.activity.addresses.get(parent.position).getId());
            // If the deleted address was the stored default, the stored default id is cleared to
            // an empty string.
            if (parent.parent.activity.addresses.get(parent.position).getId().equals(
                    AccountManager.getInstance().getDefaultAddressId(parent.parent.activity))) {
                AccountManager.getInstance().setDefaultAddressId(parent.parent.activity, "");
            }
        } catch (Exception e) {
            // This return does not skip the finally block, so the row is still removed when
            // updating AccountManager throws.
            e.printStackTrace();
            return;
        } finally {
            // position is the row index captured at long-press; removing by it and notifying the
            // adapter redraws the list without that address.
            parent.parent.activity.addresses.remove(parent.position);
            parent.parent.activity.adapter.notifyDataSetChanged();
            parent.parent.activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
