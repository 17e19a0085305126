/*
 * Updates the card list after the server answers a delete request.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class MyCardDeleteCallback implements ApiCallback<ResponseBody> {
    final MyCardDeleteConfirmListener parent;

    MyCardDeleteCallback(MyCardDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // Removes the card by the saved position rather than by id, so the list must not have
        // changed since the long press.
        parent.owner.activity.cards.remove(parent.position);
        parent.owner.activity.refreshList();
        parent.owner.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the list is left unchanged and only a toast is shown.
        ToastUtils.show(parent.owner.activity, StringResourceIds.activity_my_card_dialog_delete_failed);
        parent.owner.activity.progressBar.setVisibility(View.GONE);
    }
}
