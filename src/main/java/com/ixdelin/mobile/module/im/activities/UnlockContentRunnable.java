/*
 * Resets the chat content frame's layout weight to 1.0 when run; the params must be
 * LinearLayout.LayoutParams, and any exception from the lookup or the cast is caught and only
 * toasted.
 */
package com.ixdelin.mobile.module.im.activities;

import android.widget.LinearLayout;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class UnlockContentRunnable implements Runnable {

    final ChatActivity activity;

    UnlockContentRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ((LinearLayout.LayoutParams) activity.contentFrame.getLayoutParams()).weight = 1.0f;
        } catch (Exception e) {
            ToastUtils.show("unlockContentHeightDelayed exception");
        }
    }

}
