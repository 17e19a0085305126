/*
 * Restores a layout weight of 1 to the chat content area that lockContentHeight set to 0.
 */
package com.ixdelin.mobile.module.support.activities;

import android.widget.LinearLayout;

import com.ixdelin.mobile.module.common.util.ToastUtils;

class UnlockContentTask implements Runnable {

    final ChatActivity activity;

    UnlockContentTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // contentLayout is assigned only inside lockContentHeight, so if that never ran the field
        // is null and the catch logs the case instead of crashing.
        try {
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams)
                    activity.contentLayout.getLayoutParams();
            mParams.weight = 1.0F;
        } catch (Exception e) {
            ToastUtils.log("unlockContentHeightDelayed exception");
        }
    }
}
