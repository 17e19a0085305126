/*
 * Loads the user's exchangeable points into the activity from the result field of the JSON reply
 * and has the activity show the exchange info. Any failure, whether from the request or from
 * reading and parsing the body, makes the info text invisible while keeping its space in the
 * layout.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class PointsLoadCallback implements ApiCallback<ResponseBody> {
    final ExchangePointsActivity activity;

    PointsLoadCallback(ExchangePointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.exchangeInfoText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSuccess(ResponseBody result) {
        try {
            JSONObject jsonObject = new JSONObject(new String(result.bytes()));
            // Read as a long; this becomes the balance that ExchangePointsCallback later subtracts
            // from.
            activity.points = jsonObject.getLong("result");
            ToastUtils.show("mMaxMoney======" + activity.points);
            activity.showExchangeInfo();
        } catch (Exception e) {
            activity.exchangeInfoText.setVisibility(View.INVISIBLE);
        }
    }
}
