/*
 * Routes the single entry of the dialog built by showReportDialog to the report input dialog;
 * which is not read.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.DialogInterface;

class ReportDialogClickListener implements DialogInterface.OnClickListener {
    final CircleAdapter adapter;

    ReportDialogClickListener(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.reportCircle();
    }
}
