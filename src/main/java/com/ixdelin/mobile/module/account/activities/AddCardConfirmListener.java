/*
 * Checks the add-card form before handing it to AddCardActivity.submitCard.
 */
package com.ixdelin.mobile.module.account.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class AddCardConfirmListener implements View.OnClickListener {
    final AddCardActivity activity;

    AddCardConfirmListener(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String no = this.activity.numberInput.getText().toString();
        String name = this.activity.nameInput.getText().toString();
        String bankName = this.activity.bankView.getText().toString();
        // The card number must be 15 to 20 characters inclusive, counted on the raw text with any
        // spaces. For example, 16 digits passes and 14 shows the error toast.
        if (no.length() <= 20 && no.length() >= 15) {
            // A valid number with an empty holder name or bank name does nothing and shows no
            // message.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(bankName)) {
                this.activity.submitCard(name, no, bankName);
            }
        } else {
            ToastUtils.showToast(this.activity, StringResourceIds.activity_add_card_no_error);
        }
    }
}
