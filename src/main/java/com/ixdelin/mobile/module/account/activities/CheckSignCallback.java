/*
 * Checks whether the user has already signed in today and, if so, locks the sign button on the
 * points screen.
 */
package com.ixdelin.mobile.module.account.activities;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class CheckSignCallback implements ApiCallback<ResponseBody> {
    final MyPointsActivity activity;

    CheckSignCallback(MyPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // Status toasts are shown for success, parse failure and error, as well as the full reply
        // object.
        ToastUtils.show("checkSign success");
        try {
            JSONObject checkObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.show(checkObject.toString());
            // getBoolean throws when "result" is missing, and that path ends in the exception
            // toast.
            if (checkObject.getBoolean("result")) {
                // Once signed, the button shows the signed text, gets the btn_bg background and is
                // disabled so it cannot be pressed again.
                activity.signButton.setText(activity.getString(StringResourceIds.activity_my_points_signed));
                activity.signButton.setBackgroundResource(R.drawable.btn_bg);
                activity.signButton.setEnabled(false);
            }
        } catch (Exception ignored) {
            // Any parse or read failure leaves the sign button untouched.
            ToastUtils.show("checkSign exception");
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show("checkSign fail");
    }
}
