/*
 * Applies the payment choice from a dialog. The first option selects pay on delivery and stores
 * type 1; any other option selects online payment and stores type 4. Both go under the pay_type
 * key of the product_pay_file preferences, and then the dialog is dismissed.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.DialogInterface;

import com.ixdelin.mobile.module.common.util.PrefsHelper;
import com.ixdelin.mobile.module.product.Strings;

class PayTypeClickListener implements DialogInterface.OnClickListener {
    final OrderConfirmActivity activity;

    PayTypeClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.payTypeView.setText(Strings.activity_order_confirm_pay_reach);
            PrefsHelper.putInt(activity.context, "product_pay_file", "pay_type", 1);
        } else {
            activity.payTypeView.setText(Strings.activity_order_confirm_pay_online);
            PrefsHelper.putInt(activity.context, "product_pay_file", "pay_type", 4);
        }
        dialog.dismiss();
    }
}
