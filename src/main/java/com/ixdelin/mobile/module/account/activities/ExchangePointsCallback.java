/*
 * Handles the reply to a points exchange for a given amount. On success it reads the integral
 * value from the JSON body, stores it in the account, subtracts the exchanged amount from the
 * activity's balance, redraws the exchange info, clears the input and fades in the success panel.
 * It then switches the title and details to their done state, which ExchangeButtonListener reads,
 * and asks the activity to refetch the user.
 */
package com.ixdelin.mobile.module.account.activities;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class ExchangePointsCallback implements ApiCallback<ResponseBody> {
    final ExchangePointsActivity activity;
    /**
     * Amount sent in this exchange, subtracted from activity.points once the server reports
     * success.
     */
    final long points;

    ExchangePointsCallback(ExchangePointsActivity activity, long points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void onError(Throwable e) {
        // The raw exception message is shown before the generic failure toast.
        ToastUtils.show(e.getMessage());
        ToastUtils.show(activity, StringResourceIds.activity_exchange_points_failed);
        activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody result) {
        try {
            // result.bytes() reads the whole body; a parse failure or a missing integral key goes
            // to the catch block, which shows a toast and hides the overlay.
            JSONObject jsonObject = new JSONObject(new String(result.bytes()));
            int amount = jsonObject.getInt("integral");
            ToastUtils.show("integral=======" + amount);

            AccountManager.getInstance().putAccountValue(activity, "integral", amount);
            ToastUtils.show("integral save success");
            // E.g. a balance of 500 with 200 exchanged leaves 300, which showExchangeInfo then
            // displays.
            activity.points -= points;
            ToastUtils.show("integral mMaxMoney======" + activity.points);
            activity.showExchangeInfo();
            activity.amountInput.setText("");
            activity.progressArea.setVisibility(View.GONE);

            // Clearing any running animation first lets the fade below start from alpha 0 each
            // time.
            activity.successArea.clearAnimation();
            activity.successArea.setVisibility(View.VISIBLE);
            // Fades the success panel from transparent to opaque over 500 ms.
            ObjectAnimator.ofFloat(activity.successArea, "alpha", 0f, 1f).setDuration(500).start();
            activity.titleText.setText(StringResourceIds.activity_exchange_points_done_title);
            activity.detailsText.setText(StringResourceIds.activity_exchange_point_done);

            activity.fetchUserInfo();
        } catch (Exception e) {
            ToastUtils.show("integral failed");
            activity.progressArea.setVisibility(View.GONE);
        }
    }
}
