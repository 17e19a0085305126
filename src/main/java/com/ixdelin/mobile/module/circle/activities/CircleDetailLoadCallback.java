/*
 * Receives the raw response for one circle's detail request and either binds it into
 * CircleDetailActivity or closes the screen. The body is read as text and parsed. A parsed circle
 * is stored on the activity before bindData runs, because binding reads activity.circle. A null
 * parse result means the circle does not exist. A request error or any thrown exception shows the
 * failure toast. Every failure path closes the activity.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.parser.CircleJsonParser;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

class CircleDetailLoadCallback implements ResultListener<ResponseBody> {

    final CircleDetailActivity activity;

    CircleDetailLoadCallback(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showToast(activity, CircleStringResources.activity_circle_detail_get_failed);
        activity.progressBar.setVisibility(View.GONE);
        activity.finish();
    }

    @Override
    public void onSuccess(ResponseBody body) {
        try {
            final Circle circle = CircleJsonParser.parseCircle(new String(body.bytes()));
            if (circle != null) {
                activity.circle = circle;
                activity.bindData();
            } else {
                ToastUtils.showToast(activity, CircleStringResources.activity_circle_detail_not_exist);
                activity.finish();
            }
        } catch (Exception e) {
            ToastUtils.showToast(activity, CircleStringResources.activity_circle_detail_get_failed);
            activity.finish();
        } finally {
            // This runs on every success path, even after finish(), so the spinner is always
            // hidden.
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
