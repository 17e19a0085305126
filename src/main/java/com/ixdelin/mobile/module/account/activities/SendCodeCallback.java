/*
 * Reacts to a failed verification-code request by showing a toast and resetting the code button; a
 * successful reply needs no action.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class SendCodeCallback implements ApiCallback<ResponseBody> {
    final RegisterActivity activity;

    SendCodeCallback(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Throwable t) {
        ToastUtils.showToast(this.activity, StringResourceIds.fragment_login_get_verify_code_failed);
        // Cancelling comes first because otherwise the next onTick would disable the button again
        // and overwrite the restored label.
        this.activity.countDownTimer.cancel();
        this.activity.verifyCodeButton.setEnabled(true);
        this.activity.verifyCodeButton.setText(StringResourceIds.activity_register_get_verify_code);
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
    }
}
