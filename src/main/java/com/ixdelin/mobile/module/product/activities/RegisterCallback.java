/*
 * Handles the reply to registering an account with the given phone during order confirmation. On
 * success it saves the returned body through AccountManager and then asks the activity to save the
 * address. It logs a sign-up event for the phone afterwards. On failure it picks a toast by
 * looking for known codes in the error message.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

import okhttp3.ResponseBody;

class RegisterCallback implements ResponseCallback<ResponseBody> {
    final OrderConfirmActivity activity;
    final String phone;

    RegisterCallback(OrderConfirmActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailure(Throwable e) {
        // Codes are matched as substrings of the message. A message containing 301 gets the
        // wrong-code toast and one containing 900 the user-exists toast; anything else gets the
        // generic failure toast.
        if (String.valueOf(e.getMessage()).contains(String.valueOf(301))) {
            ToastUtils.showToast(activity.context, Strings.fragment_login_verify_wrong);
        } else if (String.valueOf(e.getMessage()).contains(String.valueOf(900))) {
            ToastUtils.showToast(activity.context, Strings.fragment_login_user_exist);
        } else {
            ToastUtils.showToast(activity.context, Strings.fragment_login_register_failed);
        }
    }

    @Override
    public void onSuccess(ResponseBody response) {
        try {
            String responseString = new String(response.bytes());
            AccountManager.getInstance().saveAccount(activity.context, responseString);
            activity.saveAddress();
        } catch (Exception e) {
            ToastUtils.log("login success,but responseBody data is invalidate");
            ToastUtils.showToast(activity.context, Strings.fragment_login_register_failed);
        }
        // This sits outside the try, so the sign-up event is logged even when reading the body,
        // saving the account or saving the address throws.
        AnalyticsLogger.logSignUp(activity, phone);
    }
}
