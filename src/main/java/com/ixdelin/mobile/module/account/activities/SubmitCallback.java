/*
 * Handles the reply to submitting an after-sale request. On failure it logs the message, shows a
 * failure toast and hides the progress dialog, leaving the user on this screen to try again. On
 * success it hides the dialog, shows a success toast and switches to AfterSaleActivity.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SubmitCallback implements ApiCallback<ResponseBody> {

    final AfterSaleReturnActivity activity;

    SubmitCallback(AfterSaleReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.log("postSaleService throwable : " + throwable.getMessage());
        ToastUtils.showToast(activity, StringResourceIds.ac_activity_after_sale_return_type_submit_fail);
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseBody response) {
        activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, StringResourceIds.ac_activity_after_sale_return_type_submit_success);
        Intent intent = new Intent(activity, AfterSaleActivity.class);
        // CLEAR_TOP reuses an AfterSaleActivity already on the back stack and closes the
        // activities above it. Calling finish() afterwards also closes this screen if it was not
        // among them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
