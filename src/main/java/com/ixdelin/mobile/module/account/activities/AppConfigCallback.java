/*
 * Copies the registration agreement text from an app-config JSON reply into
 * RegisterActivity.pendingText, where AgreementClickListener reads it; request errors are ignored.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class AppConfigCallback implements ApiCallback<ResponseBody> {
    final RegisterActivity activity;

    AppConfigCallback(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Throwable t) {
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
        try {
            // A parse failure or a missing key leaves pendingText unchanged, and only a log line
            // is written.
            this.activity.pendingText = new JSONObject(new String(responseBody.bytes())).getString("registerAgreement");
        }
        catch (Exception ex) {
            ToastUtils.log("getAgreementText json error");
        }
    }
}
