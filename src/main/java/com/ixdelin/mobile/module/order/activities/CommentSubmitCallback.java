/*
 * Handles the reply to posting comments. On failure it shows an error toast and restores the
 * confirm button and progress bar. On success it sends a status update for the order, using the
 * current account id and the comment screen's order id, and hands the reply to
 * CommentResultCallback.
 */
package com.ixdelin.mobile.module.order.activities;

import android.view.View;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.api.ApiCallback;
import com.ixdelin.mobile.module.order.api.OrderApiManager;

import okhttp3.ResponseBody;

class CommentSubmitCallback implements ApiCallback<ResponseBody> {

    final CommentSubmitListener submitListener;

    CommentSubmitCallback(CommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showToast(submitListener.commentActivity, com.ixdelin.mobile.module.order.OrderStringResources.toast_submit_comment_error);
        submitListener.commentActivity.confirmButton.setEnabled(true);
        submitListener.commentActivity.confirmButton.setText(com.ixdelin.mobile.module.order.OrderStringResources.activity_comment_confirm);
        submitListener.commentActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        String userToken = AccountManager.getInstance().getAccountId(submitListener.commentActivity);
        // once the comments are posted, the order moves to status 5
        OrderApiManager.getInstance().updateOrderStatus(userToken, submitListener.commentActivity.orderId, 5, new CommentResultCallback(this));
    }
}
