/*
 * After report text is confirmed, schedules a success toast 2000 ms later; cancel does nothing.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.os.Handler;

import com.ixdelin.mobile.module.common.util.InputCallback;

class ReportCallback implements InputCallback {
    final CircleAdapter adapter;

    ReportCallback(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(String text) {
        // new Handler() binds to the calling thread's looper. The entered text is not read.
        Handler handler = new Handler();
        handler.postDelayed(new ReportSuccessRunnable(this), 2000);
    }
}
