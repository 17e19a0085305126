/*
 * Validates the withdrawal form and starts the request through the activity. The amount, name,
 * card and bank fields must all be filled. The amount is then checked against the limits
 * FetchMoneyQuotaCallback stored and against the balance.
 */
package com.ixdelin.mobile.module.account.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class FetchMoneySubmitClickListener implements View.OnClickListener {
    final FetchMoneyActivity activity;

    FetchMoneySubmitClickListener(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any empty field skips all limit checks and shows only the generic confirm error.
        if (!TextUtils.isEmpty(activity.amountInput.getText())
                && !TextUtils.isEmpty(activity.nameInput.getText())
                && !TextUtils.isEmpty(activity.cardInput.getText())
                && !TextUtils.isEmpty(activity.bankText.getText())) {
            // Parsed as a plain decimal in the unit the user types, while the limits and balance
            // are divided by 100.0 before comparing.
            Double price = Double.valueOf(activity.amountInput.getText().toString());
            // Checks run in order and only the first failing one shows its toast. For example,
            // remainingLimit 1000 makes any amount under 10.00 fail here.
            if (price < activity.remainingLimit / 100.0) {
                ToastUtils.show(activity, StringResourceIds
                        .maccount_fetch_money_less_than_once);
            } else if (price > activity.monthlyLimit / 100.0) {
                ToastUtils.show(activity, StringResourceIds
                        .maccount_fetch_money_more_than_once);
            } else if (price > (activity.dailyLimit - activity.maxAmount) / 100.0) {
                ToastUtils.show(activity, StringResourceIds
                        .maccount_fetch_money_more_than_one_day);
            } else if (price > activity.balance / 100.0) {
                ToastUtils.show(activity, StringResourceIds
                        .maccount_fetch_money_more_than_all);
            } else {
                // The progress area is shown before submitApply; FetchMoneyPostCallback hides it
                // again on either outcome.
                activity.progressArea.setVisibility(View.VISIBLE);
                activity.submitApply();
            }
        } else {
            ToastUtils.show(activity, StringResourceIds.activity_fetch_money_confirm_error);
        }
    }
}
