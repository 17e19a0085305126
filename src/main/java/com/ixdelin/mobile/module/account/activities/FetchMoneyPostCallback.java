/*
 * Handles the result of the withdrawal submit started by FetchMoneySubmitClickListener.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class FetchMoneyPostCallback implements ApiCallback<ResponseBody> {
    final FetchMoneyActivity activity;

    FetchMoneyPostCallback(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // The raw error message is toasted first, followed by the localized failure text.
        ToastUtils.show(e.getMessage());
        ToastUtils.show(activity, StringResourceIds.activity_fetch_money_post_error);
        // The screen stays open after a failure, so the user can correct the form and submit
        // again.
        activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        activity.progressArea.setVisibility(View.GONE);
        ToastUtils.show(activity, StringResourceIds.activity_fetch_money_post_success);
        // On success the screen closes instead of resetting the form.
        activity.finish();
    }
}
