/*
 * Stores the "result" string from a JSON reply into MyPointsActivity.unitText and ignores request
 * errors.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class PointsCallback implements ApiCallback<ResponseBody> {
    final MyPointsActivity activity;

    PointsCallback(final MyPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Throwable t) {
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
        try {
            // If the body is not JSON or lacks "result", unitText keeps its previous value and
            // only a log line is written.
            this.activity.unitText = new JSONObject(new String(responseBody.bytes())).getString("result");
        }
        catch (Exception ex) {
            ToastUtils.log("fetchIntegralDescribe json error");
        }
    }
}
