/*
 * Receives the payment outcome for FillMoneyActivity and closes the screen either way.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;

import com.dalvomex.PayCallback;
import com.dalvomex.exception.MLException;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class PayResultCallback extends PayCallback {
    final FillMoneyActivity activity;

    PayResultCallback(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(String responseData, MLException e) {
        // A null exception means the payment succeeded.
        if (e == null) {
            // The application context is used for the toast so that it outlives the activity about
            // to finish.
            ToastUtils.show(activity.getApplicationContext(), activity.getString(StringResourceIds.maccount_activity_pay_success));
            // RESULT_OK is set only on success, so the caller sees the default result after a
            // failure.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            e.printStackTrace();
            ToastUtils.show(activity.getApplicationContext(), activity.getString(StringResourceIds.maccount_activity_pay_fail));
            activity.finish(); // Pay Fail
        }

    }
}
