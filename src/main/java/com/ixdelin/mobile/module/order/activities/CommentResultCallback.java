/*
 * Handles the reply to the status update sent after comments were posted, reaching the comment
 * screen through the submit callback and listener chain. Failure only restores the button, with no
 * toast. Success shows a toast, returns RESULT_OK, closes the screen and then logs analytics.
 */
package com.ixdelin.mobile.module.order.activities;

import android.app.Activity;
import android.view.View;

import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.api.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

class CommentResultCallback implements ApiCallback<ResponseBody> {

    final CommentSubmitCallback submitCallback;

    CommentResultCallback(CommentSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        submitCallback.submitListener.commentActivity.confirmButton.setEnabled(true);
        submitCallback.submitListener.commentActivity.confirmButton.setText(com.ixdelin.mobile.module.order.OrderStringResources.activity_comment_confirm);
        submitCallback.submitListener.commentActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        ToastUtils.showToast(submitCallback.submitListener.commentActivity, com.ixdelin.mobile.module.order.OrderStringResources.activity_comment_success);
        // RESULT_OK is what lets OrderDetailActivity handle request 10
        // and move the order to status 5.
        submitCallback.submitListener.commentActivity.setResult(Activity.RESULT_OK);
        submitCallback.submitListener.commentActivity.finish();
        // The logging still runs after finish, since finish does not stop this method. One
        // CommentOrder event is sent, then one CommentProduct event per product.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", submitCallback.submitListener.commentActivity.orderId);
        AnalyticsLogger.logEvent(submitCallback.submitListener.commentActivity, "CommentOrder", params);
        // Products and comments are paired by index, so the comment list must be at least as long
        // as the product list. For example, product 0 is paired with comment 0's content and
        // score.
        for(int i = 0; i < submitCallback.submitListener.commentActivity.products.size(); ++i){
            Map<String, Object> comment = new HashMap<>();
            comment.put("orderId", submitCallback.submitListener.commentActivity.orderId);
            comment.put("productId", submitCallback.submitListener.commentActivity.products.get(i).getId());
            comment.put("content", submitCallback.submitListener.commentActivity.adapter.buildComments().get(i).getContent());
            comment.put("score", submitCallback.submitListener.commentActivity.adapter.buildComments().get(i).getScore());
            AnalyticsLogger.logEvent(submitCallback.submitListener.commentActivity, "CommentProduct", comment);
        }
    }
}
