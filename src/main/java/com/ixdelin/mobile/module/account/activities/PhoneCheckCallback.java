/*
 * Receives the result of the phone-existence check for a new number. It either moves on to
 * ChangePhoneCodeReceiveActivity or marks the field with an already-registered error, reaching the
 * activity through the NextStepClickListener that created it.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class PhoneCheckCallback implements ApiCallback<MaxResponse<Object>> {
    final String newPhone;
    final NextStepClickListener listener;

    PhoneCheckCallback(final NextStepClickListener listener, final String newPhone) {
        this.listener = listener;
        this.newPhone = newPhone;
    }

    @Override
    public void onError(final Throwable t) {
        // Any request failure shows the same unknown-error toast as a null response.
        ToastUtils.showToast(this.listener.activity, StringResourceIds.fragment_login_verify_unknow_error);
        this.listener.activity.progressArea.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final MaxResponse<Object> maxResponse) {
        if (maxResponse != null) {
            // A count of zero means no account holds newPhone, so the flow continues; the started
            // activity reports back to NewPhoneActivity under request code 44.
            if (maxResponse.getCount() == 0) {
                final Intent intent = new Intent(this.listener.activity, ChangePhoneCodeReceiveActivity.class);
                intent.putExtra("intent_key_verify_code", this.listener.activity.verifyCode);
                intent.putExtra("intent_key_new_phone_no", this.newPhone);
                this.listener.activity.startActivityForResult(intent, 44);
            }
            else {
                this.listener.activity.phoneInput.setError(this.listener.activity.getString(StringResourceIds.fragment_login_user_exist));
                this.listener.activity.phoneInput.requestFocus();
            }
        }
        else {
            ToastUtils.showToast(this.listener.activity, StringResourceIds.fragment_login_verify_unknow_error);
        }
        // Hidden after every response, including null, so the progress area never stays up once an
        // answer arrives.
        this.listener.activity.progressArea.setVisibility(View.GONE);
    }
}
