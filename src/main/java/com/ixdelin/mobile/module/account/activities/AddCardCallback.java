/*
 * Handles the server reply to submitCard. On success, the new card's id is read from the JSON body
 * and combined with the bank, holder and number that were sent. The resulting BankCardInfo is
 * returned under intent_key_card_info with RESULT_OK before the activity finishes. On error only a
 * toast is shown and the form stays open.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.account.models.BankCardInfo;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class AddCardCallback implements ApiCallback<ResponseBody> {
    final AddCardActivity activity;
    final String bankName;
    final String holderName;
    final String cardNumber;

    AddCardCallback(AddCardActivity activity, String bankName, String holderName, String cardNumber) {
        this.activity = activity;
        this.bankName = bankName;
        this.holderName = holderName;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(this.activity, StringResourceIds.activity_add_card_confirm_error);
        this.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // optString gives an empty string when the reply has no id key, so the card is still
            // returned. A body that is not JSON throws, and the activity stays open.
            String id = new JSONObject(new String(responseBody.bytes())).optString("id");
            BankCardInfo bankCardInfo = new BankCardInfo();
            bankCardInfo.setBankName(this.bankName);
            bankCardInfo.setName(this.holderName);
            bankCardInfo.setBankcard(this.cardNumber);
            bankCardInfo.setObjectId(id);
            this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("intent_key_card_info", bankCardInfo));
            this.activity.finish();
        } catch (Exception e) {
            ToastUtils.showToast(this.activity, StringResourceIds.activity_add_card_confirm_error);
        }
        // The progress area is hidden on every success path, including after finish or a failed
        // read of the reply.
        this.activity.progressArea.setVisibility(View.GONE);
    }
}
