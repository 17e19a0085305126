/*
 * Fills FetchMoneyActivity.bankNames with the bank names returned by the server.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.Bank;
import com.ixdelin.mobile.module.common.models.MaxResponse;

class FetchMoneyBankCallback implements ApiCallback<MaxResponse<Bank>> {
    final FetchMoneyActivity activity;

    FetchMoneyBankCallback(FetchMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<Bank> bankMaxResponse) {
        // On a null or empty reply bankNames keeps its old value, so
        // FetchMoneyBankPickClickListener may keep ignoring clicks.
        if (bankMaxResponse != null && bankMaxResponse.getCount() > 0) {
            // The array is sized from the results list, not from getCount, so its indexes match
            // getResults.
            activity.bankNames = new String[bankMaxResponse.getResults().size()];
            for (int i = 0; i < activity.bankNames.length; i++) {
                activity.bankNames[i] = bankMaxResponse.getResults().get(i).getName();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
