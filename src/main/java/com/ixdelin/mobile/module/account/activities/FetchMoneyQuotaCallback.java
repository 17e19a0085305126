/*
 * Parses the withdrawal quota reply and stores the limits on FetchMoneyActivity, where
 * FetchMoneySubmitClickListener later checks them.
 */
package com.ixdelin.mobile.module.account.activities;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.ixdelin.mobile.module.account.api.ApiCallback;

class FetchMoneyQuotaCallback implements ApiCallback<ResponseBody> {
    final FetchMoneyActivity activity;

    FetchMoneyQuotaCallback(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // The body is read as a JSON object holding a "quota" object and a top-level "money"
            // value.
            JSONObject object = new JSONObject(new String(responseBody.bytes()));
            // optLong falls back to 0 when a key is missing; a missing "quota" object throws and
            // lands in the catch.
            activity.dailyLimit = object.optJSONObject("quota").optLong("dayHighMoney");
            activity.monthlyLimit = object.optJSONObject("quota").optLong("highMoney");
            activity.remainingLimit = object.optJSONObject("quota").optLong("lowMoney");
            activity.maxAmount = object.optDouble("money");
            // Runs only after all four values are set; if parsing fails, the amounts are never
            // shown.
            activity.showAmounts();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
