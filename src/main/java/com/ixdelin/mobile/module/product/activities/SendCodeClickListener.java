/*
 * Checks the phone number typed in OrderConfirmActivity before asking the activity to send a
 * verification code. An empty or whitespace-only entry and a number rejected by RegexValidator
 * each get their own toast and stop the click.
 */
package com.ixdelin.mobile.module.product.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.common.util.RegexValidator;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;

class SendCodeClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    SendCodeClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //判断输入的是否是手机号码
        if (TextUtils.isEmpty(activity.telInput.getText().toString().trim())) {
            ToastUtils.showToast(activity.context, Strings.fragment_login_tel_empty_error);
            return;
        }
        // The untrimmed text is checked here, so leading or trailing spaces reach the validator.
        if (!RegexValidator.isMobileNumber(activity.telInput.getText().toString())) {
            ToastUtils.showToast(activity.context, Strings.fragment_login_tel_invalid_error);
            return;
        }
        //获取短信验证码
        activity.sendVerifyCode();
    }
}
