/*
 * Fills AddCardActivity.bankNames from the bank list response, in result order. BankSelectListener
 * needs this array before its picker can open.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.Bank;
import com.ixdelin.mobile.module.common.models.MaxResponse;

class BankListCallback implements ApiCallback<MaxResponse<Bank>> {
    final AddCardActivity activity;

    BankListCallback(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Bank> bankMaxResponse) {
        // A null response or a zero count leaves bankNames unchanged; the array is sized by the
        // results list, not by the count.
        if (bankMaxResponse != null && bankMaxResponse.getCount() > 0) {
            activity.bankNames = new String[bankMaxResponse.getResults().size()];
            for (int i = 0; i < this.activity.bankNames.length; i++) {
                activity.bankNames[i] = bankMaxResponse.getResults().get(i).getName();
            }
        }
    }

    /**
     * Errors are ignored, so bankNames keeps its previous value.
     */
    @Override
    public void onError(Throwable e) {

    }
}
