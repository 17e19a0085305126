/*
 * Handles the server reply to deleting a favorite, reaching the favorites fragment through the
 * confirm listener, which also holds the list position to remove.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.account.StringResourceIds;

class FavorDeleteCallback implements ApiCallback<ResponseBody> {

    final FavorDeleteConfirmListener deleteConfirm;

    FavorDeleteCallback(FavorDeleteConfirmListener deleteConfirm) {
        this.deleteConfirm = deleteConfirm;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(deleteConfirm.parent.fragment.getActivity(),
                deleteConfirm.parent.fragment.getString(StringResourceIds.toast_favor_del_failed));
        deleteConfirm.parent.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // Removing by the saved index before notifyDataSetChanged keeps the list, totalCount and
        // the adapter in step; the progress bar shown on confirm is hidden on both paths.
        deleteConfirm.parent.fragment.favors.remove(deleteConfirm.position);
        deleteConfirm.parent.fragment.totalCount--;
        deleteConfirm.parent.fragment.adapter.notifyDataSetChanged();
        deleteConfirm.parent.fragment.progressBar.setVisibility(View.GONE);
    }
}
