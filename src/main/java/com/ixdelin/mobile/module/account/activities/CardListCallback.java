/*
 * Loads the user's bank cards into MyCardActivity.cards and redraws the list.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.BankCardInfo;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class CardListCallback implements ApiCallback<MaxResponse<BankCardInfo>> {
    final MyCardActivity activity;

    CardListCallback(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MaxResponse<BankCardInfo> bankCardInfoMaxResponse) {
        // A null or empty reply adds nothing, but the list is still redrawn and the progress bar
        // hidden.
        if (bankCardInfoMaxResponse != null && bankCardInfoMaxResponse.getCount() > 0) {
            // Results are appended rather than replacing the list, so a second load adds to the
            // cards already there.
            activity.cards.addAll(bankCardInfoMaxResponse.getResults());
        }
        activity.refreshList();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the current list stays as it is.
        ToastUtils.show(activity, StringResourceIds.activity_my_card_get_error);
        activity.progressBar.setVisibility(View.GONE);
    }
}
