/*
 * Reports the result of an unread-status update with a fixed English toast, one text for success
 * and another for failure. It uses the ToastUtils overload that takes no context.
 */
package com.ixdelin.mobile.module.circle.activities;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class UnreadStatusHandler extends DataHandler<Void> {

    final MyMessageActivity activity;

    UnreadStatusHandler(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {
        ToastUtils.showToast("update unread status success!");
    }

    @Override
    public void onError(HermsException e) {
        ToastUtils.showToast("update unread status failed!");
    }
}
