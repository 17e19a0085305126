/*
 * Checks the draft and starts publishing when the send button is tapped.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SendCircleSubmitListener implements View.OnClickListener {
    final SendCircleActivity activity;

    SendCircleSubmitListener(SendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A post needs at least one of text, a selected image or share data; with none of them
        // only a toast appears.
        if (TextUtils.isEmpty(activity.contentEdit.getText().toString())
                && activity.selectedImages.isEmpty()
                && TextUtils.isEmpty(activity.shareData)) {
            ToastUtils.show(activity, CircleStringResources.activity_send_circle_toast_no_content);
        } else {
            activity.progressView.setVisibility(View.VISIBLE);
            // Publishing runs on a new thread; the progress view stays visible until
            // SendCircleHandler hides it.
            new Thread(new SendCircleTask(this)).start();
        }
    }
}
