/*
 * Ends the two-step comment flow once the follow-up status request replies, reaching the activity
 * through the CommentSubmitCallback chain (parent.parent). Success shows a toast, returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Activity;
import android.view.View;

import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class CommentResultCallback implements ResponseCallback<ResponseBody> {
    final CommentSubmitCallback parent;

    CommentResultCallback(CommentSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure here shows no toast, unlike the first step. It only restores the submit button
        // and hides the progress view.
        parent.parent.activity.confirmButton.setEnabled(true);
        parent.parent.activity.confirmButton.setText(Strings.activity_comment_confirm);
        parent.parent.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody response) {
        ToastUtils.showToast(parent.parent.activity, Strings.activity_comment_success);
        parent.parent.activity.setResult(Activity.RESULT_OK);
        parent.parent.activity.finish();
    }
}
