/*
 * Handles the reply to a comment submission started by CommentConfirmClickListener. On failure it
 * shows an error toast and puts the submit button, its label and the progress view back so the
 * user can try again. On success it does not finish yet: it starts a second request through
 * ProductApiManager, and CommentResultCallback handles that reply.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

import okhttp3.ResponseBody;

class CommentSubmitCallback implements ResponseCallback<ResponseBody> {
    final CommentConfirmClickListener parent;

    CommentSubmitCallback(CommentConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.showToast(parent.activity, Strings.toast_submit_comment_error);
        parent.activity.confirmButton.setEnabled(true);
        parent.activity.confirmButton.setText(Strings.activity_comment_confirm);
        parent.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody response) {
        //更改状态为5
        String accountId = AccountManager.getInstance().getAccountId(parent.activity);
        // The activity's commentId and the current account id are passed on. The screen stays busy
        // until CommentResultCallback runs.
        ProductApiManager.getInstance().updateOrderStatus(accountId, parent.activity.orderId, 5, new CommentResultCallback(this));
    }
}
