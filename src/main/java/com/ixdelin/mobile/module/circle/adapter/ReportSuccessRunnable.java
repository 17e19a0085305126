/*
 * Shows the report-success toast when the post delayed by ReportCallback runs, using the adapter's
 * context.
 */
package com.ixdelin.mobile.module.circle.adapter;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class ReportSuccessRunnable implements Runnable {
    final ReportCallback reportCallback;

    ReportSuccessRunnable(ReportCallback reportCallback) {
        this.reportCallback = reportCallback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(reportCallback.adapter.context, reportCallback.adapter.context.getString(CircleStringResources.dialog_report_success));
    }
}
