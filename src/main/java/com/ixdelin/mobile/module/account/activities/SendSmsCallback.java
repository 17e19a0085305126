/*
 * Reacts to the SMS code request. Failure shows a toast, restores and re-enables the retry text
 * and cancels the countdown so the user can ask again at once. Success changes nothing, leaving a
 * running countdown in control of the retry text.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class SendSmsCallback implements ApiCallback<ResponseBody> {
    final ChangePhoneCodeReceiveActivity activity;

    SendSmsCallback(ChangePhoneCodeReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(activity, StringResourceIds.toast_failed_to_send_sms);
        activity.retryText.setText(activity.getString(StringResourceIds.activity_change_phone_code_retry));
        activity.retryText.setEnabled(true);
        activity.countDownTimer.cancel();
    }

    @Override
    public void onSuccess(ResponseBody result) {
        // do nothing
    }
}
