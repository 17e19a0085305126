/*
 * Reads the review count response for ReviewActivity as raw JSON and passes three integers to
 * setupTabs.
 */
package com.ixdelin.mobile.module.product.activities;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class CommentNumCallback implements ResponseCallback<ResponseBody> {
    final ReviewActivity activity;

    CommentNumCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBody commentCount) {
        try {
            JSONObject jsonObject = new JSONObject(new String(commentCount.bytes()));
            ToastUtils.log("fetchCommentNum jsonObject : " + jsonObject);
            // The counts are read under keys "2", "1" and "0" in that order, and optInt yields 0
            // for a missing key, so {"2":5} gives setupTabs(5, 0, 0).
            this.activity.setupTabs(jsonObject.optInt(String.valueOf(2)), jsonObject.optInt(String.valueOf(1)), jsonObject.optInt(String.valueOf(0)));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures leave the tabs as they are.
     */
    @Override
    public void onFailure(Throwable error) {
    }
}
