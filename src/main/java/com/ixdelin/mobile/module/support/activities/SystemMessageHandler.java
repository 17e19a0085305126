/*
 * Completion handler for the system message sent by OpenSessionCallback; on success it casts the
 * result to Void and only logs it.
 */
package com.ixdelin.mobile.module.support.activities;

import com.dalvomex.im.SimpleDataHandler;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SystemMessageHandler extends SimpleDataHandler {
    final OpenSessionCallback callback;

    SystemMessageHandler(OpenSessionCallback callback) {
        this.callback = callback;
    }

    public void onSystemMessageSent(Void aVoid) {
        ToastUtils.log("sendSystemMessage success ");
    }

    @Override
    public void onSuccess(Object result) {
        onSystemMessageSent((Void) result);
    }
}
