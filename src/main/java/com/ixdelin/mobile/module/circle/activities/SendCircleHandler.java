/*
 * Receives the result of publishing the post built by SendCircleTask, reaching SendCircleActivity
 * through the task and its submit listener. Success hides the progress view, toasts when the post
 * carries share data, returns RESULT_OK and closes the screen; failure toasts and hides the
 * progress view, leaving the draft open for another try.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.entity.ShuoShuo;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class SendCircleHandler extends DataHandler {
    final SendCircleTask parent;
    final ShuoShuo shuo;

    SendCircleHandler(SendCircleTask parent, ShuoShuo shuo) {
        this.parent = parent;
        this.shuo = shuo;
    }

    public void onPublished(String shuoId) {
        parent.parent.activity.progressView.setVisibility(View.GONE);
        // The share toast is shown only when share data was attached; a plain post closes without
        // a toast.
        if (!TextUtils.isEmpty(shuo.getShare())) {
            ToastUtils.show(parent.parent.activity,
                    CircleStringResources.activity_send_circle_share_success);
        }
        // The need-fresh flag travels back to whichever screen started this one for a result.
        parent.parent.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("intent_key_need_fresh", true));
        parent.parent.activity.finish();

    }

    @Override
    public void onError(HermsException e) {
        ToastUtils.show(parent.parent.activity,
                CircleStringResources.activity_send_circle_failed);
        parent.parent.activity.progressView.setVisibility(View.GONE);

    }

    @Override
    public void onSuccess(Object o) {
        // The payload is cast to String as the new post id.
        onPublished((String) o);
    }
}
