/*
 * Handles the outcome that PayActivity's payment call reports: it shows a success or failure toast
 * from string resources and closes the activity either way.
 */
package com.ixdelin.mobile.module.common.activities;

import android.app.Activity;

import com.dalvomex.PayCallback;
import com.dalvomex.exception.MLException;
import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class PayResultCallback extends PayCallback {

    final PayActivity activity;

    PayResultCallback(PayActivity activity){
        this.activity = activity;
    }

    @Override
    public void done(String result, MLException e) {
        if (e == null) {
            ToastUtils.show(activity.getApplicationContext(), activity.getString(CommonResourceIds.activity_pay_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // The failure branch sets no result before finishing, so only a successful payment
            // returns RESULT_OK to the caller.
            e.printStackTrace();
            ToastUtils.show(activity.getApplicationContext(), activity.getString(CommonResourceIds.activity_pay_fail));
            activity.finish();
        }
    }
}
