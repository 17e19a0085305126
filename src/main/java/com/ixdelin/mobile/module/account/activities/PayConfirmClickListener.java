/*
 * Click handler for the top-up confirm button; it starts the payment only once an amount has been
 * typed.
 */
package com.ixdelin.mobile.module.account.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class PayConfirmClickListener implements View.OnClickListener {
    final FillMoneyActivity activity;

    PayConfirmClickListener(FillMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked here; AmountTextWatcher has already kept the text in decimal
        // form.
        if (!TextUtils.isEmpty(activity.amountEdit.getText())) {
            activity.submitPayment();
        } else {
            ToastUtils.show(activity, StringResourceIds.activity_fill_money_confirm_error);
        }
    }
}
