/*
 * Handles the reply to the verification code request. Success does nothing, so the activity's
 * countdown keeps running. Failure shows a toast, cancels verifyCodeTimer and restores the
 * send-code button at once so the user can ask again.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

import okhttp3.ResponseBody;

class SendCodeCallback implements ResponseCallback<ResponseBody> {
    final OrderConfirmActivity activity;

    SendCodeCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.showToast(activity.context, Strings.fragment_login_get_verify_code_failed);
        activity.verifyCodeTimer.cancel();
        activity.verifyCodeButton.setEnabled(true);
        activity.verifyCodeButton.setText(Strings.activity_register_get_verify_code);
    }

    @Override
    public void onSuccess(ResponseBody response) {
    }
}
